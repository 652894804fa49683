package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of activity_signup_start: the Google and Facebook sign-in areas and the agreement text
 * inside constraintLayoutMain, and the loading overlay beside it.
 */
public abstract class ActivitySignupStartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutLoginFacebook;

  @NonNull
  public final ConstraintLayout constraintLayoutLoginGoogle;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final TextView textViewAggreement;

  /**
   * Parameters follow alphabetical field order. ActivitySignupStartBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected ActivitySignupStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutLoginFacebook, ConstraintLayout constraintLayoutLoginGoogle,
      ConstraintLayout constraintLayoutMain, LinearLayout linearLayoutLoading,
      TextView textViewAggreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutLoginFacebook = constraintLayoutLoginFacebook;
    this.constraintLayoutLoginGoogle = constraintLayoutLoginGoogle;
    this.constraintLayoutMain = constraintLayoutMain;
    this.linearLayoutLoading = linearLayoutLoading;
    this.textViewAggreement = textViewAggreement;
  }

  @NonNull
  public static ActivitySignupStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupStartBinding>inflateInternal(inflater, R.layout.activity_signup_start, null, false, component);
  }

  @NonNull
  public static ActivitySignupStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupStartBinding>inflateInternal(inflater, R.layout.activity_signup_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupStartBinding bind(@NonNull View view) {
    // The view must be the root inflated from activity_signup_start.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupStartBinding)bind(component, view, R.layout.activity_signup_start);
  }
}
