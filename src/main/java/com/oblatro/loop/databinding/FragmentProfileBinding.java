/*
 * Exposes the views of fragment_profile as public final fields and creates them through the
 * data-binding runtime. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_profile, and every bind overload in ViewDataBinding.bind with the same id, so
 * the runtime picks the concrete class by layout id rather than by the static type named here. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones. The protected constructor only stores views it is given. Finding them in
 * the inflated tree and passing them in parameter order is left to the subclass, which also passes
 * a local field count of 0.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.islamkhsh.CardSliderViewPager;
import com.oblatro.loop.R;

/**
 * Binding for fragment_profile. The header views (avatar, name, reference code, back, edit,
 * settings) serve every user; constraintLayoutNormal holds the coin badge, the campaign slider and
 * the gift grid, and scrollViewOwnGirl the ten revenue counters and the own-girl links.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The subclass casts the view in this slot to AppCompatButton, so at runtime the view with this
   * id must be that class or a subclass, or construction throws ClassCastException before any
   * field is set.
   */
  @NonNull
  public final AppCompatButton buttonReference;

  /**
   * Typed as the slider class from the com.github.islamkhsh library. A plain ViewPager at this id
   * would fail the subclass cast in the same way.
   */
  @NonNull
  public final CardSliderViewPager cardSliderViewPagerCampaign;

  @NonNull
  public final ConstraintLayout constraintLayoutActivityTime;

  @NonNull
  public final ConstraintLayout constraintLayoutCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutNormal;

  @NonNull
  public final ConstraintLayout constraintLayoutStory;

  /**
   * A framework GridView. The layout has no bindings, so whatever it shows comes from code that
   * uses this field after inflation.
   */
  @NonNull
  public final GridView gridViewGift;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewEdit;

  /**
   * linearLayoutLoading is the last id in document order, slot 26 in the subclass table. That slot
   * is what the array size of 27 there must stay above.
   */
  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final LinearLayout linearLayoutSettings;

  @NonNull
  public final ScrollView scrollViewOwnGirl;

  @NonNull
  public final TextView textViewBonusRevenueValue;

  @NonNull
  public final TextView textViewCoinValue;

  @NonNull
  public final TextView textViewHakCoinRevenueValue;

  @NonNull
  public final TextView textViewMatchingNegativeCountValue;

  @NonNull
  public final TextView textViewMatchingPositiveCountValue;

  @NonNull
  public final TextView textViewMatchingRevenueValue;

  @NonNull
  public final TextView textViewMatchingTotalCountValue;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewReferenceCode;

  @NonNull
  public final TextView textViewReferenceRevenueValue;

  @NonNull
  public final TextView textViewSingleRevenueValue;

  @NonNull
  public final TextView textViewTodayRevenueValue;

  @NonNull
  public final TextView textViewTotalRevenueValue;

  /**
   * Parameters follow the alphabetical field order. Twelve of them are TextViews, so swapping two
   * still compiles but binds the wrong counter.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonReference, CardSliderViewPager cardSliderViewPagerCampaign,
      ConstraintLayout constraintLayoutActivityTime, ConstraintLayout constraintLayoutCoin,
      ConstraintLayout constraintLayoutNormal, ConstraintLayout constraintLayoutStory,
      GridView gridViewGift, ImageView imageViewAvatar, ImageView imageViewBack,
      ImageView imageViewEdit, LinearLayout linearLayoutLoading, LinearLayout linearLayoutSettings,
      ScrollView scrollViewOwnGirl, TextView textViewBonusRevenueValue, TextView textViewCoinValue,
      TextView textViewHakCoinRevenueValue, TextView textViewMatchingNegativeCountValue,
      TextView textViewMatchingPositiveCountValue, TextView textViewMatchingRevenueValue,
      TextView textViewMatchingTotalCountValue, TextView textViewName,
      TextView textViewReferenceCode, TextView textViewReferenceRevenueValue,
      TextView textViewSingleRevenueValue, TextView textViewTodayRevenueValue,
      TextView textViewTotalRevenueValue) {
    // _localFieldCount sizes the runtime's table of observed fields. FragmentProfileBindingImpl
    // passes 0 because it watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so a binding keeps the same view objects for its
    // whole life. A new inflate yields a new binding rather than refreshing these fields.
    this.buttonReference = buttonReference;
    this.cardSliderViewPagerCampaign = cardSliderViewPagerCampaign;
    this.constraintLayoutActivityTime = constraintLayoutActivityTime;
    this.constraintLayoutCoin = constraintLayoutCoin;
    this.constraintLayoutNormal = constraintLayoutNormal;
    this.constraintLayoutStory = constraintLayoutStory;
    this.gridViewGift = gridViewGift;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.imageViewEdit = imageViewEdit;
    this.linearLayoutLoading = linearLayoutLoading;
    this.linearLayoutSettings = linearLayoutSettings;
    this.scrollViewOwnGirl = scrollViewOwnGirl;
    this.textViewBonusRevenueValue = textViewBonusRevenueValue;
    this.textViewCoinValue = textViewCoinValue;
    this.textViewHakCoinRevenueValue = textViewHakCoinRevenueValue;
    this.textViewMatchingNegativeCountValue = textViewMatchingNegativeCountValue;
    this.textViewMatchingPositiveCountValue = textViewMatchingPositiveCountValue;
    this.textViewMatchingRevenueValue = textViewMatchingRevenueValue;
    this.textViewMatchingTotalCountValue = textViewMatchingTotalCountValue;
    this.textViewName = textViewName;
    this.textViewReferenceCode = textViewReferenceCode;
    this.textViewReferenceRevenueValue = textViewReferenceRevenueValue;
    this.textViewSingleRevenueValue = textViewSingleRevenueValue;
    this.textViewTodayRevenueValue = textViewTodayRevenueValue;
    this.textViewTotalRevenueValue = textViewTotalRevenueValue;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout params and the caller adds the view, as a fragment's onCreateView must.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never pass one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_profile through inflateInternal. The layout id decides which binding
   * class the mapper builds, so the result is always a FragmentProfileBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type. A layout mapped to another class would
    // fail at the caller's use, not inside this call.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag are fixed here, so the component-only overload cannot attach
    // the root anywhere.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Use on a view that is already inflated from fragment_profile, for example one built without
   * data binding. It yields a binding over the existing views without inflating again.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_profile; its tag is what the mapper checks.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
