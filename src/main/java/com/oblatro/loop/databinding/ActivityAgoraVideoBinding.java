/*
 * Holds the views of the activity_agora_video layout as final fields, among them two FrameLayouts,
 * a Chronometer, an EditText, three RecyclerViews, a Lottie animation and an ExoPlayer PlayerView.
 * It offers static factories that inflate that layout or attach to a tree already inflated from
 * it. The factories without a component fetch DataBindingUtil's default component and hand it to
 * their Object-taking overloads, which call ViewDataBinding with R.layout.activity_agora_video.
 * Instances come only from a subclass, which supplies every view through the protected
 * constructor.
 */
package com.oblatro.loop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.oblatro.loop.R;

public abstract class ActivityAgoraVideoBinding extends ViewDataBinding {
  /**
   * A Guideline draws nothing and only anchors constraints; its position can still be moved at run
   * time with setGuidelinePercent or setGuidelineBegin.
   */
  @NonNull
  public final Guideline avatarGuideline;

  @NonNull
  public final AppCompatButton buttonPaymentNo;

  @NonNull
  public final AppCompatButton buttonPaymentYes;

  @NonNull
  public final AppCompatButton buttonPrivateCallingAccept;

  @NonNull
  public final AppCompatButton buttonPrivateCallingReject;

  /**
   * The Chronometer counts from its base time only after start is called; this class stores the
   * reference and never starts or stops it.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout constraintLayoutAddFavorite;

  @NonNull
  public final ConstraintLayout constraintLayoutAddFriend;

  @NonNull
  public final ConstraintLayout constraintLayoutBlockUser;

  @NonNull
  public final ConstraintLayout constraintLayoutBlurDisable;

  @NonNull
  public final ConstraintLayout constraintLayoutChronometer;

  @NonNull
  public final ConstraintLayout constraintLayoutCloseButton;

  @NonNull
  public final ConstraintLayout constraintLayoutCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutGercekUser;

  @NonNull
  public final ConstraintLayout constraintLayoutGercekUserBuyedTotalCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutGercekUserCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutMessageButton;

  @NonNull
  public final ConstraintLayout constraintLayoutRevenueCoin;

  @NonNull
  public final ConstraintLayout constraintLayoutSendingGift;

  /**
   * The only EditText in the binding; this class never reads or sets its text.
   */
  @NonNull
  public final EditText editTextMessage;

  /**
   * Both FrameLayouts arrive exactly as inflated; the binding adds no children to them.
   */
  @NonNull
  public final FrameLayout frameLayoutLocalVideo;

  @NonNull
  public final FrameLayout frameLayoutTargetVideo;

  /**
   * Typed RecyclerView, not GridView: it shows nothing until callers set a LayoutManager, such as
   * a GridLayoutManager, and an adapter.
   */
  @NonNull
  public final RecyclerView gridViewGift;

  @NonNull
  public final ImageButton imageButtonSendMessage;

  @NonNull
  public final ImageButton imageButtonTranslater;

  @NonNull
  public final ImageView imageViewAvatarMiniGercekUser;

  @NonNull
  public final ImageView imageViewBlur;

  @NonNull
  public final ImageView imageViewCoin;

  @NonNull
  public final ImageView imageViewGercekUserBuyedTotalCoin;

  @NonNull
  public final ImageView imageViewGercekUserCoin;

  @NonNull
  public final ImageView imageViewGift;

  @NonNull
  public final ImageView imageViewGiftLayoutClose;

  @NonNull
  public final ImageView imageViewPaymentLayoutClose;

  @NonNull
  public final ImageView imageViewPrivateCallingLayoutClose;

  @NonNull
  public final ImageView imageViewPrivateCallingTargetUser;

  @NonNull
  public final ImageView imageViewRevenueCoin;

  @NonNull
  public final LinearLayout linearLayoutGift;

  @NonNull
  public final LinearLayout linearLayoutGiftGercekUser;

  @NonNull
  public final LinearLayout linearLayoutMessage;

  @NonNull
  public final LinearLayout linearLayoutPayment;

  @NonNull
  public final LinearLayout linearLayoutPaymentQuestion;

  @NonNull
  public final LinearLayout linearLayoutPrivateCalling;

  /**
   * LottieAnimationView from the com.airbnb.lottie library; the binding neither loads a
   * composition into it nor plays it.
   */
  @NonNull
  public final LottieAnimationView lottieSendMessageLoading;

