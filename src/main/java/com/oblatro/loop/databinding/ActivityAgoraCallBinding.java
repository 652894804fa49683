/*
 * Holds the views of the activity_agora_call layout as final fields and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Each factory
 * ends in a ViewDataBinding call carrying R.layout.activity_agora_call. The overloads without a
 * component first fetch DataBindingUtil's default component and pass it to their Object-taking
 * twins. Instances are built only through the protected constructor, which a subclass calls with
 * every view already looked up.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.loop.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public abstract class ActivityAgoraCallBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so each reference names the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final AppCompatButton buttonGec;

  @NonNull
  public final AppCompatButton buttonKabulEt;

  @NonNull
  public final ConstraintLayout constraintLayoutImage;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewTargetAvatar;

  @NonNull
  public final LottieAnimationView lottieCirclePulseOwnGirl;

  @NonNull
  public final RingProgressBar ringProgressBar;

  @NonNull
  public final TextView textViewTargetUserName;

  @NonNull
  public final TextView textViewWarning;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the layout's
   * view slots, so a subclass must pass views by that position; buttonGec comes first even though
   * ActivityAgoraCallBindingImpl finds it in slot 10. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ActivityAgoraCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonGec, AppCompatButton buttonKabulEt,
      ConstraintLayout constraintLayoutImage, ConstraintLayout constraintLayoutMain,
      Guideline guideline1, Guideline guideline2, ImageView imageViewTargetAvatar,
      LottieAnimationView lottieCirclePulseOwnGirl, RingProgressBar ringProgressBar,
      TextView textViewTargetUserName, TextView textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGec = buttonGec;
    this.buttonKabulEt = buttonKabulEt;
    this.constraintLayoutImage = constraintLayoutImage;
    this.constraintLayoutMain = constraintLayoutMain;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageViewTargetAvatar = imageViewTargetAvatar;
    this.lottieCirclePulseOwnGirl = lottieCirclePulseOwnGirl;
    this.ringProgressBar = ringProgressBar;
    this.textViewTargetUserName = textViewTargetUserName;
    this.textViewWarning = textViewWarning;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, a non-null root only
   * supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityAgoraCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default was set through DataBindingUtil, and that
    // null is passed along unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agora_call, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgoraCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<ActivityAgoraCallBinding>inflateInternal(inflater, R.layout.activity_agora_call, root, attachToRoot, component);
  }

  /**
   * Reaches inflateInternal with a null root and attachToRoot false, the same values the
   * three-argument form would pass for those arguments.
   */
  @NonNull
  public static ActivityAgoraCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agora_call, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgoraCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgoraCallBinding>inflateInternal(inflater, R.layout.activity_agora_call, null, false, component);
  }

  /**
   * Works on a view that is the root of a tree inflated from activity_agora_call; nothing is
   * inflated here.
   */
  public static ActivityAgoraCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAgoraCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityAgoraCallBinding)bind(component, view, R.layout.activity_agora_call);
  }
}
