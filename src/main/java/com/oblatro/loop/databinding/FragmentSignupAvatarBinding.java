package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Binding for fragment_signup_avatar: the avatar image that opens the picker and the continue
 * button.
 */
public abstract class FragmentSignupAvatarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ImageView imageViewAvatar;

  /**
   * Fields are assigned once, in alphabetical order.
   */
  protected FragmentSignupAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonContinue, ImageView imageViewAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.imageViewAvatar = imageViewAvatar;
  }

  @NonNull
  public static FragmentSignupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_signup_avatar through inflateInternal. The layout id decides which
   * binding class the mapper builds, so the result is always a FragmentSignupAvatarBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentSignupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupAvatarBinding>inflateInternal(inflater, R.layout.fragment_signup_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupAvatarBinding>inflateInternal(inflater, R.layout.fragment_signup_avatar, null, false, component);
  }

  public static FragmentSignupAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_signup_avatar; its tag is what the mapper checks.
    return (FragmentSignupAvatarBinding)bind(component, view, R.layout.fragment_signup_avatar);
  }
}
