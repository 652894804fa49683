package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of activity_signup_last_step: name, gender and birth date fields with the complete button
 * inside constraintLayoutMain, and the loading overlay beside it (the form is dimmed, not the
 * overlay).
 */
public abstract class ActivitySignupLastStepBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonComplete;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final EditText editTextBirthDate;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final LinearLayout linearLayoutErkek;

  @NonNull
  public final LinearLayout linearLayoutKadin;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  /**
   * Parameters follow alphabetical field order. ActivitySignupLastStepBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected ActivitySignupLastStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonComplete, ConstraintLayout constraintLayoutMain,
      EditText editTextBirthDate, EditText editTextUsername, LinearLayout linearLayoutErkek,
      LinearLayout linearLayoutKadin, LinearLayout linearLayoutLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComplete = buttonComplete;
    this.constraintLayoutMain = constraintLayoutMain;
    this.editTextBirthDate = editTextBirthDate;
    this.editTextUsername = editTextUsername;
    this.linearLayoutErkek = linearLayoutErkek;
    this.linearLayoutKadin = linearLayoutKadin;
    this.linearLayoutLoading = linearLayoutLoading;
  }

  @NonNull
  public static ActivitySignupLastStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupLastStepBinding>inflateInternal(inflater, R.layout.activity_signup_last_step, null, false, component);
  }

  @NonNull
  public static ActivitySignupLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupLastStepBinding>inflateInternal(inflater, R.layout.activity_signup_last_step, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupLastStepBinding bind(@NonNull View view) {
    // The view must be the root inflated from activity_signup_last_step.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupLastStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupLastStepBinding)bind(component, view, R.layout.activity_signup_last_step);
  }
}
