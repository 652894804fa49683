/*
 * Holds typed, non-null references to each view of the fragment_home layout that the binding
 * exposes, so callers reach them as fields instead of looking them up by id. The static inflate
 * and bind factories pass the layout resource and an optional binding component to
 * ViewDataBinding. That base class builds the binding, and the protected constructor receives the
 * views it has located. Overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one, so both paths end in the same
 * ViewDataBinding call.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.airbnb.lottie.LottieAnimationView;
import com.oblatro.loop.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Abstract, so the inflation path supplies the concrete subclass. Every field is public final and
 * assigned once in the constructor, so a reference cannot be swapped after binding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Guideline fields come in pairs, such as this one and avatarGuidelineOwngirl. Each member of a
   * pair is a distinct view and must be reached through its own field.
   */
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final Guideline avatarGuidelineOwngirl;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottomGuidelineOwngirl;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final Guideline buttonGuidelineOwngirl;

  /**
   * Typed as the library's CameraView rather than a plain View, so that class's API is available
   * on this field without a cast.
   */
  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final ConstraintLayout constraintLayoutAvatar;

  @NonNull
  public final ConstraintLayout constraintLayoutBlockedUser;

  @NonNull
  public final ConstraintLayout constraintLayoutBlockedUserErkek;

  @NonNull
  public final ConstraintLayout constraintLayoutCameraFilter;

  @NonNull
  public final ConstraintLayout constraintLayoutCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutCoinPlus;

  @NonNull
  public final ConstraintLayout constraintLayoutFavoriteOwnGirl;

  @NonNull
  public final ConstraintLayout constraintLayoutLoopModeMain;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ConstraintLayout constraintLayoutMatchingPulse;

  @NonNull
  public final ConstraintLayout constraintLayoutMessagesOwnGirl;

  @NonNull
  public final ConstraintLayout constraintLayoutMyFriends;

  @NonNull
  public final ConstraintLayout constraintLayoutMyFriendsOwnGirl;

  @NonNull
  public final ConstraintLayout constraintLayoutOwnGirl;

  @NonNull
  public final ConstraintLayout constraintLayoutProfile;

  @NonNull
  public final ConstraintLayout constraintLayoutRahatsizEtmeModeMain;

  @NonNull
  public final ConstraintLayout constraintLayoutSearchUser;

  @NonNull
  public final ConstraintLayout constraintLayoutTaskAwardPackage;

  @NonNull
  public final ImageView imageViewAvatarMini;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final ImageView imageViewLoopModeTextArea;

  @NonNull
  public final ImageView imageViewRahatsizEtmeModeTextArea;

  @NonNull
  public final ImageView imageViewSwitchLoopMode;

  @NonNull
  public final ImageView imageViewSwitchRahatsizEtmeMode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftGuidelineOwngirl;

  @NonNull
  public final LinearLayout linearLayoutBottomButtons;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final Guideline logoGuidelineOwngirl;

  /**
   * Typed as LottieAnimationView so animation calls need no cast; the binding itself only keeps
   * the reference.
   */
  @NonNull
  public final LottieAnimationView lottieCirclePulse;

  @NonNull
  public final LottieAnimationView lottieCirclePulseOwnGirl;

  @NonNull
  public final LottieAnimationView lottieRewardAds;

  @NonNull
  public final RelativeLayout relativeLayoutFilter;

  @NonNull
  public final RelativeLayout relativeLayoutFirstWhiteArea;

  @NonNull
  public final RelativeLayout relativeLayoutMessages;

  @NonNull
  public final RelativeLayout relativeLayoutPopular;

  @NonNull
  public final RelativeLayout relativeLayoutProfile;

  @NonNull
  public final RelativeLayout relativeLayoutSecondWhiteArea;

  @NonNull
  public final RelativeLayout relativeLayoutStory;

  @NonNull
  public final RelativeLayout relativeLayoutThirdWhiteArea;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightGuidelineOwngirl;

  @NonNull
  public final TextView textViewCoinValue;

  @NonNull
  public final TextView textViewMatching;

  @NonNull
  public final TextView textViewStartMatching;

  /**
   * The view parameters after _localFieldCount follow the field declarations in alphabetical
   * order, and a subclass must pass views in exactly that order. Two same-typed arguments swapped,
   * for example leftGuideline and rightGuideline, would still compile but would bind each field to
   * the other's view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, Guideline avatarGuidelineOwngirl, Guideline bottomGuideline,
      Guideline bottomGuidelineOwngirl, Guideline buttonGuideline,
      Guideline buttonGuidelineOwngirl, CameraView cameraPreview,
      ConstraintLayout constraintLayoutAvatar, ConstraintLayout constraintLayoutBlockedUser,
      ConstraintLayout constraintLayoutBlockedUserErkek,
      ConstraintLayout constraintLayoutCameraFilter, ConstraintLayout constraintLayoutCoin,
      ConstraintLayout constraintLayoutCoinPlus, ConstraintLayout constraintLayoutFavoriteOwnGirl,
      ConstraintLayout constraintLayoutLoopModeMain, ConstraintLayout constraintLayoutMain,
      ConstraintLayout constraintLayoutMatchingPulse,
      ConstraintLayout constraintLayoutMessagesOwnGirl, ConstraintLayout constraintLayoutMyFriends,
      ConstraintLayout constraintLayoutMyFriendsOwnGirl, ConstraintLayout constraintLayoutOwnGirl,
      ConstraintLayout constraintLayoutProfile,
      ConstraintLayout constraintLayoutRahatsizEtmeModeMain,
      ConstraintLayout constraintLayoutSearchUser,
      ConstraintLayout constraintLayoutTaskAwardPackage, ImageView imageViewAvatarMini,
      ImageView imageViewClose, ImageView imageViewCoin, ImageView imageViewLoopModeTextArea,
      ImageView imageViewRahatsizEtmeModeTextArea, ImageView imageViewSwitchLoopMode,
      ImageView imageViewSwitchRahatsizEtmeMode, Guideline leftGuideline,
      Guideline leftGuidelineOwngirl, LinearLayout linearLayoutBottomButtons,
      Guideline logoGuideline, Guideline logoGuidelineOwngirl,
      LottieAnimationView lottieCirclePulse, LottieAnimationView lottieCirclePulseOwnGirl,
      LottieAnimationView lottieRewardAds, RelativeLayout relativeLayoutFilter,
      RelativeLayout relativeLayoutFirstWhiteArea, RelativeLayout relativeLayoutMessages,
      RelativeLayout relativeLayoutPopular, RelativeLayout relativeLayoutProfile,
      RelativeLayout relativeLayoutSecondWhiteArea, RelativeLayout relativeLayoutStory,
      RelativeLayout relativeLayoutThirdWhiteArea, Guideline rightGuideline,
      Guideline rightGuidelineOwngirl, TextView textViewCoinValue, TextView textViewMatching,
      TextView textViewStartMatching) {
    // ViewDataBinding keeps the binding component, the root view and the count of observable local
    // fields; FragmentHomeBindingImpl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the field of the same name; the
    // @NonNull promise holds only if the caller supplied a non-null view.
    this.avatarGuideline = avatarGuideline;
    this.avatarGuidelineOwngirl = avatarGuidelineOwngirl;
    this.bottomGuideline = bottomGuideline;
    this.bottomGuidelineOwngirl = bottomGuidelineOwngirl;
    this.buttonGuideline = buttonGuideline;
    this.buttonGuidelineOwngirl = buttonGuidelineOwngirl;
    this.cameraPreview = cameraPreview;
    this.constraintLayoutAvatar = constraintLayoutAvatar;
    this.constraintLayoutBlockedUser = constraintLayoutBlockedUser;
    this.constraintLayoutBlockedUserErkek = constraintLayoutBlockedUserErkek;
    this.constraintLayoutCameraFilter = constraintLayoutCameraFilter;
    this.constraintLayoutCoin = constraintLayoutCoin;
    this.constraintLayoutCoinPlus = constraintLayoutCoinPlus;
    this.constraintLayoutFavoriteOwnGirl = constraintLayoutFavoriteOwnGirl;
    this.constraintLayoutLoopModeMain = constraintLayoutLoopModeMain;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutMatchingPulse = constraintLayoutMatchingPulse;
    this.constraintLayoutMessagesOwnGirl = constraintLayoutMessagesOwnGirl;
    this.constraintLayoutMyFriends = constraintLayoutMyFriends;
    this.constraintLayoutMyFriendsOwnGirl = constraintLayoutMyFriendsOwnGirl;
    this.constraintLayoutOwnGirl = constraintLayoutOwnGirl;
    this.constraintLayoutProfile = constraintLayoutProfile;
    this.constraintLayoutRahatsizEtmeModeMain = constraintLayoutRahatsizEtmeModeMain;
    this.constraintLayoutSearchUser = constraintLayoutSearchUser;
    this.constraintLayoutTaskAwardPackage = constraintLayoutTaskAwardPackage;
    this.imageViewAvatarMini = imageViewAvatarMini;
    this.imageViewClose = imageViewClose;
    this.imageViewCoin = imageViewCoin;
    this.imageViewLoopModeTextArea = imageViewLoopModeTextArea;
    this.imageViewRahatsizEtmeModeTextArea = imageViewRahatsizEtmeModeTextArea;
    this.imageViewSwitchLoopMode = imageViewSwitchLoopMode;
    this.imageViewSwitchRahatsizEtmeMode = imageViewSwitchRahatsizEtmeMode;
    this.leftGuideline = leftGuideline;
    this.leftGuidelineOwngirl = leftGuidelineOwngirl;
    this.linearLayoutBottomButtons = linearLayoutBottomButtons;
    this.logoGuideline = logoGuideline;
    this.logoGuidelineOwngirl = logoGuidelineOwngirl;
    this.lottieCirclePulse = lottieCirclePulse;
    this.lottieCirclePulseOwnGirl = lottieCirclePulseOwnGirl;
    this.lottieRewardAds = lottieRewardAds;
    this.relativeLayoutFilter = relativeLayoutFilter;
    this.relativeLayoutFirstWhiteArea = relativeLayoutFirstWhiteArea;
    this.relativeLayoutMessages = relativeLayoutMessages;
    this.relativeLayoutPopular = relativeLayoutPopular;
    this.relativeLayoutProfile = relativeLayoutProfile;
    this.relativeLayoutSecondWhiteArea = relativeLayoutSecondWhiteArea;
    this.relativeLayoutStory = relativeLayoutStory;
    this.relativeLayoutThirdWhiteArea = relativeLayoutThirdWhiteArea;
    this.rightGuideline = rightGuideline;
    this.rightGuidelineOwngirl = rightGuidelineOwngirl;
    this.textViewCoinValue = textViewCoinValue;
    this.textViewMatching = textViewMatching;
    this.textViewStartMatching = textViewStartMatching;
  }

  /**
   * The root is added to parent only when attachToParent is true. A parent given with false still
   * lets the inflater build the root's layout params from that parent. The default component is
   * then filled in and the call goes to the four-argument overload.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload accepts an explicit binding component. inflateInternal inflates
   * R.layout.fragment_home and returns the binding ViewDataBinding creates for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore have no parent to resolve
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag are what the single-argument inflate relies on. A non-null
    // parent here would change how the root's layout params are built.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated fragment_home layout. The default
   * component is filled in, as it is for inflate.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding that matches
    // R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
