/*
 * Holds the 26 views of the fragment_no_matching_count_for_premium layout as final fields and
 * offers static ways to obtain them. Besides a guideline, a button, a coin ConstraintLayout and
 * three ImageViews, the fields form three groups of six, numbered 1 to 6: RelativeLayouts,
 * coin-value TextViews and matching-count TextViews. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads attach to a view
 * that already exists. Each form without a component argument forwards DataBindingUtil's default
 * component, and a subclass supplies the views through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentNoMatchingCountForPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final ConstraintLayout constraintLayoutCoin;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final ImageView imageViewTop;

  /**
   * The six RelativeLayout fields and the two sets of six TextView fields below share the suffixes
   * 1 to 6, and the constructor takes them in that grouped order.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPaket1;

  @NonNull
  public final RelativeLayout relativeLayoutPaket2;

  @NonNull
  public final RelativeLayout relativeLayoutPaket3;

  @NonNull
  public final RelativeLayout relativeLayoutPaket4;

  @NonNull
  public final RelativeLayout relativeLayoutPaket5;

  @NonNull
  public final RelativeLayout relativeLayoutPaket6;

  @NonNull
  public final TextView textViewCoinValuePaket1;

  @NonNull
  public final TextView textViewCoinValuePaket2;

  @NonNull
  public final TextView textViewCoinValuePaket3;

  @NonNull
  public final TextView textViewCoinValuePaket4;

  @NonNull
  public final TextView textViewCoinValuePaket5;

  @NonNull
  public final TextView textViewCoinValuePaket6;

  @NonNull
  public final TextView textViewMatchingCountPaket1;

  @NonNull
  public final TextView textViewMatchingCountPaket2;

  @NonNull
  public final TextView textViewMatchingCountPaket3;

  @NonNull
  public final TextView textViewMatchingCountPaket4;

  @NonNull
  public final TextView textViewMatchingCountPaket5;

  @NonNull
  public final TextView textViewMatchingCountPaket6;

  @NonNull
  public final TextView textViewNoMatching;

  @NonNull
  public final TextView textViewTimerDesc;

  /**
   * Takes 26 views after the count, in field order. Six RelativeLayouts come next to each other,
   * and fourteen TextViews follow in a row, so a subclass that shifts one argument still compiles
   * but binds the wrong view.
   */
  protected FragmentNoMatchingCountForPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline avatarGuideline, AppCompatButton buttonBuy,
      ConstraintLayout constraintLayoutCoin, ImageView imageViewClose, ImageView imageViewCoin,
      ImageView imageViewTop, RelativeLayout relativeLayoutPaket1,
      RelativeLayout relativeLayoutPaket2, RelativeLayout relativeLayoutPaket3,
      RelativeLayout relativeLayoutPaket4, RelativeLayout relativeLayoutPaket5,
      RelativeLayout relativeLayoutPaket6, TextView textViewCoinValuePaket1,
      TextView textViewCoinValuePaket2, TextView textViewCoinValuePaket3,
      TextView textViewCoinValuePaket4, TextView textViewCoinValuePaket5,
      TextView textViewCoinValuePaket6, TextView textViewMatchingCountPaket1,
      TextView textViewMatchingCountPaket2, TextView textViewMatchingCountPaket3,
      TextView textViewMatchingCountPaket4, TextView textViewMatchingCountPaket5,
      TextView textViewMatchingCountPaket6, TextView textViewNoMatching,
      TextView textViewTimerDesc) {
    // _localFieldCount goes to the base class as the number of observed fields; each view below is
    // assigned once and stays fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.buttonBuy = buttonBuy;
    this.constraintLayoutCoin = constraintLayoutCoin;
    this.imageViewClose = imageViewClose;
    this.imageViewCoin = imageViewCoin;
    this.imageViewTop = imageViewTop;
    this.relativeLayoutPaket1 = relativeLayoutPaket1;
    this.relativeLayoutPaket2 = relativeLayoutPaket2;
    this.relativeLayoutPaket3 = relativeLayoutPaket3;
    this.relativeLayoutPaket4 = relativeLayoutPaket4;
    this.relativeLayoutPaket5 = relativeLayoutPaket5;
    this.relativeLayoutPaket6 = relativeLayoutPaket6;
    this.textViewCoinValuePaket1 = textViewCoinValuePaket1;
    this.textViewCoinValuePaket2 = textViewCoinValuePaket2;
    this.textViewCoinValuePaket3 = textViewCoinValuePaket3;
    this.textViewCoinValuePaket4 = textViewCoinValuePaket4;
    this.textViewCoinValuePaket5 = textViewCoinValuePaket5;
    this.textViewCoinValuePaket6 = textViewCoinValuePaket6;
    this.textViewMatchingCountPaket1 = textViewMatchingCountPaket1;
    this.textViewMatchingCountPaket2 = textViewMatchingCountPaket2;
    this.textViewMatchingCountPaket3 = textViewMatchingCountPaket3;
    this.textViewMatchingCountPaket4 = textViewMatchingCountPaket4;
    this.textViewMatchingCountPaket5 = textViewMatchingCountPaket5;
    this.textViewMatchingCountPaket6 = textViewMatchingCountPaket6;
    this.textViewNoMatching = textViewNoMatching;
    this.textViewTimerDesc = textViewTimerDesc;
  }

  @NonNull
  public static FragmentNoMatchingCountForPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the tree is added to root, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMatchingCountForPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_no_matching_count_for_premium and returns the binding typed to
    // this class.
    return ViewDataBinding.<FragmentNoMatchingCountForPremiumBinding>inflateInternal(inflater, R.layout.fragment_no_matching_count_for_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoMatchingCountForPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMatchingCountForPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a tree whose root has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentNoMatchingCountForPremiumBinding>inflateInternal(inflater, R.layout.fragment_no_matching_count_for_premium, null, false, component);
  }

  public static FragmentNoMatchingCountForPremiumBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoMatchingCountForPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view, and the result is
    // cast to this type.
    return (FragmentNoMatchingCountForPremiumBinding)bind(component, view, R.layout.fragment_no_matching_count_for_premium);
  }
}
