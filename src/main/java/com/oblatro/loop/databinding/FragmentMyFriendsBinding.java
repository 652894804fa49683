/*
 * Holds the views of the fragment_my_friends layout as final fields and offers static ways to
 * obtain them. The inflate overloads build the view tree through ViewDataBinding.inflateInternal
 * with R.layout.fragment_my_friends. The bind overloads wrap a view that was already inflated.
 * Each overload without a component argument forwards DataBindingUtil's default component to its
 * deprecated counterpart. A subclass supplies the views through the protected constructor, which
 * assigns each field once.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

public abstract class FragmentMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Guideline erkekBottomGuideline;

  @NonNull
  public final Guideline erkekTopGuideline;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final RecyclerView recyclerViewMyFriends;

  @NonNull
  public final TextView textViewMyFriends;

  /**
   * A subclass must pass views in exactly this order, and several arguments share the Guideline
   * type, so a swap compiles but binds the wrong view; _localFieldCount goes to the base class as
   * the number of observed fields.
   */
  protected FragmentMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, Guideline buttonGuideline, Guideline erkekBottomGuideline,
      Guideline erkekTopGuideline, ImageView imageViewBack, LinearLayout linearLayoutLoading,
      Guideline logoGuideline, RecyclerView recyclerViewMyFriends, TextView textViewMyFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.buttonGuideline = buttonGuideline;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.logoGuideline = logoGuideline;
    this.recyclerViewMyFriends = recyclerViewMyFriends;
    this.textViewMyFriends = textViewMyFriends;
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new tree is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a tree with no parent, so its root gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, null, false, component);
  }

  public static FragmentMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for this view, and the result is cast to
    // this type.
    return (FragmentMyFriendsBinding)bind(component, view, R.layout.fragment_my_friends);
  }
}
