/*
 * Gives typed access to the views of the fragment_payment_coin layout through one final field per
 * view with an id, filled once by the constructor, plus static factories that inflate the layout
 * or attach to an existing view tree. The inflate and bind overloads that take no component get
 * the default binding component from DataBindingUtil and forward to the overloads that take one.
 * Those overloads pass the layout resource id to the ViewDataBinding base. The class is abstract,
 * so each instance comes from a subclass that finds the views and passes them in.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

public abstract class FragmentPaymentCoinBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final AppCompatButton buttonBuyCoin;

  @NonNull
  public final AppCompatImageButton buttonCampaignPayment;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ConstraintLayout constraintLayoutCampaign;

  @NonNull
  public final ConstraintLayout constraintLayoutCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket1;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket2;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket3;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket4;

  @NonNull
  public final ConstraintLayout constraintLayoutPaket5;

  @NonNull
  public final Guideline erkekBottomGuideline;

  @NonNull
  public final Guideline erkekTopGuideline;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final ImageView imageViewSelectedBackground;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final LinearLayout linearLayoutSuggested;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final RecyclerView recyclerViewPaymentPackage;

  @NonNull
  public final TextView textViewCampaignCoinValue;

  @NonNull
  public final TextView textViewCampaignPackageValue;

  @NonNull
  public final TextView textViewCoinValue;

  /**
   * Parameters follow the field order declared above, not the order of views in the layout. A
   * subclass that swaps two views of the same type, such as two Guidelines or two
   * ConstraintLayouts, would still compile but bind the wrong views. _localFieldCount goes to the
   * base unchanged.
   */
  protected FragmentPaymentCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, AppCompatButton buttonBuyCoin,
      AppCompatImageButton buttonCampaignPayment, Guideline buttonGuideline,
      ConstraintLayout constraintLayoutCampaign, ConstraintLayout constraintLayoutCoin,
      ConstraintLayout constraintLayoutPaket1, ConstraintLayout constraintLayoutPaket2,
      ConstraintLayout constraintLayoutPaket3, ConstraintLayout constraintLayoutPaket4,
      ConstraintLayout constraintLayoutPaket5, Guideline erkekBottomGuideline,
      Guideline erkekTopGuideline, ImageView imageViewBack, ImageView imageViewCoin,
      ImageView imageViewSelectedBackground, ImageView imageViewTop, LinearLayout linearLayoutLoading,
      LinearLayout linearLayoutMain, LinearLayout linearLayoutSuggested, Guideline logoGuideline,
      RecyclerView recyclerViewPaymentPackage, TextView textViewCampaignCoinValue,
      TextView textViewCampaignPackageValue, TextView textViewCoinValue) {
    // The base must be constructed first. Each field is then assigned once and, being final, never
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.buttonBuyCoin = buttonBuyCoin;
    this.buttonCampaignPayment = buttonCampaignPayment;
    this.buttonGuideline = buttonGuideline;
    this.constraintLayoutCampaign = constraintLayoutCampaign;
    this.constraintLayoutCoin = constraintLayoutCoin;
    this.constraintLayoutPaket1 = constraintLayoutPaket1;
    this.constraintLayoutPaket2 = constraintLayoutPaket2;
    this.constraintLayoutPaket3 = constraintLayoutPaket3;
    this.constraintLayoutPaket4 = constraintLayoutPaket4;
    this.constraintLayoutPaket5 = constraintLayoutPaket5;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewBack = imageViewBack;
    this.imageViewCoin = imageViewCoin;
    this.imageViewSelectedBackground = imageViewSelectedBackground;
    this.imageViewTop = imageViewTop;
    this.linearLayoutLoading = linearLayoutLoading;
    this.linearLayoutMain = linearLayoutMain;
    this.linearLayoutSuggested = linearLayoutSuggested;
    this.logoGuideline = logoGuideline;
    this.recyclerViewPaymentPackage = recyclerViewPaymentPackage;
    this.textViewCampaignCoinValue = textViewCampaignCoinValue;
    this.textViewCampaignPackageValue = textViewCampaignPackageValue;
    this.textViewCoinValue = textViewCoinValue;
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container. Use the
   * three-argument overload when the fragment's container is known.
   */
  @NonNull
  public static FragmentPaymentCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false creates the view tree detached. inflateInternal returns
    // the binding for the layout id given here.
    return ViewDataBinding.<FragmentPaymentCoinBinding>inflateInternal(inflater, R.layout.fragment_payment_coin, null, false, component);
  }

  @NonNull
  public static FragmentPaymentCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only adds the inflated tree to root when root is non-null. With a null root
    // there is no parent to attach to.
    return ViewDataBinding.<FragmentPaymentCoinBinding>inflateInternal(inflater, R.layout.fragment_payment_coin, root, attachToRoot, component);
  }

  /**
   * Unlike inflate, the result is not annotated NonNull. The view is expected to be the root of an
   * already inflated fragment_payment_coin tree.
   */
  public static FragmentPaymentCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id, and the cast narrows its result to this binding type.
    return (FragmentPaymentCoinBinding) bind(component, view, R.layout.fragment_payment_coin);
  }
}
