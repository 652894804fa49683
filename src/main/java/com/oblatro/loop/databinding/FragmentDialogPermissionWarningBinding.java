/*
 * Gives typed access to the views of the fragment_dialog_permission_warning layout, either by
 * inflating it or by binding an existing view. Overloads without a component use DataBindingUtil's
 * default and forward to the ones that take a component. Those pass
 * R.layout.fragment_dialog_permission_warning to ViewDataBinding, which builds a layout-specific
 * subclass that fills the public final fields once through the protected constructor.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Abstract so that ViewDataBinding can return a layout-specific subclass; it holds 11 view fields,
 * including one TextView that the other bindings here lack.
 */
public abstract class FragmentDialogPermissionWarningBinding extends ViewDataBinding {
  public final Guideline buttonGuideline;

  public final AppCompatButton buttonOk;

  public final Guideline erkekBottomGuideline;

  public final Guideline erkekTopGuideline;

  public final ImageView imageViewCamera;

  public final ImageView imageViewMicrophone;

  public final ImageView imageViewTop;

  public final LinearLayout linearLayoutMain;

  public final Guideline logoGuideline;

  public final RelativeLayout relativeLayoutFakeClickable;

  /**
   * The only TextView field, so its text can be set directly without looking the view up by id.
   */
  public final TextView textViewIzinVermekGerekiyor;

  /**
   * A subclass must pass the views in this exact order. The four Guidelines and three ImageViews
   * share types, so a swap within them still compiles but binds the wrong view.
   */
  protected FragmentDialogPermissionWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline buttonGuideline, AppCompatButton buttonOk,
      Guideline erkekBottomGuideline, Guideline erkekTopGuideline, ImageView imageViewCamera,
      ImageView imageViewMicrophone, ImageView imageViewTop, LinearLayout linearLayoutMain,
      Guideline logoGuideline, RelativeLayout relativeLayoutFakeClickable,
      TextView textViewIzinVermekGerekiyor) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGuideline = buttonGuideline;
    this.buttonOk = buttonOk;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewCamera = imageViewCamera;
    this.imageViewMicrophone = imageViewMicrophone;
    this.imageViewTop = imageViewTop;
    this.linearLayoutMain = linearLayoutMain;
    this.logoGuideline = logoGuideline;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.textViewIzinVermekGerekiyor = textViewIzinVermekGerekiyor;
  }

  @NonNull
  public static FragmentDialogPermissionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPermissionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout root as the binding's root, not
    // attached to anything.
    return ViewDataBinding.<FragmentDialogPermissionWarningBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission_warning, null, false, component);
  }

  @NonNull
  public static FragmentDialogPermissionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPermissionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPermissionWarningBinding>inflateInternal(inflater, R.layout.fragment_dialog_permission_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPermissionWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPermissionWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which subclass to create for the view; the cast narrows the
    // ViewDataBinding that the base returns.
    return (FragmentDialogPermissionWarningBinding)bind(component, view, R.layout.fragment_dialog_permission_warning);
  }
}
