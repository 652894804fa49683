package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_rating: a title, a message, a five-star bar and the rate button, with a
 * close image on the card.
 */
public abstract class FragmentDialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRate;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow alphabetical field order. FragmentDialogRatingBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRate, ImageView imageViewClose, RatingBar ratingBar,
      RelativeLayout relativeLayoutFakeClickable, TextView textViewMessage,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRate = buttonRate;
    this.imageViewClose = imageViewClose;
    this.ratingBar = ratingBar;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRatingBinding>inflateInternal(inflater, R.layout.fragment_dialog_rating, null, false, component);
  }

  @NonNull
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRatingBinding>inflateInternal(inflater, R.layout.fragment_dialog_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRatingBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_rating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogRatingBinding)bind(component, view, R.layout.fragment_dialog_rating);
  }
}
