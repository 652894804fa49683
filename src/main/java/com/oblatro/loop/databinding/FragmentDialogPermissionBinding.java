/*
 * Gives typed access to the views of the fragment_dialog_permission layout, either by inflating it
 * or by binding an existing view. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default and delegate to the ones that take a component. Those pass
 * R.layout.fragment_dialog_permission to ViewDataBinding, whose subclass resolves the views and
 * calls the protected constructor to fill the public final fields once.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Abstract so that ViewDataBinding can return the layout-specific subclass; it holds 12 view
 * fields, one per id the subclass maps.
 */
public abstract class FragmentDialogPermissionBinding extends ViewDataBinding {
  public final Guideline buttonGuideline;

  public final AppCompatButton buttonOk;

  public final Guideline erkekBottomGuideline;

  public final Guideline erkekTopGuideline;

  public final ImageView imageViewCamera;

  public final ImageView imageViewLocation;

  public final ImageView imageViewMicrophone;

  public final ImageView imageViewNotification;

  public final ImageView imageViewTop;

  public final LinearLayout linearLayoutMain;

  public final Guideline logoGuideline;

  public final RelativeLayout relativeLayoutFakeClickable;

  /**
   * Parameters are ordered by name, not by slot: imageViewLocation comes before
   * imageViewMicrophone here, although its slot (10) follows Microphone's (9). The subclass's
   * casts must follow this order.
   */
  protected FragmentDialogPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline buttonGuideline, AppCompatButton buttonOk,
      Guideline erkekBottomGuideline, Guideline erkekTopGuideline, ImageView imageViewCamera,
      ImageView imageViewLocation, ImageView imageViewMicrophone, ImageView imageViewNotification,
      ImageView imageViewTop, LinearLayout linearLayoutMain, Guideline logoGuideline,
      RelativeLayout relativeLayoutFakeClickable) {
    // Zero here would mean no observable fields are tracked; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGuideline = buttonGuideline;
    this.buttonOk = buttonOk;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewCamera = imageViewCamera;
    this.imageViewLocation = imageViewLocation;
    this.imageViewMicrophone = imageViewMicrophone;
    this.imageViewNotification = imageViewNotification;
    this.imageViewTop = imageViewTop;
    this.linearLayoutMain = linearLayoutMain;
    this.logoGuideline = logoGuideline;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false makes the layout root the binding's root.
    return ViewDataBinding.<FragmentDialogPermissionBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission, null, false, component);
  }

  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPermissionBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the layout id selects the subclass and the cast
    // narrows the result.
    return (FragmentDialogPermissionBinding)bind(component, view, R.layout.fragment_dialog_permission);
  }
}
