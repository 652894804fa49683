package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Binding for fragment_profile_edit: the avatar, the name field with its change link, the read-only
 * gender and country fields with the country flag, the update button and the linearLayoutSpinKit
 * overlay shown while saving.
 */
public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final EditText editTextCountry;

  @NonNull
  public final EditText editTextGender;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewCountryFlag;

  @NonNull
  public final LinearLayout linearLayoutSpinKit;

  @NonNull
  public final TextView textViewChangeName;

  /**
   * Parameters follow the alphabetical field order; three of them are EditTexts.
   */
  protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonUpdate, EditText editTextCountry, EditText editTextGender,
      EditText editTextName, ImageView imageViewAvatar, ImageView imageViewBack,
      ImageView imageViewCountryFlag, LinearLayout linearLayoutSpinKit,
      TextView textViewChangeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdate = buttonUpdate;
    this.editTextCountry = editTextCountry;
    this.editTextGender = editTextGender;
    this.editTextName = editTextName;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.imageViewCountryFlag = imageViewCountryFlag;
    this.linearLayoutSpinKit = linearLayoutSpinKit;
    this.textViewChangeName = textViewChangeName;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_profile_edit through inflateInternal. The layout id decides which
   * binding class the mapper builds, so the result is always a FragmentProfileEditBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_profile_edit; its tag is what the mapper checks.
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}
