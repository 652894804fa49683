/*
 * Exposes twelve views of the fragment_matching layout as non-null public fields: six Guidelines,
 * two AppCompatButtons, an ImageView, two LinearLayouts and a TextView. The static inflate and
 * bind factories pass R.layout.fragment_matching and a binding component to ViewDataBinding, which
 * builds the binding and calls the protected constructor with the located views. Overloads without
 * a component fetch DataBindingUtil's default one first.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentMatchingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton buttonApproveCalling;

  @NonNull
  public final AppCompatButton buttonCancelCalling;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ImageView imageViewCallingUserAvatar;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout linearLayoutCallingUser;

  @NonNull
  public final LinearLayout linearLayoutLogo;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView textViewCallingUsername;

  /**
   * View parameters follow the alphabetical field order. The two AppCompatButtons, as well as the
   * six Guidelines, share a type, so passing them in the wrong order would compile but bind the
   * wrong views.
   */
  protected FragmentMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, Guideline bottomGuideline, AppCompatButton buttonApproveCalling,
      AppCompatButton buttonCancelCalling, Guideline buttonGuideline,
      ImageView imageViewCallingUserAvatar, Guideline leftGuideline,
      LinearLayout linearLayoutCallingUser, LinearLayout linearLayoutLogo, Guideline logoGuideline,
      Guideline rightGuideline, TextView textViewCallingUsername) {
    // Hands the component, root and observable-field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.bottomGuideline = bottomGuideline;
    this.buttonApproveCalling = buttonApproveCalling;
    this.buttonCancelCalling = buttonCancelCalling;
    this.buttonGuideline = buttonGuideline;
    this.imageViewCallingUserAvatar = imageViewCallingUserAvatar;
    this.leftGuideline = leftGuideline;
    this.linearLayoutCallingUser = linearLayoutCallingUser;
    this.linearLayoutLogo = linearLayoutLogo;
    this.logoGuideline = logoGuideline;
    this.rightGuideline = rightGuideline;
    this.textViewCallingUsername = textViewCallingUsername;
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is filled in; parent controls layout params, and attachToParent alone
    // decides whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchingBinding>inflateInternal(inflater, R.layout.fragment_matching, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the caller must attach the returned root and supply its
    // layout params.
    return ViewDataBinding.<FragmentMatchingBinding>inflateInternal(inflater, R.layout.fragment_matching, null, false, component);
  }

  public static FragmentMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding that matches
    // R.layout.fragment_matching, so the view should be the root of that layout.
    return (FragmentMatchingBinding)bind(component, view, R.layout.fragment_matching);
  }
}
