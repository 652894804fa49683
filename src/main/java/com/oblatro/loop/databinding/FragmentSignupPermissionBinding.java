/*
 * Exposes the views of R.layout.fragment_signup_permission that have ids, among them camera and
 * microphone containers with their image views, as final typed fields. It also offers static
 * factories that inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the binding built there passes the views to the protected
 * constructor, which stores them once.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentSignupPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * The four Guideline fields are invisible layout anchors and draw nothing themselves.
   */
  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ConstraintLayout constraintLayoutCamera;

  @NonNull
  public final ConstraintLayout constraintLayoutErkek;

  @NonNull
  public final ConstraintLayout constraintLayoutMicrophone;

  @NonNull
  public final Guideline erkekBottomGuideline;

  @NonNull
  public final Guideline erkekTopGuideline;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewMicrophone;

  @NonNull
  public final Guideline logoGuideline;

  /**
   * Parameters follow field declaration order and are copied unchanged. With four Guidelines,
   * three ConstraintLayouts and two ImageViews among them, a positional mix-up of same-typed views
   * compiles but wires the wrong view.
   */
  protected FragmentSignupPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonContinue, Guideline buttonGuideline,
      ConstraintLayout constraintLayoutCamera, ConstraintLayout constraintLayoutErkek,
      ConstraintLayout constraintLayoutMicrophone, Guideline erkekBottomGuideline,
      Guideline erkekTopGuideline, ImageView imageViewCamera, ImageView imageViewMicrophone,
      Guideline logoGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonGuideline = buttonGuideline;
    this.constraintLayoutCamera = constraintLayoutCamera;
    this.constraintLayoutErkek = constraintLayoutErkek;
    this.constraintLayoutMicrophone = constraintLayoutMicrophone;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewCamera = imageViewCamera;
    this.imageViewMicrophone = imageViewMicrophone;
    this.logoGuideline = logoGuideline;
  }

  @NonNull
  public static FragmentSignupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component from DataBindingUtil. root supplies layout params, and
    // attachToRoot decides whether the view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupPermissionBinding>inflateInternal(inflater, R.layout.fragment_signup_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which uses a null parent and no attach, leaving placement of
    // getRoot() to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupPermissionBinding>inflateInternal(inflater, R.layout.fragment_signup_permission, null, false, component);
  }

  public static FragmentSignupPermissionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to create; the cast narrows its ViewDataBinding
    // result.
    return (FragmentSignupPermissionBinding)bind(component, view, R.layout.fragment_signup_permission);
  }
}
