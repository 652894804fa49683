package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_popular_users: the grid of popular users, the close image and the
 * loading overlay.
 */
public abstract class FragmentDialogPopularUsersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final RecyclerView recyclerViewPopular;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  /**
   * Parameters follow alphabetical field order. FragmentDialogPopularUsersBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogPopularUsersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewClose, LinearLayout linearLayoutLoading,
      RecyclerView recyclerViewPopular, RelativeLayout relativeLayoutFakeClickable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.linearLayoutLoading = linearLayoutLoading;
    this.recyclerViewPopular = recyclerViewPopular;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
  }

  @NonNull
  public static FragmentDialogPopularUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPopularUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPopularUsersBinding>inflateInternal(inflater, R.layout.fragment_dialog_popular_users, null, false, component);
  }

  @NonNull
  public static FragmentDialogPopularUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPopularUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPopularUsersBinding>inflateInternal(inflater, R.layout.fragment_dialog_popular_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPopularUsersBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_popular_users.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPopularUsersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogPopularUsersBinding)bind(component, view, R.layout.fragment_dialog_popular_users);
  }
}
