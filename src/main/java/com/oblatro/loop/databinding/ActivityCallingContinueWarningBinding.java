/*
 * Declares the typed view handles for the activity_calling_continue_warning layout and the static
 * ways to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Each bind overload ends in the base bind, which builds the concrete binding for a
 * view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The seven fields are set once in the constructor from
 * views the concrete binding located, so they are final for the binding's life.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class ActivityCallingContinueWarningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout constraintLayoutStepOne;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RelativeLayout relativeLayoutAvatar;

  @NonNull
  public final TextView textViewCallingUsername;

  @NonNull
  public final TextView textViewTimer;

  /**
   * Called by the concrete binding with views it has already cast. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityCallingContinueWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonContinue, ConstraintLayout constraintLayoutStepOne,
      ImageView imageViewAvatar, ImageView imageViewClose, RelativeLayout relativeLayoutAvatar,
      TextView textViewCallingUsername, TextView textViewTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.constraintLayoutStepOne = constraintLayoutStepOne;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewClose = imageViewClose;
    this.relativeLayoutAvatar = relativeLayoutAvatar;
    this.textViewCallingUsername = textViewCallingUsername;
    this.textViewTimer = textViewTimer;
  }

  /**
   * Inflates the layout using parent for its layout parameters. With attachToParent true, the new
   * root is also added to parent.
   */
  @NonNull
  public static ActivityCallingContinueWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallingContinueWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here. The component is handed on unchanged to inflateInternal, which
    // inflates the layout and builds its binding.
    return ViewDataBinding.<ActivityCallingContinueWarningBinding>inflateInternal(inflater, R.layout.activity_calling_continue_warning, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityCallingContinueWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCallingContinueWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with parent null and attachToParent false.
    return ViewDataBinding.<ActivityCallingContinueWarningBinding>inflateInternal(inflater, R.layout.activity_calling_continue_warning, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityCallingContinueWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCallingContinueWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class by layout id and returns it as ViewDataBinding, which
    // is why the cast is needed.
    return (ActivityCallingContinueWarningBinding)bind(component, view, R.layout.activity_calling_continue_warning);
  }
}
