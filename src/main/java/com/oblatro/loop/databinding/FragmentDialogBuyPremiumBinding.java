/*
 * Exposes the views of fragment_dialog_buy_premium as public final fields, set once by the
 * protected constructor and never reassigned, so callers can hold them for the binding's lifetime.
 * FragmentDialogBuyPremiumBindingImpl finds the views by id and passes them to that constructor,
 * which only stores them. Each inflate factory ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind factory ends in the base bind with it. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take the
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_buy_premium: the feature pager with its page indicator, three plans
 * (Paket1 = 3 months, Paket2 = 1 month, Paket3 = 1 year), each as a plain and a Selected view with
 * its price, the continue button, and the loading overlay over the card.
 */
public abstract class FragmentDialogBuyPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Going by the class comment, Paket numbers are plan positions, not durations: Paket1 goes with
   * the textViewSubscription3Month fields and Paket2 with the 1Month ones.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPaket1;

  /**
   * Each plan has a plain and a Selected layout, so a plan is shown by two separate views.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPaket1Selected;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket2;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket2Selected;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket3;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket3Selected;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewStep;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  /**
   * Price texts come in plain and X pairs and are ordered by name, not by plan: 1Month, 1Year,
   * then 3Month.
   */
  @NonNull
  public final TextView textViewSubscription1MonthPrice;

  @NonNull
  public final TextView textViewSubscription1MonthPriceX;

  @NonNull
  public final TextView textViewSubscription1YearPrice;

  @NonNull
  public final TextView textViewSubscription1YearPriceX;

  @NonNull
  public final TextView textViewSubscription3MonthPrice;

  @NonNull
  public final TextView textViewSubscription3MonthPriceX;

  /**
   * Last parameter of the constructor, though the Impl finds it early, in slot 3.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field order. FragmentDialogBuyPremiumBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogBuyPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonContinue, ConstraintLayout constraintLayoutPaket1,
      ConstraintLayout constraintLayoutPaket1Selected, ConstraintLayout constraintLayoutPaket2,
      ConstraintLayout constraintLayoutPaket2Selected, ConstraintLayout constraintLayoutPaket3,
      ConstraintLayout constraintLayoutPaket3Selected, ImageView imageViewClose,
      ImageView imageViewStep, LinearLayout linearLayoutLoading,
      RelativeLayout relativeLayoutFakeClickable, TextView textViewSubscription1MonthPrice,
      TextView textViewSubscription1MonthPriceX, TextView textViewSubscription1YearPrice,
      TextView textViewSubscription1YearPriceX, TextView textViewSubscription3MonthPrice,
      TextView textViewSubscription3MonthPriceX, ViewPager viewPager) {
    // Must run first; the Impl passes 0 as the field count because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.constraintLayoutPaket1 = constraintLayoutPaket1;
    this.constraintLayoutPaket1Selected = constraintLayoutPaket1Selected;
    this.constraintLayoutPaket2 = constraintLayoutPaket2;
    this.constraintLayoutPaket2Selected = constraintLayoutPaket2Selected;
    this.constraintLayoutPaket3 = constraintLayoutPaket3;
    this.constraintLayoutPaket3Selected = constraintLayoutPaket3Selected;
    this.imageViewClose = imageViewClose;
    this.imageViewStep = imageViewStep;
    this.linearLayoutLoading = linearLayoutLoading;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.textViewSubscription1MonthPrice = textViewSubscription1MonthPrice;
    this.textViewSubscription1MonthPriceX = textViewSubscription1MonthPriceX;
    this.textViewSubscription1YearPrice = textViewSubscription1YearPrice;
    this.textViewSubscription1YearPriceX = textViewSubscription1YearPriceX;
    this.textViewSubscription3MonthPrice = textViewSubscription3MonthPrice;
    this.textViewSubscription3MonthPriceX = textViewSubscription3MonthPriceX;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDialogBuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object and passes it to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root; the generic call returns this
    // binding type without a cast.
    return ViewDataBinding.<FragmentDialogBuyPremiumBinding>inflateInternal(inflater, R.layout.fragment_dialog_buy_premium, null, false, component);
  }

  @NonNull
  public static FragmentDialogBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot are passed through; with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentDialogBuyPremiumBinding>inflateInternal(inflater, R.layout.fragment_dialog_buy_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBuyPremiumBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_buy_premium.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBuyPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id and returns a ViewDataBinding,
    // so the result is narrowed here.
    return (FragmentDialogBuyPremiumBinding)bind(component, view, R.layout.fragment_dialog_buy_premium);
  }
}
