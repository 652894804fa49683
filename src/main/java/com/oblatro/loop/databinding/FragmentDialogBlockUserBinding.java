package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblatro.loop.R;

/**
 * Views of fragment_dialog_block_user: the three report reasons (each a clickable row with a check
 * image), the report button and the close image, all on the relativeLayoutFakeClickable card.
 */
public abstract class FragmentDialogBlockUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonBildir;

  @NonNull
  public final ConstraintLayout constraintLayoutEngelle;

  @NonNull
  public final ConstraintLayout constraintLayoutSpam;

  @NonNull
  public final ConstraintLayout constraintLayoutUygunsuzIcerik;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewEngelle;

  @NonNull
  public final ImageView imageViewSpam;

  @NonNull
  public final ImageView imageViewUygunsuzIcerik;

  @NonNull
  public final RelativeLayout relativeLayoutFakeClickable;

  /**
   * Parameters follow alphabetical field order. FragmentDialogBlockUserBindingImpl supplies its
   * bindings[] slots in this same sequence, so both must change together.
   */
  protected FragmentDialogBlockUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonBildir, ConstraintLayout constraintLayoutEngelle,
      ConstraintLayout constraintLayoutSpam, ConstraintLayout constraintLayoutUygunsuzIcerik,
      ImageView imageViewClose, ImageView imageViewEngelle, ImageView imageViewSpam,
      ImageView imageViewUygunsuzIcerik, RelativeLayout relativeLayoutFakeClickable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBildir = buttonBildir;
    this.constraintLayoutEngelle = constraintLayoutEngelle;
    this.constraintLayoutSpam = constraintLayoutSpam;
    this.constraintLayoutUygunsuzIcerik = constraintLayoutUygunsuzIcerik;
    this.imageViewClose = imageViewClose;
    this.imageViewEngelle = imageViewEngelle;
    this.imageViewSpam = imageViewSpam;
    this.imageViewUygunsuzIcerik = imageViewUygunsuzIcerik;
    this.relativeLayoutFakeClickable = relativeLayoutFakeClickable;
  }

  @NonNull
  public static FragmentDialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved and the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogBlockUserBinding>inflateInternal(inflater, R.layout.fragment_dialog_block_user, null, false, component);
  }

  @NonNull
  public static FragmentDialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The future parent is passed so its layout params apply, even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogBlockUserBinding>inflateInternal(inflater, R.layout.fragment_dialog_block_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBlockUserBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_dialog_block_user.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBlockUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogBlockUserBinding)bind(component, view, R.layout.fragment_dialog_block_user);
  }
}
