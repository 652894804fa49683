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

import com.oblatro.loop.R;
import com.oblatro.loop.components.VideoPlayerRecyclerView;

/**
 * Binding for fragment_story_preview_main: the vertical story pager (a VideoPlayerRecyclerView,
 * which plays the video of the item in view), a back button, the swipe hint and the loading
 * overlay.
 */
public abstract class FragmentStoryPreviewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final LinearLayout linearLayoutSwipeAnimation;

  @NonNull
  public final VideoPlayerRecyclerView recyclerViewPager;

  /**
   * Fields are assigned once, in alphabetical order.
   */
  protected FragmentStoryPreviewMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBack, LinearLayout linearLayoutLoading,
      LinearLayout linearLayoutSwipeAnimation, VideoPlayerRecyclerView recyclerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.linearLayoutSwipeAnimation = linearLayoutSwipeAnimation;
    this.recyclerViewPager = recyclerViewPager;
  }

  @NonNull
  public static FragmentStoryPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_story_preview_main through inflateInternal. The layout id decides
   * which binding class the mapper builds, so the result is always a
   * FragmentStoryPreviewMainBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentStoryPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryPreviewMainBinding>inflateInternal(inflater, R.layout.fragment_story_preview_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryPreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryPreviewMainBinding>inflateInternal(inflater, R.layout.fragment_story_preview_main, null, false, component);
  }

  public static FragmentStoryPreviewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryPreviewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_story_preview_main; its tag is what the mapper checks.
    return (FragmentStoryPreviewMainBinding)bind(component, view, R.layout.fragment_story_preview_main);
  }
}
