/*
 * Exposes the six views of R.layout.fragment_signup_name that have ids as final typed fields, and
 * offers static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the binding built there supplies
 * the views through the protected constructor.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentSignupNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final ImageView imageViewLine;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow field declaration order and are copied unchanged. The two Guideline
   * parameters sit at different positions, so passing them swapped compiles but wires each view to
   * the other's field.
   */
  protected FragmentSignupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonContinue, Guideline buttonGuideline, EditText editTextUsername,
      ImageView imageViewLine, Guideline logoGuideline, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonGuideline = buttonGuideline;
    this.editTextUsername = editTextUsername;
    this.imageViewLine = imageViewLine;
    this.logoGuideline = logoGuideline;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentSignupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root supplies layout params, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupNameBinding>inflateInternal(inflater, R.layout.fragment_signup_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with a null parent and no attach, so the
    // caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupNameBinding>inflateInternal(inflater, R.layout.fragment_signup_name, null, false, component);
  }

  public static FragmentSignupNameBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the layout id in the next overload selects the
    // binding, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignupNameBinding)bind(component, view, R.layout.fragment_signup_name);
  }
}
