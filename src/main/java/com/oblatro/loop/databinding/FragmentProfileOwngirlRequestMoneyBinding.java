package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Binding for fragment_profile_owngirl_request_money: the girl's avatar and name, her coin, money
 * and premium-sale counters (linearLayoutPremiumQuantity starts hidden), the three bank account
 * fields and the request button.
 */
public abstract class FragmentProfileOwngirlRequestMoneyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRequestMoney;

  @NonNull
  public final EditText editTextBankName;

  @NonNull
  public final EditText editTextIban;

  @NonNull
  public final EditText editTextNameSurname;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final LinearLayout linearLayoutPremiumQuantity;

  @NonNull
  public final TextView textViewCoinValue;

  @NonNull
  public final TextView textViewMoneyValue;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPremiumQualityValue;

  /**
   * Parameters follow the alphabetical field order. The three EditTexts and the four TextViews are
   * easy to swap without a compile error.
   */
  protected FragmentProfileOwngirlRequestMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonRequestMoney, EditText editTextBankName,
      EditText editTextIban, EditText editTextNameSurname, ImageView imageViewAvatar,
      ImageView imageViewBack, LinearLayout linearLayoutLoading,
      LinearLayout linearLayoutPremiumQuantity, TextView textViewCoinValue,
      TextView textViewMoneyValue, TextView textViewName, TextView textViewPremiumQualityValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRequestMoney = buttonRequestMoney;
    this.editTextBankName = editTextBankName;
    this.editTextIban = editTextIban;
    this.editTextNameSurname = editTextNameSurname;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.linearLayoutPremiumQuantity = linearLayoutPremiumQuantity;
    this.textViewCoinValue = textViewCoinValue;
    this.textViewMoneyValue = textViewMoneyValue;
    this.textViewName = textViewName;
    this.textViewPremiumQualityValue = textViewPremiumQualityValue;
  }

  @NonNull
  public static FragmentProfileOwngirlRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_profile_owngirl_request_money through inflateInternal. The layout id
   * decides which binding class the mapper builds, so the result is always a
   * FragmentProfileOwngirlRequestMoneyBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileOwngirlRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileOwngirlRequestMoneyBinding>inflateInternal(inflater, R.layout.fragment_profile_owngirl_request_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileOwngirlRequestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileOwngirlRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileOwngirlRequestMoneyBinding>inflateInternal(inflater, R.layout.fragment_profile_owngirl_request_money, null, false, component);
  }

  public static FragmentProfileOwngirlRequestMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileOwngirlRequestMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_profile_owngirl_request_money; its tag is what the mapper checks.
    return (FragmentProfileOwngirlRequestMoneyBinding)bind(component, view, R.layout.fragment_profile_owngirl_request_money);
  }
}
