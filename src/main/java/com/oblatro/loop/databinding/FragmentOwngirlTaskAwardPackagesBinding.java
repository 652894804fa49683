/*
 * Gives code typed, non-null handles to the views of the fragment_owngirl_task_award_packages
 * layout, so it needs no findViewById lookups. Every static entry point ends in a library call
 * keyed by R.layout.fragment_owngirl_task_award_packages: the inflate overloads go through
 * inflateInternal, and the bind overloads go through ViewDataBinding.bind. The library's mapper
 * picks the concrete subclass from that layout id, and that subclass hands each mapped view to the
 * protected constructor. The constructor stores every view once in a final field. The overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

/**
 * Binding for fragment_owngirl_task_award_packages. The layout has two panels,
 * constraintLayoutRevenue for a running login task (progress bar and seven daily coin values with a
 * status icon each) and constraintLayoutPackages with the list of packages to start; each panel has
 * its own back button.
 */
public abstract class FragmentOwngirlTaskAwardPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutPackages;

  @NonNull
  public final ConstraintLayout constraintLayoutRatio;

  @NonNull
  public final ConstraintLayout constraintLayoutRevenue;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBack2;

  /**
   * The digits 1 to 7 of the status icons match the digits of textViewRevenueCoinValue1 to 7: one
   * icon for each daily coin value.
   */
  @NonNull
  public final ImageView imageViewRevenueCoinStatu1;

  @NonNull
  public final ImageView imageViewRevenueCoinStatu2;

  @NonNull
  public final ImageView imageViewRevenueCoinStatu3;

  @NonNull
  public final ImageView imageViewRevenueCoinStatu4;

  @NonNull
  public final ImageView imageViewRevenueCoinStatu5;

  @NonNull
  public final ImageView imageViewRevenueCoinStatu6;

  @NonNull
  public final ImageView imageViewRevenueCoinStatu7;

  /**
   * The loading overlay shared by both panels; nothing here shows or hides it.
   */
  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final RecyclerView recyclerViewTaskAwardPackage;

  @NonNull
  public final TextView textViewRevenueCoinValue1;

  @NonNull
  public final TextView textViewRevenueCoinValue2;

  @NonNull
  public final TextView textViewRevenueCoinValue3;

  @NonNull
  public final TextView textViewRevenueCoinValue4;

  @NonNull
  public final TextView textViewRevenueCoinValue5;

  @NonNull
  public final TextView textViewRevenueCoinValue6;

  @NonNull
  public final TextView textViewRevenueCoinValue7;

  @NonNull
  public final TextView textViewTaskAwardPackageInfo;

  @NonNull
  public final TextView textViewTaskAwardRevenue;

  /**
   * Parameters follow the alphabetical field order. The seven ImageViews and the seven TextViews
   * differ only in their trailing digit, so a wrong order still compiles.
   */
  protected FragmentOwngirlTaskAwardPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutPackages,
      ConstraintLayout constraintLayoutRatio, ConstraintLayout constraintLayoutRevenue,
      ImageView imageViewBack, ImageView imageViewBack2, ImageView imageViewRevenueCoinStatu1,
      ImageView imageViewRevenueCoinStatu2, ImageView imageViewRevenueCoinStatu3,
      ImageView imageViewRevenueCoinStatu4, ImageView imageViewRevenueCoinStatu5,
      ImageView imageViewRevenueCoinStatu6, ImageView imageViewRevenueCoinStatu7,
      LinearLayout linearLayoutLoading, RecyclerView recyclerViewTaskAwardPackage,
      TextView textViewRevenueCoinValue1, TextView textViewRevenueCoinValue2,
      TextView textViewRevenueCoinValue3, TextView textViewRevenueCoinValue4,
      TextView textViewRevenueCoinValue5, TextView textViewRevenueCoinValue6,
      TextView textViewRevenueCoinValue7, TextView textViewTaskAwardPackageInfo,
      TextView textViewTaskAwardRevenue) {
    // The base state must exist before the fields are set. _localFieldCount sets the size of the
    // base class's table of watched observables, one entry for each local field id the subclass
    // reports in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    // Each value is stored under the name of its parameter with no check. A view passed in the
    // wrong position is kept under the wrong field, and the field cannot be reassigned later
    // because it is final.
    this.constraintLayoutPackages = constraintLayoutPackages;
    this.constraintLayoutRatio = constraintLayoutRatio;
    this.constraintLayoutRevenue = constraintLayoutRevenue;
    this.imageViewBack = imageViewBack;
    this.imageViewBack2 = imageViewBack2;
    this.imageViewRevenueCoinStatu1 = imageViewRevenueCoinStatu1;
    this.imageViewRevenueCoinStatu2 = imageViewRevenueCoinStatu2;
    this.imageViewRevenueCoinStatu3 = imageViewRevenueCoinStatu3;
    this.imageViewRevenueCoinStatu4 = imageViewRevenueCoinStatu4;
    this.imageViewRevenueCoinStatu5 = imageViewRevenueCoinStatu5;
    this.imageViewRevenueCoinStatu6 = imageViewRevenueCoinStatu6;
    this.imageViewRevenueCoinStatu7 = imageViewRevenueCoinStatu7;
    this.linearLayoutLoading = linearLayoutLoading;
    this.recyclerViewTaskAwardPackage = recyclerViewTaskAwardPackage;
    this.textViewRevenueCoinValue1 = textViewRevenueCoinValue1;
    this.textViewRevenueCoinValue2 = textViewRevenueCoinValue2;
    this.textViewRevenueCoinValue3 = textViewRevenueCoinValue3;
    this.textViewRevenueCoinValue4 = textViewRevenueCoinValue4;
    this.textViewRevenueCoinValue5 = textViewRevenueCoinValue5;
    this.textViewRevenueCoinValue6 = textViewRevenueCoinValue6;
    this.textViewRevenueCoinValue7 = textViewRevenueCoinValue7;
    this.textViewTaskAwardPackageInfo = textViewTaskAwardPackageInfo;
    this.textViewTaskAwardRevenue = textViewTaskAwardRevenue;
  }

  /**
   * With a non-null root, the layout's root view gets its layout params from that container. When
   * attachToRoot is true, it is also added as a child of that container.
   */
  @NonNull
  public static FragmentOwngirlTaskAwardPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed. It may
    // be null, which the library accepts when the layout uses no custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_owngirl_task_award_packages through inflateInternal. The layout id
   * decides which binding class the mapper builds, so the result is always a
   * FragmentOwngirlTaskAwardPackagesBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentOwngirlTaskAwardPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's getRoot() is the layout's own root view, not the container, even when
    // attachToRoot adds it to root.
    return ViewDataBinding.<FragmentOwngirlTaskAwardPackagesBinding>inflateInternal(inflater, R.layout.fragment_owngirl_task_award_packages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOwngirlTaskAwardPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload, but with a caller-chosen component in place of the default
   * one. Because no container is passed, layout_ attributes on the root are not resolved.
   */
  @NonNull
  @Deprecated
  public static FragmentOwngirlTaskAwardPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOwngirlTaskAwardPackagesBinding>inflateInternal(inflater, R.layout.fragment_owngirl_task_award_packages, null, false, component);
  }

  /**
   * Nothing is inflated here: the view tree already under the given view is walked and wrapped in
   * a new binding of this layout's subclass.
   */
  public static FragmentOwngirlTaskAwardPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOwngirlTaskAwardPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_owngirl_task_award_packages; its tag is what the mapper checks.
    return (FragmentOwngirlTaskAwardPackagesBinding)bind(component, view, R.layout.fragment_owngirl_task_award_packages);
  }
}
