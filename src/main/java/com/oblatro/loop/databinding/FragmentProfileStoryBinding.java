/*
 * Holds typed references to the views of the fragment_profile_story layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The
 * three-argument and one-argument inflate overloads, and the one-argument bind, pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor
 * is protected, and FragmentProfileStoryBindingImpl supplies the views through it.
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

public abstract class FragmentProfileStoryBinding extends ViewDataBinding {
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
  public final RecyclerView recyclerViewStory;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, so a subclass must pass each view in the matching position. _localFieldCount is the
   * number of observed fields; FragmentProfileStoryBindingImpl passes 0.
   */
  protected FragmentProfileStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, Guideline buttonGuideline, Guideline erkekBottomGuideline,
      Guideline erkekTopGuideline, ImageView imageViewBack, LinearLayout linearLayoutLoading,
      Guideline logoGuideline, RecyclerView recyclerViewStory, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.buttonGuideline = buttonGuideline;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.logoGuideline = logoGuideline;
    this.recyclerViewStory = recyclerViewStory;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentProfileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in, so callers who
    // never set a component need not name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root is only used to
    // resolve the layout parameters of the layout's top view.
    return ViewDataBinding.<FragmentProfileStoryBinding>inflateInternal(inflater, R.layout.fragment_profile_story, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view is not attached to anything and the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false means the layout's top-level layout_ attributes are not
    // resolved against any container.
    return ViewDataBinding.<FragmentProfileStoryBinding>inflateInternal(inflater, R.layout.fragment_profile_story, null, false, component);
  }

  public static FragmentProfileStoryBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of creating one, for example a fragment's
    // existing root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it; the view must be the root
    // of fragment_profile_story for the result to be this type.
    return (FragmentProfileStoryBinding)bind(component, view, R.layout.fragment_profile_story);
  }
}
