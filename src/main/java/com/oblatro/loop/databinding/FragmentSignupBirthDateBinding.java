package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Binding for fragment_signup_birth_date: the birth date field, which opens a date picker instead
 * of the keyboard, and the continue button.
 */
public abstract class FragmentSignupBirthDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final EditText editTextBirthDate;

  /**
   * Fields are assigned once, in alphabetical order.
   */
  protected FragmentSignupBirthDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonContinue, EditText editTextBirthDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.editTextBirthDate = editTextBirthDate;
  }

  @NonNull
  public static FragmentSignupBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_signup_birth_date through inflateInternal. The layout id decides
   * which binding class the mapper builds, so the result is always a
   * FragmentSignupBirthDateBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentSignupBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBirthDateBinding>inflateInternal(inflater, R.layout.fragment_signup_birth_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBirthDateBinding>inflateInternal(inflater, R.layout.fragment_signup_birth_date, null, false, component);
  }

  public static FragmentSignupBirthDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBirthDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_signup_birth_date; its tag is what the mapper checks.
    return (FragmentSignupBirthDateBinding)bind(component, view, R.layout.fragment_signup_birth_date);
  }
}
