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
 * Views of fragment_dialog_warning: a title and a message about the missing coins, the OK button
 * that leads to buying them, and a close image.
 */
public abstract class FragmentDialogWarningBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow alphabetical field order. FragmentDialogWarningBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonOk, ImageView imageViewClose,
      RelativeLayout relativeLayoutFakeClickable, TextView textViewMessage,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.imageViewClose = imageViewClose;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentDialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogWarningBinding>inflateInternal(inflater, R.layout.fragment_dialog_warning, null, false, component);
  }

  @NonNull
  public static FragmentDialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogWarningBinding>inflateInternal(inflater, R.layout.fragment_dialog_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogWarningBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_warning.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogWarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogWarningBinding)bind(component, view, R.layout.fragment_dialog_warning);
  }
}
