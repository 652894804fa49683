/*
 * Holds the ten views of the fragment_no_matching_count_for_nonpremium layout as final fields and
 * offers static ways to obtain them. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view that
 * already exists. Overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated forms. A subclass supplies the views through the protected
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentNoMatchingCountForNonpremiumBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final AppCompatButton buttonVipOl;

  @NonNull
  public final ImageView imageViewCenter;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final RelativeLayout relativeLayoutTimer;

  @NonNull
  public final TextView textViewCallDesc;

  @NonNull
  public final TextView textViewNoMatching;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView textViewTimerDesc;

  /**
   * A subclass passes views in exactly this order. The last four parameters are all TextViews, and
   * three are ImageViews, so swapping two of them still compiles but binds the wrong view.
   */
  protected FragmentNoMatchingCountForNonpremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline avatarGuideline, AppCompatButton buttonVipOl,
      ImageView imageViewCenter, ImageView imageViewClose, ImageView imageViewTop,
      RelativeLayout relativeLayoutTimer, TextView textViewCallDesc, TextView textViewNoMatching,
      TextView textViewTimer, TextView textViewTimerDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.buttonVipOl = buttonVipOl;
    this.imageViewCenter = imageViewCenter;
    this.imageViewClose = imageViewClose;
    this.imageViewTop = imageViewTop;
    this.relativeLayoutTimer = relativeLayoutTimer;
    this.textViewCallDesc = textViewCallDesc;
    this.textViewNoMatching = textViewNoMatching;
    this.textViewTimer = textViewTimer;
    this.textViewTimerDesc = textViewTimerDesc;
  }

  @NonNull
  public static FragmentNoMatchingCountForNonpremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMatchingCountForNonpremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoMatchingCountForNonpremiumBinding>inflateInternal(inflater, R.layout.fragment_no_matching_count_for_nonpremium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoMatchingCountForNonpremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMatchingCountForNonpremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a tree whose root has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentNoMatchingCountForNonpremiumBinding>inflateInternal(inflater, R.layout.fragment_no_matching_count_for_nonpremium, null, false, component);
  }

  public static FragmentNoMatchingCountForNonpremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoMatchingCountForNonpremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the result is
    // cast to this type.
    return (FragmentNoMatchingCountForNonpremiumBinding)bind(component, view, R.layout.fragment_no_matching_count_for_nonpremium);
  }
}
