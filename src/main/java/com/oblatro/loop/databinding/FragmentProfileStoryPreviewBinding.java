/*
 * Holds typed references to the views of the fragment_profile_story_preview layout, including a
 * PlayerView from the ExoPlayer UI library, two ConstraintLayout containers, a ProgressBar and
 * several text views. Static factories either inflate that layout or bind a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the overload with one. Those overloads then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_profile_story_preview. Instances get their views
 * through the protected constructor, which FragmentProfileStoryPreviewBindingImpl calls with the
 * views it collected from the layout.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblatro.loop.R;

public abstract class FragmentProfileStoryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final ConstraintLayout constraintLayoutDelete;

  @NonNull
  public final ConstraintLayout constraintLayoutSendApproval;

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

  /**
   * Typed as ExoPlayer's PlayerView, so this class cannot load without that library on the
   * classpath.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewButtonDelete;

  @NonNull
  public final TextView textViewButtonIncele;

  @NonNull
  public final TextView textViewVideoProcess;

  /**
   * The fourteen view parameters follow the alphabetical order of the field names, not the layout
   * order; a subclass must pass each view in the matching position or the casts it makes will
   * store the wrong view. _localFieldCount is the number of observed fields, and the shown
   * subclass passes 0.
   */
  protected FragmentProfileStoryPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline avatarGuideline, Guideline buttonGuideline,
      ConstraintLayout constraintLayoutDelete, ConstraintLayout constraintLayoutSendApproval,
      Guideline erkekBottomGuideline, Guideline erkekTopGuideline, ImageView imageViewBack,
      LinearLayout linearLayoutLoading, Guideline logoGuideline, PlayerView playerView,
      ProgressBar progressBar, TextView textViewButtonDelete, TextView textViewButtonIncele,
      TextView textViewVideoProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.buttonGuideline = buttonGuideline;
    this.constraintLayoutDelete = constraintLayoutDelete;
    this.constraintLayoutSendApproval = constraintLayoutSendApproval;
    this.erkekBottomGuideline = erkekBottomGuideline;
    this.erkekTopGuideline = erkekTopGuideline;
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.logoGuideline = logoGuideline;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.textViewButtonDelete = textViewButtonDelete;
    this.textViewButtonIncele = textViewButtonIncele;
    this.textViewVideoProcess = textViewVideoProcess;
  }

  @NonNull
  public static FragmentProfileStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view becomes a child of root. When it is false, root
    // only supplies layout parameters, and the caller adds the view, as a fragment's view creation
    // usually does.
    return ViewDataBinding.<FragmentProfileStoryPreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_story_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileStoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileStoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's top-level layout_ attributes are not
    // resolved against any container.
    return ViewDataBinding.<FragmentProfileStoryPreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_story_preview, null, false, component);
  }

  public static FragmentProfileStoryPreviewBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileStoryPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the cast narrows it. The view must be the root
    // of fragment_profile_story_preview for the result to be this type.
    return (FragmentProfileStoryPreviewBinding)bind(component, view, R.layout.fragment_profile_story_preview);
  }
}
