/*
 * Holds typed references to the views of the fragment_payment_offer layout and offers static ways
 * to inflate it or attach to an already inflated tree. Each field is final and set once by the
 * constructor in parameter order, with the views supplied by a subclass. The overloads that take
 * no component fetch the default one from DataBindingUtil and forward. The overloads that take a
 * component pass the layout resource id to the ViewDataBinding base.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentPaymentOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatButton buttonGozat;

  @NonNull
  public final ConstraintLayout constraintLayoutStepOne;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageViewKral;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final TextView textViewWarning;

  /**
   * The ten views arrive in field order. A subclass must match this order even where neighbouring
   * parameters share a type, such as the three Guideline ones or the two AppCompatButton ones.
   */
  protected FragmentPaymentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonContinue, AppCompatButton buttonGozat,
      ConstraintLayout constraintLayoutStepOne, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, ImageView imageViewKral, ImageView imageViewTop,
      LinearLayout linearLayoutButtons, TextView textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonGozat = buttonGozat;
    this.constraintLayoutStepOne = constraintLayoutStepOne;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageViewKral = imageViewKral;
    this.imageViewTop = imageViewTop;
    this.linearLayoutButtons = linearLayoutButtons;
    this.textViewWarning = textViewWarning;
  }

  /**
   * Creates a detached tree with no parent layout params.
   */
  @NonNull
  public static FragmentPaymentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentOfferBinding>inflateInternal(inflater, R.layout.fragment_payment_offer, null, false, component);
  }

  @NonNull
  public static FragmentPaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot only takes effect when root is non-null. Otherwise the tree is returned
   * unattached.
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentOfferBinding>inflateInternal(inflater, R.layout.fragment_payment_offer, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of an inflated fragment_payment_offer tree. The result is
   * not annotated NonNull.
   */
  public static FragmentPaymentOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentOfferBinding) bind(component, view, R.layout.fragment_payment_offer);
  }
}
