package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_filter: the three gender choices (men, women, both), whose background
 * marks the chosen one, the save button and the close image.
 */
public abstract class FragmentDialogFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewErkek;

  @NonNull
  public final ImageView imageViewIkisi;

  @NonNull
  public final ImageView imageViewKadin;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  /**
   * Parameters follow alphabetical field order. FragmentDialogFilterBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonSave, ImageView imageViewClose, ImageView imageViewErkek,
      ImageView imageViewIkisi, ImageView imageViewKadin,
      RelativeLayout relativeLayoutFakeClickable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.imageViewClose = imageViewClose;
    this.imageViewErkek = imageViewErkek;
    this.imageViewIkisi = imageViewIkisi;
    this.imageViewKadin = imageViewKadin;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
  }

  @NonNull
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogFilterBinding>inflateInternal(inflater, R.layout.fragment_dialog_filter, null, false, component);
  }

  @NonNull
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogFilterBinding>inflateInternal(inflater, R.layout.fragment_dialog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogFilterBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_filter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogFilterBinding)bind(component, view, R.layout.fragment_dialog_filter);
  }
}
