package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Binding for fragment_story_preview: the story thumbnail, the owner's avatar and name, the call
 * button and the swipe hint overlay. The layout has no player view.
 */
public abstract class FragmentStoryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewVideoPreview;

  @NonNull
  public final LinearLayout linearLayoutCall;

  @NonNull
  public final LinearLayout linearLayoutSwipeAnimation;

  @NonNull
  public final TextView textViewName;

  /**
   * Parameters follow the alphabetical field order; three of them are ImageViews.
   */
  protected FragmentStoryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewAvatar, ImageView imageViewBack, ImageView imageViewVideoPreview,
      LinearLayout linearLayoutCall, LinearLayout linearLayoutSwipeAnimation,
      TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.imageViewVideoPreview = imageViewVideoPreview;
    this.linearLayoutCall = linearLayoutCall;
    this.linearLayoutSwipeAnimation = linearLayoutSwipeAnimation;
    this.textViewName = textViewName;
  }

  @NonNull
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_story_preview through inflateInternal. The layout id decides which
   * binding class the mapper builds, so the result is always a FragmentStoryPreviewBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryPreviewBinding>inflateInternal(inflater, R.layout.fragment_story_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryPreviewBinding>inflateInternal(inflater, R.layout.fragment_story_preview, null, false, component);
  }

  public static FragmentStoryPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_story_preview; its tag is what the mapper checks.
    return (FragmentStoryPreviewBinding)bind(component, view, R.layout.fragment_story_preview);
  }
}
