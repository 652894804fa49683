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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_reward_completed: the coin image, a title, the number of coins won and
 * the OK button, with a close image on the card.
 */
public abstract class FragmentDialogRewardCompletedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  @NonNull
  public final TextView textViewCoinValue;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow alphabetical field order. FragmentDialogRewardCompletedBindingImpl supplies
   * its bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogRewardCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonOk, ImageView imageViewClose,
      ImageView imageViewCoin, RelativeLayout relativeLayoutFakeClickable,
      TextView textViewCoinValue, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.imageViewClose = imageViewClose;
    this.imageViewCoin = imageViewCoin;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.textViewCoinValue = textViewCoinValue;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentDialogRewardCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRewardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRewardCompletedBinding>inflateInternal(inflater, R.layout.fragment_dialog_reward_completed, null, false, component);
  }

  @NonNull
  public static FragmentDialogRewardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRewardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRewardCompletedBinding>inflateInternal(inflater, R.layout.fragment_dialog_reward_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRewardCompletedBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_reward_completed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRewardCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogRewardCompletedBinding)bind(component, view, R.layout.fragment_dialog_reward_completed);
  }
}
