package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Binding for fragment_signup_gender: the two gender cards (Erkek is male, Kadin female), which the
 * fragment selects by alpha, and the continue button.
 */
public abstract class FragmentSignupGenderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final LinearLayout linearLayoutErkek;

  @NonNull
  public final LinearLayout linearLayoutKadin;

  /**
   * Fields are assigned once, in alphabetical order; both cards are LinearLayouts.
   */
  protected FragmentSignupGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonContinue, LinearLayout linearLayoutErkek,
      LinearLayout linearLayoutKadin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.linearLayoutErkek = linearLayoutErkek;
    this.linearLayoutKadin = linearLayoutKadin;
  }

  @NonNull
  public static FragmentSignupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_signup_gender through inflateInternal. The layout id decides which
   * binding class the mapper builds, so the result is always a FragmentSignupGenderBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentSignupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupGenderBinding>inflateInternal(inflater, R.layout.fragment_signup_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupGenderBinding>inflateInternal(inflater, R.layout.fragment_signup_gender, null, false, component);
  }

  public static FragmentSignupGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_signup_gender; its tag is what the mapper checks.
    return (FragmentSignupGenderBinding)bind(component, view, R.layout.fragment_signup_gender);
  }
}
