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
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

/**
 * Binding for fragment_profile_reference_girl_revenue: the avatar and name of the referring girl,
 * the list of referenced girls' revenue, a back button and the loading overlay.
 */
public abstract class FragmentProfileReferenceGirlRevenueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final RecyclerView recyclerViewReference;

  @NonNull
  public final TextView textViewName;

  /**
   * Parameters follow the alphabetical field order.
   */
  protected FragmentProfileReferenceGirlRevenueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewAvatar, ImageView imageViewBack,
      LinearLayout linearLayoutLoading, RecyclerView recyclerViewReference, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.recyclerViewReference = recyclerViewReference;
    this.textViewName = textViewName;
  }

  @NonNull
  public static FragmentProfileReferenceGirlRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_profile_reference_girl_revenue through inflateInternal. The layout
   * id decides which binding class the mapper builds, so the result is always a
   * FragmentProfileReferenceGirlRevenueBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileReferenceGirlRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileReferenceGirlRevenueBinding>inflateInternal(inflater, R.layout.fragment_profile_reference_girl_revenue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileReferenceGirlRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileReferenceGirlRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileReferenceGirlRevenueBinding>inflateInternal(inflater, R.layout.fragment_profile_reference_girl_revenue, null, false, component);
  }

  public static FragmentProfileReferenceGirlRevenueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileReferenceGirlRevenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_profile_reference_girl_revenue; its tag is what the mapper checks.
    return (FragmentProfileReferenceGirlRevenueBinding)bind(component, view, R.layout.fragment_profile_reference_girl_revenue);
  }
}
