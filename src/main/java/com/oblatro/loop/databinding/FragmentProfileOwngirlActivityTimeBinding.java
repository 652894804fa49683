package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

/**
 * Binding for fragment_profile_owngirl_activity_time: a back button and the list of activity
 * reports.
 */
public abstract class FragmentProfileOwngirlActivityTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerViewActivityTime;

  /**
   * Both views are assigned once here, in alphabetical order.
   */
  protected FragmentProfileOwngirlActivityTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBack, RecyclerView recyclerViewActivityTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.recyclerViewActivityTime = recyclerViewActivityTime;
  }

  @NonNull
  public static FragmentProfileOwngirlActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_profile_owngirl_activity_time through inflateInternal. The layout id
   * decides which binding class the mapper builds, so the result is always a
   * FragmentProfileOwngirlActivityTimeBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileOwngirlActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileOwngirlActivityTimeBinding>inflateInternal(inflater, R.layout.fragment_profile_owngirl_activity_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileOwngirlActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileOwngirlActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileOwngirlActivityTimeBinding>inflateInternal(inflater, R.layout.fragment_profile_owngirl_activity_time, null, false, component);
  }

  public static FragmentProfileOwngirlActivityTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileOwngirlActivityTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_profile_owngirl_activity_time; its tag is what the mapper checks.
    return (FragmentProfileOwngirlActivityTimeBinding)bind(component, view, R.layout.fragment_profile_owngirl_activity_time);
  }
}
