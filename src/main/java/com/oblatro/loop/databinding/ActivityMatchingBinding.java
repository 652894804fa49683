/*
 * Exposes the six Guideline views of the activity_matching layout as final fields, with static
 * entry points that inflate the layout or bind an existing view to it. Both inflate routes reach
 * ViewDataBinding.inflateInternal with R.layout.activity_matching. Both bind routes reach the base
 * bind, which picks the concrete binding for that layout id. Forms without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete binding assigns the fields once, through
 * this constructor.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class ActivityMatchingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * The guidelines arrive in alphabetical field order, and the concrete binding maps its array
   * slots into that order.
   */
  protected ActivityMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, Guideline bottomGuideline, Guideline buttonGuideline,
      Guideline leftGuideline, Guideline logoGuideline, Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.bottomGuideline = bottomGuideline;
    this.buttonGuideline = buttonGuideline;
    this.leftGuideline = leftGuideline;
    this.logoGuideline = logoGuideline;
    this.rightGuideline = rightGuideline;
  }

  /**
   * Uses parent for layout parameters; attachToParent decides whether the root is also added to
   * parent.
   */
  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Shared end point of the inflate overloads that take a parent.
    return ViewDataBinding.<ActivityMatchingBinding>inflateInternal(inflater, R.layout.activity_matching, parent, attachToParent, component);
  }

  /**
   * Parentless inflation, routed to the two-argument form, which passes null and false.
   */
  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root has no container layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityMatchingBinding>inflateInternal(inflater, R.layout.activity_matching, null, false, component);
  }

  /**
   * For a view already inflated from activity_matching, such as one set as an activity's content.
   */
  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityMatchingBinding)bind(component, view, R.layout.activity_matching);
  }
}