  /**
   * ExoPlayer's PlayerView renders nothing until a Player is attached with setPlayer, and the
   * binding attaches none.
   */
  @NonNull
  public final PlayerView playerViewFakeUser;

  /**
   * Like gridViewGift, this RecyclerView and recyclerViewPaymentPackage need a LayoutManager and
   * an adapter from the caller before they display items.
   */
  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final RecyclerView recyclerViewPaymentPackage;

  @NonNull
  public final RelativeLayout relativeLayoutPrivate;

  @NonNull
  public final TextView textViewCallingUsernameGercekUser;

  @NonNull
  public final TextView textViewCoinValue;

  @NonNull
  public final TextView textViewGercekUserBuyedTotalCoinValue;

  @NonNull
  public final TextView textViewGercekUserCoinValue;

  @NonNull
  public final TextView textViewPrivateCalling;

  @NonNull
  public final TextView textViewRevenueCoinValue;

  /**
   * Parameters run in alphabetical order of the field names, and the subclass must pass its views
   * in exactly that order. Swapping two parameters of the same type, such as buttonPaymentNo and
   * buttonPaymentYes, would still compile yet bind the wrong view to each field. _localFieldCount
   * is the number of observable fields the base class must watch.
   */
  protected ActivityAgoraVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline avatarGuideline, AppCompatButton buttonPaymentNo, AppCompatButton buttonPaymentYes,
      AppCompatButton buttonPrivateCallingAccept, AppCompatButton buttonPrivateCallingReject,
      Chronometer chronometer, ConstraintLayout constraintLayoutAddFavorite,
      ConstraintLayout constraintLayoutAddFriend, ConstraintLayout constraintLayoutBlockUser,
      ConstraintLayout constraintLayoutBlurDisable, ConstraintLayout constraintLayoutChronometer,
      ConstraintLayout constraintLayoutCloseButton, ConstraintLayout constraintLayoutCoin,
      ConstraintLayout constraintLayoutGercekUser,
      ConstraintLayout constraintLayoutGercekUserBuyedTotalCoin,
      ConstraintLayout constraintLayoutGercekUserCoin,
      ConstraintLayout constraintLayoutMessageButton, ConstraintLayout constraintLayoutRevenueCoin,
      ConstraintLayout constraintLayoutSendingGift, EditText editTextMessage,
      FrameLayout frameLayoutLocalVideo, FrameLayout frameLayoutTargetVideo,
      RecyclerView gridViewGift, ImageButton imageButtonSendMessage,
      ImageButton imageButtonTranslater, ImageView imageViewAvatarMiniGercekUser,
      ImageView imageViewBlur, ImageView imageViewCoin,
      ImageView imageViewGercekUserBuyedTotalCoin, ImageView imageViewGercekUserCoin,
      ImageView imageViewGift, ImageView imageViewGiftLayoutClose,
      ImageView imageViewPaymentLayoutClose, ImageView imageViewPrivateCallingLayoutClose,
      ImageView imageViewPrivateCallingTargetUser, ImageView imageViewRevenueCoin,
      LinearLayout linearLayoutGift, LinearLayout linearLayoutGiftGercekUser,
      LinearLayout linearLayoutMessage, LinearLayout linearLayoutPayment,
      LinearLayout linearLayoutPaymentQuestion, LinearLayout linearLayoutPrivateCalling,
      LottieAnimationView lottieSendMessageLoading, PlayerView playerViewFakeUser,
      RecyclerView recyclerViewMessage, RecyclerView recyclerViewPaymentPackage,
      RelativeLayout relativeLayoutPrivate, TextView textViewCallingUsernameGercekUser,
      TextView textViewCoinValue, TextView textViewGercekUserBuyedTotalCoinValue,
      TextView textViewGercekUserCoinValue, TextView textViewPrivateCalling,
      TextView textViewRevenueCoinValue) {
    // Java requires the base constructor to run before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one parameter into the field of the same name; leaving one out fails
    // compilation, since every field is final and must be assigned exactly once.
    this.avatarGuideline = avatarGuideline;
    this.buttonPaymentNo = buttonPaymentNo;
    this.buttonPaymentYes = buttonPaymentYes;
    this.buttonPrivateCallingAccept = buttonPrivateCallingAccept;
    this.buttonPrivateCallingReject = buttonPrivateCallingReject;
    this.chronometer = chronometer;
    this.constraintLayoutAddFavorite = constraintLayoutAddFavorite;
    this.constraintLayoutAddFriend = constraintLayoutAddFriend;
    this.constraintLayoutBlockUser = constraintLayoutBlockUser;
    this.constraintLayoutBlurDisable = constraintLayoutBlurDisable;
    this.constraintLayoutChronometer = constraintLayoutChronometer;
    this.constraintLayoutCloseButton = constraintLayoutCloseButton;
    this.constraintLayoutCoin = constraintLayoutCoin;
    this.constraintLayoutGercekUser = constraintLayoutGercekUser;
    this.constraintLayoutGercekUserBuyedTotalCoin = constraintLayoutGercekUserBuyedTotalCoin;
    this.constraintLayoutGercekUserCoin = constraintLayoutGercekUserCoin;
    this.constraintLayoutMessageButton = constraintLayoutMessageButton;
    this.constraintLayoutRevenueCoin = constraintLayoutRevenueCoin;
    this.constraintLayoutSendingGift = constraintLayoutSendingGift;
    this.editTextMessage = editTextMessage;
    this.frameLayoutLocalVideo = frameLayoutLocalVideo;
    this.frameLayoutTargetVideo = frameLayoutTargetVideo;
    this.gridViewGift = gridViewGift;
    this.imageButtonSendMessage = imageButtonSendMessage;
    this.imageButtonTranslater = imageButtonTranslater;
    this.imageViewAvatarMiniGercekUser = imageViewAvatarMiniGercekUser;
    this.imageViewBlur = imageViewBlur;
    this.imageViewCoin = imageViewCoin;
    this.imageViewGercekUserBuyedTotalCoin = imageViewGercekUserBuyedTotalCoin;
    this.imageViewGercekUserCoin = imageViewGercekUserCoin;
    this.imageViewGift = imageViewGift;
    this.imageViewGiftLayoutClose = imageViewGiftLayoutClose;
    this.imageViewPaymentLayoutClose = imageViewPaymentLayoutClose;
    this.imageViewPrivateCallingLayoutClose = imageViewPrivateCallingLayoutClose;
    this.imageViewPrivateCallingTargetUser = imageViewPrivateCallingTargetUser;
    this.imageViewRevenueCoin = imageViewRevenueCoin;
    this.linearLayoutGift = linearLayoutGift;
    this.linearLayoutGiftGercekUser = linearLayoutGiftGercekUser;
    this.linearLayoutMessage = linearLayoutMessage;
    this.linearLayoutPayment = linearLayoutPayment;
    this.linearLayoutPaymentQuestion = linearLayoutPaymentQuestion;
    this.linearLayoutPrivateCalling = linearLayoutPrivateCalling;
    this.lottieSendMessageLoading = lottieSendMessageLoading;
    this.playerViewFakeUser = playerViewFakeUser;
    this.recyclerViewMessage = recyclerViewMessage;
    this.recyclerViewPaymentPackage = recyclerViewPaymentPackage;
    this.relativeLayoutPrivate = relativeLayoutPrivate;
    this.textViewCallingUsernameGercekUser = textViewCallingUsernameGercekUser;
    this.textViewCoinValue = textViewCoinValue;
    this.textViewGercekUserBuyedTotalCoinValue = textViewGercekUserBuyedTotalCoinValue;
    this.textViewGercekUserCoinValue = textViewGercekUserCoinValue;
    this.textViewPrivateCalling = textViewPrivateCalling;
    this.textViewRevenueCoinValue = textViewRevenueCoinValue;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, a non-null root only lends its
   * layout parameters, per LayoutInflater.
   */
  @NonNull
  public static ActivityAgoraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, or null if
    // nothing was stored, and it is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agora_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgoraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_agora_video through DataBindingUtil and casts the binding
    // it gets back to this type.
    return ViewDataBinding.<ActivityAgoraVideoBinding>inflateInternal(inflater, R.layout.activity_agora_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, reaching inflateInternal with the same arguments as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityAgoraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agora_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgoraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgoraVideoBinding>inflateInternal(inflater, R.layout.activity_agora_video, null, false, component);
  }

  /**
   * Binds an already-inflated tree instead of inflating; the view passed in should be the root of
   * an activity_agora_video tree.
   */
  public static ActivityAgoraVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAgoraVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed ViewDataBinding, so the result is cast to this layout's binding type.
    return (ActivityAgoraVideoBinding)bind(component, view, R.layout.activity_agora_video);
  }
}
