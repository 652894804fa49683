/*
 * Gives typed access to the views of the fragment_dialog_one_cikar layout, either by inflating it
 * or by binding a view that already exists. Each inflate and bind entry point settles on a binding
 * component, either the default from DataBindingUtil or one passed in. It then hands the layout id
 * to ViewDataBinding, which builds a layout-specific subclass. That subclass resolves every id'd
 * view and passes them all to the protected constructor, which stores them in public final fields.
 * The fields are written once there and never reassigned.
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
 * Abstract so that ViewDataBinding can return the layout-specific subclass through this type; it
 * holds 23 view fields, one per id the subclass maps.
 */
public abstract class FragmentDialogOneCikarBinding extends ViewDataBinding {
  public final Guideline buttonGuideline;

  public final AppCompatButton buttonOneCikar;

  public final Guideline erkekBottomGuideline;

  public final Guideline erkekTopGuideline;

  public final ImageView imageViewAvatar;

  public final ImageView imageViewClose;

  public final ImageView imageViewPaket1;

  public final ImageView imageViewPaket1Selected;

  public final ImageView imageViewPaket2;

  public final ImageView imageViewPaket2Selected;

  public final ImageView imageViewPaket3;

  public final ImageView imageViewPaket3Selected;

  public final ImageView imageViewTop;

  public final LinearLayout linearLayoutMain;

  public final LinearLayout linearLayoutPaket;

  public final Guideline logoGuideline;

  public final RelativeLayout relativeLayoutFakeClickable;

  public final RelativeLayout relativeLayoutPaket1;

  /**
   * Paket1, Paket2 and Paket3 each come as a plain RelativeLayout/ImageView pair and a Selected
   * pair in separate fields. Nothing here ties a plain view to its Selected twin, so keeping a
   * slot's two views in step is left to the caller.
   */
  public final RelativeLayout relativeLayoutPaket1Selected;

  public final RelativeLayout relativeLayoutPaket2;

  public final RelativeLayout relativeLayoutPaket2Selected;

  public final RelativeLayout relativeLayoutPaket3;

  public final RelativeLayout relativeLayoutPaket3Selected;

  /**
   * Receives every view already found and cast by the subclass. Several parameters share a type
   * (four Guidelines, nine ImageViews, seven RelativeLayouts, two LinearLayouts), so swapping two
   * of the same type still compiles but stores the wrong view in a field.
   */
  protected FragmentDialogOneCikarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline buttonGuideline, AppCompatButton buttonOneCikar, Guideline erkekBottomGuideline,
      Guideline erkekTopGuideline, ImageView imageViewAvatar, ImageView imageViewClose,
      ImageView imageViewPaket1, ImageView imageViewPaket1Selected, ImageView imageViewPaket2,
      ImageView imageViewPaket2Selected, ImageView imageViewPaket3,
      ImageView imageViewPaket3Selected, ImageView imageViewTop, LinearLayout linearLayoutMain,
      LinearLayout linearLayoutPaket, Guideline logoGuideline,
      RelativeLayout relativeLayoutFakeClickable, RelativeLayout relativeLayoutPaket1,
      RelativeLayout relativeLayoutPaket1Selected, RelativeLayout relativeLayoutPaket2,
      RelativeLayout relativeLayoutPaket2Selected, RelativeLayout relativeLayoutPaket3,
      RelativeLayout relativeLayoutPaket3Selected) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGuideline = buttonGuideline;
    this.buttonOneCikar = buttonOneCikar;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewClose = imageViewClose;
    this.imageViewPaket1 = imageViewPaket1;
    this.imageViewPaket1Selected = imageViewPaket1Selected;
    this.imageViewPaket2 = imageViewPaket2;
    this.imageViewPaket2Selected = imageViewPaket2Selected;
    this.imageViewPaket3 = imageViewPaket3;
    this.imageViewPaket3Selected = imageViewPaket3Selected;
    this.imageViewTop = imageViewTop;
    this.linearLayoutMain = linearLayoutMain;
    this.linearLayoutPaket = linearLayoutPaket;
    this.logoGuideline = logoGuideline;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.relativeLayoutPaket1 = relativeLayoutPaket1;
    this.relativeLayoutPaket1Selected = relativeLayoutPaket1Selected;
    this.relativeLayoutPaket2 = relativeLayoutPaket2;
    this.relativeLayoutPaket2Selected = relativeLayoutPaket2Selected;
    this.relativeLayoutPaket3 = relativeLayoutPaket3;
    this.relativeLayoutPaket3Selected = relativeLayoutPaket3Selected;
  }

  @NonNull
  public static FragmentDialogOneCikarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOneCikarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false makes the layout's own root the binding's root view.
    return ViewDataBinding.<FragmentDialogOneCikarBinding>inflateInternal(inflater, R.layout.fragment_dialog_one_cikar, null, false, component);
  }

  @NonNull
  public static FragmentDialogOneCikarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOneCikarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOneCikarBinding>inflateInternal(inflater, R.layout.fragment_dialog_one_cikar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogOneCikarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogOneCikarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it; the layout id tells the
    // base which subclass to build for the view.
    return (FragmentDialogOneCikarBinding)bind(component, view, R.layout.fragment_dialog_one_cikar);
  }
}
