/*
 * Holds typed references to the views of the fragment_search_user layout: an EditText named
 * editTextReferenceCode, two ImageButtons, avatar and back images, three ConstraintLayout
 * containers and three LinearLayouts. It also offers static factories that inflate that layout or
 * bind a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_search_user. The
 * protected constructor receives the views from FragmentSearchUserBindingImpl, which collects them
 * from the layout.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final ConstraintLayout constraintLayoutAddToFriend;

  @NonNull
  public final ConstraintLayout constraintLayoutCall;

  @NonNull
  public final ConstraintLayout constraintLayoutStepOne;

  /**
   * Exposed as a plain EditText; the layout binds no variable to it, so its text is read or set
   * directly through this field.
   */
  @NonNull
  public final EditText editTextReferenceCode;

  @NonNull
  public final ImageButton imageButtonSearch;

  @NonNull
  public final ImageButton imageButtonTranslater;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final LinearLayout linearLayoutMessage;

  @NonNull
  public final LinearLayout linearLayoutUser;

  @NonNull
  public final RelativeLayout relativeLayoutAvatar;

  @NonNull
  public final TextView textViewName;

  /**
   * The fourteen view parameters follow the alphabetical order of the field names, for example
   * constraintLayoutAddToFriend before constraintLayoutCall before constraintLayoutStepOne. A
   * subclass must pass views in exactly this order. _localFieldCount is the number of observed
   * fields; the shown subclass passes 0.
   */
  protected FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, ConstraintLayout constraintLayoutAddToFriend,
      ConstraintLayout constraintLayoutCall, ConstraintLayout constraintLayoutStepOne,
      EditText editTextReferenceCode, ImageButton imageButtonSearch,
      ImageButton imageButtonTranslater, ImageView imageViewAvatar, ImageView imageViewBack,
      LinearLayout linearLayoutLoading, LinearLayout linearLayoutMessage,
      LinearLayout linearLayoutUser, RelativeLayout relativeLayoutAvatar, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGuideline = avatarGuideline;
    this.constraintLayoutAddToFriend = constraintLayoutAddToFriend;
    this.constraintLayoutCall = constraintLayoutCall;
    this.constraintLayoutStepOne = constraintLayoutStepOne;
    this.editTextReferenceCode = editTextReferenceCode;
    this.imageButtonSearch = imageButtonSearch;
    this.imageButtonTranslater = imageButtonTranslater;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.linearLayoutLoading = linearLayoutLoading;
    this.linearLayoutMessage = linearLayoutMessage;
    this.linearLayoutUser = linearLayoutUser;
    this.relativeLayoutAvatar = relativeLayoutAvatar;
    this.textViewName = textViewName;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only provides
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the layout's top-level layout_ attributes
    // unresolved, because there is no container to interpret them.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }

  public static FragmentSearchUserBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it. The view must be the root of
    // fragment_search_user for the result to be this type.
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }
}
