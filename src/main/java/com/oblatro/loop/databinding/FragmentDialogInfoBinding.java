package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_info: a title and a message set by InfoDialogFragment, and the OK
 * button, on the relativeLayoutFakeClickable card.
 */
public abstract class FragmentDialogInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow alphabetical field order. FragmentDialogInfoBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonOk, RelativeLayout relativeLayoutFakeClickable,
      TextView textViewMessage, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_info, null, false, component);
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogInfoBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogInfoBinding)bind(component, view, R.layout.fragment_dialog_info);
  }
}
