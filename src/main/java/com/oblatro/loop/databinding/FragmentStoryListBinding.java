package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

/**
 * Binding for fragment_story_list: the grid of stories, a back button and the loading overlay.
 */
public abstract class FragmentStoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final RecyclerView recyclerViewStory;

  /**
   * Fields are assigned once, in alphabetical order.
   */
  protected FragmentStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBack, LinearLayout linearLayoutLoading, RecyclerView recyclerViewStory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.recyclerViewStory = recyclerViewStory;
  }

  @NonNull
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_story_list through inflateInternal. The layout id decides which
   * binding class the mapper builds, so the result is always a FragmentStoryListBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryListBinding>inflateInternal(inflater, R.layout.fragment_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryListBinding>inflateInternal(inflater, R.layout.fragment_story_list, null, false, component);
  }

  public static FragmentStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_story_list; its tag is what the mapper checks.
    return (FragmentStoryListBinding)bind(component, view, R.layout.fragment_story_list);
  }
}
