/*
 * Declares the typed handles for the activity_owngirl_matching_waiting layout: a guideline, two
 * constraint layouts, three image views, a Lottie animation view and a text view. It also provides
 * the static inflate and bind entry points for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in the base
 * bind, which picks the concrete binding for that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The eight final fields are filled once by the concrete
 * binding through the constructor, so callers can read them right after inflation.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.loop.R;

public abstract class ActivityOwngirlMatchingWaitingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final ConstraintLayout constraintLayoutLoopModeMain;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewLoopModeTextArea;

  @NonNull
  public final ImageView imageViewSwitchLoopMode;

  @NonNull
  public final LottieAnimationView lottieCirclePulse;

  @NonNull
  public final TextView textViewMatching;

  /**
   * The concrete binding passes the views in this parameter order, which is alphabetical by field
   * name. A view in the wrong position lands in the wrong field, or fails its cast in the caller.
   */
  protected ActivityOwngirlMatchingWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline avatarGuideline,
      ConstraintLayout constraintLayoutLoopModeMain, ConstraintLayout constraintLayoutMain,
      ImageView imageViewClose, ImageView imageViewLoopModeTextArea,
      ImageView imageViewSwitchLoopMode, LottieAnimationView lottieCirclePulse,
      TextView textViewMatching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.constraintLayoutLoopModeMain = constraintLayoutLoopModeMain;
    this.constraintLayoutMain = constraintLayoutMain;
    this.imageViewClose = imageViewClose;
    this.imageViewLoopModeTextArea = imageViewLoopModeTextArea;
    this.imageViewSwitchLoopMode = imageViewSwitchLoopMode;
    this.lottieCirclePulse = lottieCirclePulse;
    this.textViewMatching = textViewMatching;
  }

  /**
   * Uses parent for layout parameters. With attachToParent true, the root is also added to parent;
   * with false, the caller must add it.
   */
  @NonNull
  public static ActivityOwngirlMatchingWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOwngirlMatchingWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here. inflateInternal inflates the layout and returns the binding
    // built for its root.
    return ViewDataBinding.<ActivityOwngirlMatchingWaitingBinding>inflateInternal(inflater, R.layout.activity_owngirl_matching_waiting, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, through the two-argument form.
   */
  @NonNull
  public static ActivityOwngirlMatchingWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOwngirlMatchingWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent form with parent null and attachToParent false, so no container layout
    // parameters are applied.
    return ViewDataBinding.<ActivityOwngirlMatchingWaitingBinding>inflateInternal(inflater, R.layout.activity_owngirl_matching_waiting, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityOwngirlMatchingWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOwngirlMatchingWaitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (ActivityOwngirlMatchingWaitingBinding)bind(component, view, R.layout.activity_owngirl_matching_waiting);
  }
}
