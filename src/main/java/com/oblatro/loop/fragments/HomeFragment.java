/*
 * Runs the home screen, which shows one of two layouts depending on the stored user's matching
 * type: OWNGIRL gets its own layout, and every other type gets the main layout. onCreateView asks
 * the host activity to load data and may show an info or rating prompt. onResume reloads the saved
 * user, shows the coin balance and rebuilds the views. Matching runs as server polling loops: each
 * response either schedules another round through a Handler, or builds a User from the match and
 * starts a call, then logs analytics events. The loops share no queue or thread. They stop by
 * reading shared state: whether the bottom buttons are visible, the isEslesmeModSelected flag, and
 * which activity App reports as active. All navigation goes through the host activity cast to
 * HomeFragmentListener.
 */
package com.oblatro.loop.fragments;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.kimkevin.cachepot.CachePot;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.activities.agora.AgoraCallActivity;
import com.oblatro.loop.activities.agora.AgoraVideoActivity;
import com.oblatro.loop.databinding.FragmentHomeBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.messenger.App;
import com.oblatro.loop.messenger.helpers.StartCallHelperKt;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.matching.MatchingModel;
import com.oblatro.loop.process.MatchingController;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host must implement HomeFragmentListener, because getMainListener casts getActivity() to it.
 * The retry paths also cast the activity to HomeActivity and the application to App, so any other
 * host or application class throws ClassCastException on the first retry.
 */
public class HomeFragment extends Fragment {
    /**
     * Created in onCreateView and used by every method and callback for view access, including
     * server callbacks and delayed Handler tasks that run some time after the request was made.
     */
    private FragmentHomeBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Handle to the most recent zoom animation in the fake-avatar chain. Each step overwrites it,
     * so on pause the stop call reaches the newest animation.
     */
    private YoYo.YoYoString ropeFakeAvatar;
    /**
     * Handle to the current fade step of the start-matching label. The fade-in and fade-out
     * methods overwrite it with each step, and onPause stops it only while it is running.
     */
    private YoYo.YoYoString yoyoStartMatchingAnimator;
    /**
     * ImageViews the fake-avatar animation picks from at random. startVisibleFakeAnimator needs at
     * least one entry: with an empty list, getRandomNumber(0, -1) calls nextInt(0), which throws
     * IllegalArgumentException.
     */
    private List<ImageView> listImageViewFake = new ArrayList<>();
    /**
     * Ten drawable ids, one of which is placed on the chosen fake ImageView each cycle.
     * Arrays.asList gives a fixed-size list, so adding or removing entries at runtime throws
     * UnsupportedOperationException.
     */
    private List<Integer> listImageResourceFake = Arrays.asList(R.drawable.ic_user_1,
            R.drawable.ic_user_2, R.drawable.ic_user_3, R.drawable.ic_user_4,
            R.drawable.ic_user_5, R.drawable.ic_user_6, R.drawable.ic_user_7,
            R.drawable.ic_user_8, R.drawable.ic_user_9, R.drawable.ic_user_10);

    /**
     * isPauseFragment is set in onPause and cleared in onResume only when no coin warning is
     * pending; both animation chains read it to stop scheduling themselves. The two dialog flags
     * live on the fragment instance, so a second onCreateView on the same instance does not show
     * the info or rating prompt again.
     */
    private boolean isPauseFragment = false, isShowRatingDialog = false, isShowInfoDialog = false;
    /**
     * Reloaded from SharedPrefsHelper in onResume and in initViews. It is passed to every
     * controller call and is read inside their callbacks. onEvent changes its coin and saves it
     * back.
     */
    private User awsUser = null;
    /**
     * True while the OWNGIRL loop-mode switch is on. onMatchMode's delayed task and every delayed
     * round of processMatchingOwnGirlRepeatly check it and return when it is false. Both
     * rahatsizEtme toggles refuse to act while it is true.
     */
    private boolean isEslesmeModSelected = false;

    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself; passing true would attach it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // Called here on view creation and again from initViews on each resume that has no pending
        // coin warning.
        SmartAsyncPolicyHolder.INSTANCE.init(getContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // The popular-user list is requested every time the view is created, with no cache check,
        // unlike the gift coin values below.
        getMainListener().getListPopularUser();

        List<Integer> listGiftCoinValue = SharedPrefsHelper.getInstance(getContext()).getListGiftCoinValue();
        // A null list and an empty list both count as not cached, so the host is asked to fetch
        // the values in either case; otherwise the saved list is kept as is.
        if (listGiftCoinValue == null || listGiftCoinValue.size() == 0) {
            getMainListener().getListGiftCoinValue();
        }

        // The info popup takes precedence: when the saved info flag is set, the rating check in
        // the else branch is skipped for this call, even if the splash count would qualify.
        if (SharedPrefsHelper.getInstance(getContext()).isInfoPopupMessage() && !isShowInfoDialog) {
            isShowInfoDialog = true;
            getMainListener().showInfoEvent(SharedPrefsHelper.getInstance(getContext()).getInfoPopupMessageTitle(),
                    SharedPrefsHelper.getInstance(getContext()).getInfoPopupMessage());
        } else {
            int openedSplashCount = SharedPrefsHelper.getInstance(getContext()).getOpenedSplashCount();
            // The rating prompt is considered only when the splash-open count is a multiple of
            // five. For example, counts 5 and 10 pass and 7 does not; a count of 0 also passes,
            // because 0 % 5 == 0.
            if (!isShowRatingDialog && openedSplashCount % 5 == 0) {
                // This local variable shadows the field and does not update it. The saved user
                // must be non-null here, since isGivedRating is called on it directly.
                User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
                boolean isCanceledRatingFlag = SharedPrefsHelper.getInstance(getContext()).isCanceledRatingFlag();
                // Shown only if the user has neither given a rating nor cancelled the prompt.
                // isShowRatingDialog then blocks a repeat for this fragment instance.
                if (!awsUser.isGivedRating() && !isCanceledRatingFlag) {
                    isShowRatingDialog = true;
                    getMainListener().ratingWarningEvent();
                }
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        // The flag is set before the stop so that, once the fade chain reaches
        // startFadeInStartMatchingAnimator again, that method returns instead of starting another
        // cycle.
        isPauseFragment = true;
        if (yoyoStartMatchingAnimator != null && yoyoStartMatchingAnimator.isRunning()) {
            yoyoStartMatchingAnimator.stop();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. The register and unregister calls
        // must stay paired, because EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each resume first puts the matching controls back into the idle state with the bottom
     * buttons visible. processMatchingNew and processMatchingKizRepeatly treat visible bottom
     * buttons as their stop signal, so a resume also ends any of their pending retries.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
        binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
        binding.textViewMatching.setVisibility(View.GONE);
        binding.imageViewClose.setVisibility(View.GONE);

        // Reloaded so the coin text shows the latest value saved in preferences rather than
        // whatever the field held before the pause.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        binding.textViewCoinValue.setText(String.valueOf(awsUser.getCoin()));

        // pop takes the value out of CachePot, so the warning fires once per push. When it is "1",
        // the method returns early: isPauseFragment stays as onPause left it, initViews is skipped
        // and the mode checks below do not run.
        String isShowCoinWarning = (String) CachePot.getInstance().pop("isShowCoinWarning");
        if (isShowCoinWarning != null && isShowCoinWarning.equals("1")) {
            getMainListener().coinWarningEvent();
            return;
        } else {
            isPauseFragment = false;
            initViews();
        }

        // For OWNGIRL users, a saved phone-mode value of "0" forces loop mode off in both the UI
        // and the flag. If the flag is still true after that, onMatchMode is called again, which
        // schedules a new match request after its 2000 ms delay.
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
            if ("0".equals(SharedPrefsHelper.getInstance(getContext()).getIsOwnGirlPhoneModeActive())) {
                isEslesmeModSelected = false;
                binding.imageViewSwitchLoopMode.setImageResource(R.drawable.ic_loopmode_off);
                binding.imageViewLoopModeTextArea.setImageResource(R.drawable.ic_mode_off_area);
            }

            if (isEslesmeModSelected) {
                onMatchMode();
            }
        } else if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.ERKEK.toString())) {
            // For ERKEK users, the same idle-state visibilities set at the top of onResume are
            // applied again; no search is resumed.
            binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
            binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
            binding.textViewMatching.setVisibility(View.GONE);
            binding.imageViewClose.setVisibility(View.GONE);
        }
    }
    //endregion

    //region EventBus
    @Subscribe
    public void onEvent(String operation) {
        if (operation.equals("isMustGetUserCoin")) {
            UserController.getInstance(awsUser).getUser(awsUser, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object data) {
                    if (data != null) {
                        User user = (User) data;
                        if (user != null) {
                            awsUser.setCoin(user.getCoin());

                            // Saved before the text update so that the next onResume, which
                            // reloads from preferences, shows the same coin value.
                            SharedPrefsHelper.getInstance(getContext()).saveAwsUser(awsUser);

                            binding.textViewCoinValue.setText(String.valueOf(awsUser.getCoin()));
                        }
                    }
                }
            });
        }
    }
    //endregion

    private void initViews() {
        // Builds the layout that matches the user type and attaches every click listener. It runs
        // on each resume without a pending coin warning. setOnClickListener replaces the previous
        // listener, so repeated calls do not stack handlers.
        SmartAsyncPolicyHolder.INSTANCE.init(getContext());

        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        binding.textViewCoinValue.setText(String.valueOf(awsUser.getCoin()));

        // OWNGIRL users get the own-girl layout, and a saved rahatsizEtme value of "1" is applied
        // again through onRahatsizEtmeMode. That method resends the request to the server and does
        // nothing while eslesme mode is selected. The saved value must be non-null, since equals
        // is called on it.
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
            binding.constraintLayoutOwnGirl.setVisibility(View.VISIBLE);
            binding.constraintLayoutMain.setVisibility(View.GONE);

            if (SharedPrefsHelper.getInstance(getContext()).getIsOwnGirlRahatsizEtmeMode().equals("1")) {
                onRahatsizEtmeMode();
            }
        } else {
            // For every other type, the pulse animation is cancelled and hidden before the label
            // fade starts. startFadeInStartMatchingAnimator returns while the pulse is animating,
            // so reversing this order would leave the label without its blinking.
            binding.constraintLayoutMain.setVisibility(View.VISIBLE);
            binding.constraintLayoutOwnGirl.setVisibility(View.GONE);

            binding.lottieCirclePulse.cancelAnimation();
            binding.lottieCirclePulse.setVisibility(View.GONE);

            startFadeInStartMatchingAnimator();

            // Loads the user's profile avatar into the small avatar view; only this branch does
            // so, since the own-girl layout does not show that view.
            GlideUtilsKt.loadAttachImage(awsUser.getProfileAvatarUrl(), binding.imageViewAvatarMini, getContext());
        }

        // The coin area and the plus button both lead to the same host action.
        binding.constraintLayoutCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onCoinValueButtonClicked();
            }
        });
        binding.constraintLayoutCoinPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onCoinValueButtonClicked();
            }
        });

        binding.lottieRewardAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onRewardAdsButtonClicked();
            }
        });
        // The mini avatar and the profile area open the same profile screen; the own-girl profile
        // area further down does too.
        binding.imageViewAvatarMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onProfileButtonClicked();
            }
        });
        binding.relativeLayoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onProfileButtonClicked();
            }
        });
        binding.relativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onFilterButtonClicked();
            }
        });
        // Triggers the same host action that onMatchMode's delayed task calls, so a tap starts
        // own-girl matching at once instead of after the 2000 ms delay.
        binding.constraintLayoutAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onOwnGirlMatchClicked();
            }
        });

        // Closing returns the controls to idle. The visible bottom buttons then make pending
        // retries of processMatchingNew and processMatchingKizRepeatly return at their next
        // delayed check.
        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMatchingProcess();
            }
        });
        binding.relativeLayoutMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onMessagesButtonClicked();
            }
        });
        binding.relativeLayoutPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onPopularButtonClicked();
            }
        });
        binding.relativeLayoutStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onStoryButtonClicked();
            }
        });
        binding.constraintLayoutBlockedUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onBlockedUsersButtonClicked();
            }
        });
        binding.constraintLayoutBlockedUserErkek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onBlockedUsersButtonClicked();
            }
        });
        binding.constraintLayoutMyFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onMyFriendsButtonClicked();
            }
        });

        //owngirl clicks
        binding.constraintLayoutFavoriteOwnGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onFavoriteButtonClicked();
            }
        });

        binding.constraintLayoutMessagesOwnGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onMessagesButtonClicked();
            }
        });
        binding.constraintLayoutCameraFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only an info dialog built from two string resources; no filter screen is
                // opened from here.
                getMainListener().showInfoEvent(getString(R.string.uyari), getString(R.string.camera_filter_warning));
            }
        });
        binding.constraintLayoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onProfileButtonClicked();
            }
        });
        binding.constraintLayoutMyFriendsOwnGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onMyFriendsButtonClicked();
            }
        });

        binding.imageViewSwitchLoopMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the field rather than on a saved value, so the switch reflects the
                // state of this fragment instance only.
                if (isEslesmeModSelected) {
                    offMatchMode();
                } else {
                    onMatchMode();
                }
            }
        });
        binding.imageViewSwitchRahatsizEtmeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current state from preferences, not from a field. The saved value
                // changes only inside the server callbacks, so a second tap before the first
                // response arrives sends the same request again.
                if (SharedPrefsHelper.getInstance(getContext()).getIsOwnGirlRahatsizEtmeMode().equals("1"))
                    offRahatsizEtmeMode();
                else
                    onRahatsizEtmeMode();
            }
        });

        // Both of these hand the tap straight to the host with no local state change.
        binding.constraintLayoutTaskAwardPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onTaskAwardPackageButtonClicked();
            }
        });
        binding.constraintLayoutSearchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onSearchUserButtonClicked();
            }
        });
    }

    /**
     * Does nothing while eslesme mode is selected. Otherwise it sends "0" to the server, and the
     * icons, the saved value and the alpha all change only in the callback. The callback applies
     * them whatever data arrives, including null.
     */
    private void offRahatsizEtmeMode() {
        if (isEslesmeModSelected) {
            return;
        }

        MatchingController.getInstance(awsUser).rahatsizEtmeMode(awsUser, "0", new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object data) {
                binding.imageViewSwitchRahatsizEtmeMode.setImageResource(R.drawable.ic_gecemode_off);
                binding.imageViewRahatsizEtmeModeTextArea.setImageResource(R.drawable.ic_mode_off_area);
                SharedPrefsHelper.getInstance(getContext()).saveIsOwnGirlRahatsizEtmeMode("0");

                // Restores full opacity on the loop-mode area, undoing the 0.5 dim applied when
                // the mode was turned on.
                binding.constraintLayoutLoopModeMain.setAlpha(1);
            }
        });
    }

    /**
     * Does nothing while eslesme mode is selected, and onMatchMode returns while the saved value
     * is "1", so each of the two modes refuses to turn on while the other is on. The request sends
     * "1", and the UI and saved value update in the callback.
     */
    private void onRahatsizEtmeMode() {
        if (isEslesmeModSelected) {
            return;
        }

        MatchingController.getInstance(awsUser).rahatsizEtmeMode(awsUser, "1", new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object data) {
                binding.imageViewSwitchRahatsizEtmeMode.setImageResource(R.drawable.ic_gecemode_on);
                binding.imageViewRahatsizEtmeModeTextArea.setImageResource(R.drawable.ic_mode_on_area);
                SharedPrefsHelper.getInstance(getContext()).saveIsOwnGirlRahatsizEtmeMode("1");

                // Dims the loop-mode area to half opacity while this mode is on, matching
                // onMatchMode's early return on a saved "1".
                binding.constraintLayoutLoopModeMain.setAlpha(0.5f);
            }
        });
    }

    /**
     * Purely local: no server call is made. Clearing the flag makes onMatchMode's pending task and
     * any delayed round of processMatchingOwnGirlRepeatly return at their next check. The pulse
     * view is hidden and its animation cancelled.
     */
    private void offMatchMode() {
        binding.imageViewSwitchLoopMode.setImageResource(R.drawable.ic_loopmode_off);
        binding.imageViewLoopModeTextArea.setImageResource(R.drawable.ic_mode_off_area);
        isEslesmeModSelected = false;

        binding.constraintLayoutMatchingPulse.setVisibility(View.GONE);
        binding.lottieCirclePulseOwnGirl.cancelAnimation();

        binding.constraintLayoutRahatsizEtmeModeMain.setAlpha(1);
    }

    private void onMatchMode() {
        // Blocked while the saved rahatsizEtme value is "1"; the switch icon and flag then stay
        // off.
        if (SharedPrefsHelper.getInstance(getContext()).getIsOwnGirlRahatsizEtmeMode().equals("1")) {
            return;
        }

        binding.imageViewSwitchLoopMode.setImageResource(R.drawable.ic_loopmode_on);
        binding.imageViewLoopModeTextArea.setImageResource(R.drawable.ic_mode_on_area);
        isEslesmeModSelected = true;

        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread here. If the switch is turned off within the 2000 ms, the task finds the flag
        // false and does nothing. getMainListener returns null once the fragment is detached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getMainListener() == null || !isEslesmeModSelected) {
                    return;
                }
                getMainListener().onOwnGirlMatchClicked();
            }
        }, 2000);
    }

    /**
     * Each round sends a silent admin message and then asks the server for an own-girl match. A
     * null or WAITING result schedules the next round after 2000 ms. An ERKEK result starts a
     * call, and if that fails a new round starts at once. Any other type also starts a new round
     * at once, with no delay. Only the delayed rounds check the stop conditions.
     */
    private void processMatchingOwnGirlRepeatly() {
        // Fields are joined with '*', with the user's name and avatar URL appended in that order;
        // a '*' inside the name would shift the fields that follow.
        getMainListener().sendSilentMessageToLoopAdmin("LOOP*ADMINACTIVATION*matching*" + awsUser.getName() + "*" + awsUser.getProfileAvatarUrl());

        MatchingController.getInstance(awsUser).matchingOwnGirl(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object data) {
                MatchingModel matchingModel = (MatchingModel) data;
                if (matchingModel == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // getActivity() is null once the fragment is detached, so the delayed
                            // retry is dropped instead of dereferencing it.
                            if ((HomeActivity) getActivity() == null) {
                                return;
                            }
                            ((HomeActivity) getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loop ends when eslesme mode is off, when App reports no
                                    // active activity, or when either call activity is in front,
                                    // so no new request is sent during a call.
                                    if (!isEslesmeModSelected ||
                                            ((App) getActivity().getApplication()).getActiveActivity() == null ||
                                            (((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraCallActivity.class
                                                    || ((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraVideoActivity.class)) {
                                        return;
                                    }
                                    processMatchingOwnGirlRepeatly();
                                }
                            });
                        }
                    }, 2000);
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.WAITING.toString())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((HomeActivity) getActivity() == null) {
                                return;
                            }
                            ((HomeActivity) getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isEslesmeModSelected ||
                                            ((App) getActivity().getApplication()).getActiveActivity() == null ||
                                            (((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraCallActivity.class
                                                    || ((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraVideoActivity.class)) {
                                        return;
                                    }
                                    processMatchingOwnGirlRepeatly();
                                }
                            });
                        }
                    }, 2000);
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.ERKEK.toString())) {
                    //erkek aramaya basladi burada
                    List<Integer> opponentsIdList = new ArrayList<>();
                    opponentsIdList.add(matchingModel.getMatchingUser().getConnectyCubeId());

                    // Copies the matched user's fields into a new User, including the coin value,
                    // and forces the matching type to ERKEK whatever the server sent.
                    User user = new User();
                    user.setId(matchingModel.getMatchingUser().getUserId());
                    user.setName(matchingModel.getMatchingUser().getName());
                    user.setConnectyCubeId(matchingModel.getMatchingUser().getConnectyCubeId());
                    user.setCountryCode(matchingModel.getMatchingUser().getCountryCode());
                    user.setGender(matchingModel.getMatchingUser().getGender());
                    user.setProfileAvatarUrl(matchingModel.getMatchingUser().getProfileAvatarUrl());
                    user.setCoin(matchingModel.getMatchingUser().getCoin());
                    user.setBuyedTotalCoin(matchingModel.getMatchingUser().getBuyedTotalCoin());
                    user.setDeviceLanguageCode(matchingModel.getMatchingUser().getDeviceLanguageCode());
                    user.setMatchingUserType(Constants.MATCHINGTYPE.ERKEK.toString());

                    // On failure the next round starts at once rather than after the 2000 ms
                    // delay, so repeated call failures produce back-to-back server requests.
                    boolean isSuccess = StartCallHelperKt.startCallAgora(getContext(), user, "");
                    if (!isSuccess) {
                        processMatchingOwnGirlRepeatly();
                    } else {
                        // A successful call logs six events: initial and plain source/target pairs
                        // naming both users by id and name, then two "calling" events, one
                        // carrying type_initial and one carrying type.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", awsUser.getId());
                        bundle.putString("name", awsUser.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_owngirl_initial_source", bundle);

                        Bundle bundleTarget = new Bundle();
                        bundleTarget.putString("userId", user.getId());
                        bundleTarget.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_owngirl_initial_target", bundleTarget);

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("userId", awsUser.getId());
                        bundle2.putString("name", awsUser.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_owngirl_source", bundle2);

                        Bundle bundleTarget2 = new Bundle();
                        bundleTarget2.putString("userId", user.getId());
                        bundleTarget2.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_owngirl_target", bundleTarget2);

                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type_initial", "matching_owngirl");
                        mFirebaseAnalytics.logEvent("calling", bundle3);

                        Bundle bundle4 = new Bundle();
                        bundle4.putString("type", "matching_owngirl");
                        mFirebaseAnalytics.logEvent("calling", bundle4);
                    }
                } else {
                    processMatchingOwnGirlRepeatly();
                }
            }
        });
    }

    /**
     * Switches the UI to the searching state, starts the pulse and hides the start label. With the
     * pulse animating, the label fade chain stops at its next fade-in. isUserTriggered is sent
     * with this request, but every delayed retry passes "0", so only the first request carries the
     * caller's value.
     */
    private void processMatchingNew(String isUserTriggered) {
        binding.linearLayoutBottomButtons.setVisibility(View.INVISIBLE);
        binding.imageViewAvatarMini.setVisibility(View.INVISIBLE);
        binding.textViewMatching.setVisibility(View.VISIBLE);
        binding.imageViewClose.setVisibility(View.VISIBLE);

        binding.lottieCirclePulse.playAnimation();
        binding.lottieCirclePulse.setVisibility(View.VISIBLE);

        binding.textViewStartMatching.setVisibility(View.GONE);

        MatchingController.getInstance(awsUser).matchingErkek(awsUser, isUserTriggered, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object data) {
                MatchingModel matchingModel = (MatchingModel) data;
                // A null model and a model with no type are handled alike: another round is
                // scheduled after 4000 ms. The null type check must stay before the equals calls
                // below, which would otherwise throw.
                if (matchingModel == null || matchingModel.getType() == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((HomeActivity) getActivity() == null) {
                                return;
                            }
                            ((HomeActivity) getActivity()).runOnUiThread(new Runnable() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void run() {
                                    // The loop stops when the bottom buttons are visible again
                                    // (close pressed or a result handled), when no activity is
                                    // active, or when AgoraCallActivity is in front.
                                    if (binding.linearLayoutBottomButtons.getVisibility() == View.VISIBLE ||
                                            ((App) getActivity().getApplication()).getActiveActivity() == null ||
                                            ((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraCallActivity.class) {
                                        return;
                                    }
                                    processMatchingNew("0");
                                }
                            });
                        }
                    }, 4000);
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.WAITING.toString())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((HomeActivity) getActivity() == null) {
                                return;
                            }
                            ((HomeActivity) getActivity()).runOnUiThread(new Runnable() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void run() {
                                    // Same stop rule as the branch above, applied when the server
                                    // reports WAITING.
                                    if (binding.linearLayoutBottomButtons.getVisibility() == View.VISIBLE ||
                                            ((App) getActivity().getApplication()).getActiveActivity() == null ||
                                            ((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraCallActivity.class) {
                                        return;
                                    }
                                    processMatchingNew("0");
                                }
                            });
                        }
                    }, 4000);
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.INVALIDMATCHINGCOUNT.toString())) {
                    // Restoring the idle controls also stops any pending retries, since they check
                    // bottom-button visibility.
                    binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
                    binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
                    binding.textViewMatching.setVisibility(View.GONE);
                    binding.imageViewClose.setVisibility(View.GONE);

                    if (awsUser.isPremium()) {
                        getMainListener().noMatchingCountForPremiumUserEvent();
                    } else {
                        // hour and minute are pushed to CachePot before the event is raised, so
                        // whatever handles noMatchingCountForNonPremiumUserEvent can pop them;
                        // reversing the order would leave them missing when it runs. Premium users
                        // get a different event and nothing is pushed.
                        CachePot.getInstance().push("hour", matchingModel.getInvalidMatchingCountHour());
                        CachePot.getInstance().push("minute", matchingModel.getInvalidMatchingCountMinute());
                        getMainListener().noMatchingCountForNonPremiumUserEvent();
                    }
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.LASTACTIVITYMATCHING.toString())) {
                    // Before calling the matched user, a calling lock is saved with that user's id
                    // as the target and "friend" as the calling source.
                    SpecialCallInputModel specialCallInputModel = new SpecialCallInputModel();
                    specialCallInputModel.setTargetUserId(matchingModel.getMatchingUser().getUserId());
                    specialCallInputModel.setCallingSource("friend");

                    UserController.getInstance(awsUser).saveCallingLock(awsUser, specialCallInputModel, new OnServicePostExecute() {
                        @Override
                        public void onPostExecute(Object data) {
                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) data;
                            // A null result or a failed save starts a new search round at once
                            // with "0", and the searching UI stays up.
                            if (kayitGeneralOutput == null || !kayitGeneralOutput.isSuccess()) {
                                processMatchingNew("0");
                            } else {
                                binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
                                binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
                                binding.textViewMatching.setVisibility(View.GONE);
                                binding.imageViewClose.setVisibility(View.GONE);

                                // This User is built without a coin value. Unlike the other paths,
                                // the call goes through the host's callProcess with false instead
                                // of startCallAgora, and no analytics events are logged.
                                User user = new User();
                                user.setId(matchingModel.getMatchingUser().getUserId());
                                user.setName(matchingModel.getMatchingUser().getName());
                                user.setConnectyCubeId(matchingModel.getMatchingUser().getConnectyCubeId());
                                user.setCountryCode(matchingModel.getMatchingUser().getCountryCode());
                                user.setGender(matchingModel.getMatchingUser().getGender());
                                user.setProfileAvatarUrl(matchingModel.getMatchingUser().getProfileAvatarUrl());
                                user.setBuyedTotalCoin(matchingModel.getMatchingUser().getBuyedTotalCoin());
                                user.setDeviceLanguageCode(matchingModel.getMatchingUser().getDeviceLanguageCode());
                                user.setMatchingUserType(matchingModel.getMatchingUser().getMatchingUserType());

                                getMainListener().callProcess(user, false);
                            }
                        }
                    });
                } else {
                    // Every other result type is treated as a direct match. The returned type
                    // becomes the user's matching type, and for FAKEUSER the matched user's video
                    // URL is passed as the third call argument; every other type passes "".
                    binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
                    binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
                    binding.textViewMatching.setVisibility(View.GONE);
                    binding.imageViewClose.setVisibility(View.GONE);

                    User user = new User();
                    user.setId(matchingModel.getMatchingUser().getUserId());
                    user.setName(matchingModel.getMatchingUser().getName());
                    user.setConnectyCubeId(matchingModel.getMatchingUser().getConnectyCubeId());
                    user.setCountryCode(matchingModel.getMatchingUser().getCountryCode());
                    user.setGender(matchingModel.getMatchingUser().getGender());
                    user.setProfileAvatarUrl(matchingModel.getMatchingUser().getProfileAvatarUrl());
                    user.setBuyedTotalCoin(matchingModel.getMatchingUser().getBuyedTotalCoin());
                    user.setDeviceLanguageCode(matchingModel.getMatchingUser().getDeviceLanguageCode());
                    user.setMatchingUserType(matchingModel.getType());

                    String profileUrlForVideo = "";
                    if (matchingModel.getType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())) {
                        profileUrlForVideo = matchingModel.getMatchingUser().getVideoUrl();
                    }
                    // Without a context the call is skipped but still counted as a success, so no
                    // retry is made and the analytics events below are still logged.
                    boolean isSuccess = true;
                    if (getContext() != null) {
                        isSuccess = StartCallHelperKt.startCallAgora(getContext(), user, profileUrlForVideo);
                    }
                    if (!isSuccess) {
                        // Unlike the delayed retries, this immediate retry passes on the original
                        // isUserTriggered value. processMatchingNew switches the UI back to
                        // searching, since this branch had just shown the idle state.
                        processMatchingNew(isUserTriggered);
                    } else {
                        // Same six-event pattern as the own-girl path, with matching_erkek as the
                        // type.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", awsUser.getId());
                        bundle.putString("name", awsUser.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_erkek_initial_source", bundle);

                        Bundle bundleTarget = new Bundle();
                        bundleTarget.putString("userId", user.getId());
                        bundleTarget.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_erkek_initial_target", bundleTarget);

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("userId", awsUser.getId());
                        bundle2.putString("name", awsUser.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_erkek_source", bundle2);

                        Bundle bundleTarget2 = new Bundle();
                        bundleTarget2.putString("userId", user.getId());
                        bundleTarget2.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_erkek_target", bundleTarget2);

                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type_initial", "matching_erkek");
                        mFirebaseAnalytics.logEvent("calling", bundle3);

                        Bundle bundle4 = new Bundle();
                        bundle4.putString("type", "matching_erkek");
                        mFirebaseAnalytics.logEvent("calling", bundle4);
                    }
                }
            }
        });
    }

    /**
     * Follows processMatchingNew's shape but without the pulse, without a trigger flag and with a
     * 2000 ms retry delay. Only an ERKEK result starts a call; any other non-WAITING type starts a
     * new round at once, without the delayed stop checks.
     */
    private void processMatchingKizRepeatly() {
        binding.linearLayoutBottomButtons.setVisibility(View.INVISIBLE);
        binding.imageViewAvatarMini.setVisibility(View.INVISIBLE);
        binding.textViewMatching.setVisibility(View.VISIBLE);
        binding.imageViewClose.setVisibility(View.VISIBLE);

        MatchingController.getInstance(awsUser).matchingKiz(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object data) {
                MatchingModel matchingModel = (MatchingModel) data;
                if (matchingModel == null) {
                    // A null response schedules a new round after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((HomeActivity) getActivity() == null) {
                                return;
                            }
                            ((HomeActivity) getActivity()).runOnUiThread(new Runnable() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void run() {
                                    // Same stop rule as processMatchingNew: the bottom buttons are
                                    // visible, no activity is active, or AgoraCallActivity is in front.
                                    if (binding.linearLayoutBottomButtons.getVisibility() == View.VISIBLE ||
                                            ((App) getActivity().getApplication()).getActiveActivity() == null ||
                                            ((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraCallActivity.class) {
                                        return;
                                    }
                                    processMatchingKizRepeatly();
                                }
                            });
                        }
                    }, 2000);
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.WAITING.toString())) {
                    // WAITING gets the same delayed round and stop check as a null response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((HomeActivity) getActivity() == null) {
                                return;
                            }
                            ((HomeActivity) getActivity()).runOnUiThread(new Runnable() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void run() {
                                    if (binding.linearLayoutBottomButtons.getVisibility() == View.VISIBLE ||
                                            ((App) getActivity().getApplication()).getActiveActivity() == null ||
                                            ((App) getActivity().getApplication()).getActiveActivity().getClass() == AgoraCallActivity.class) {
                                        return;
                                    }
                                    processMatchingKizRepeatly();
                                }
                            });
                        }
                    }, 2000);
                } else if (matchingModel.getType().equals(Constants.MATCHINGTYPE.ERKEK.toString())) {
                    // The controls return to idle before the call starts; if the call fails, the
                    // immediate retry below sets the searching state again.
                    binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
                    binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
                    binding.textViewMatching.setVisibility(View.GONE);
                    binding.imageViewClose.setVisibility(View.GONE);

                    User user = new User();
                    user.setId(matchingModel.getMatchingUser().getUserId());
                    user.setName(matchingModel.getMatchingUser().getName());
                    user.setConnectyCubeId(matchingModel.getMatchingUser().getConnectyCubeId());
                    user.setCountryCode(matchingModel.getMatchingUser().getCountryCode());
                    user.setGender(matchingModel.getMatchingUser().getGender());
                    user.setProfileAvatarUrl(matchingModel.getMatchingUser().getProfileAvatarUrl());
                    user.setBuyedTotalCoin(matchingModel.getMatchingUser().getBuyedTotalCoin());
                    user.setDeviceLanguageCode(matchingModel.getMatchingUser().getDeviceLanguageCode());
                    user.setMatchingUserType(matchingModel.getType());

                    String profileUrlForVideo = "";
                    if (matchingModel.getType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())) {
                        profileUrlForVideo = matchingModel.getMatchingUser().getVideoUrl();
                    }
                    // Failure starts a new round immediately, skipping both the delay and the stop
                    // checks.
                    boolean isSuccess = StartCallHelperKt.startCallAgora(getContext(), user, profileUrlForVideo);
                    if (!isSuccess) {
                        processMatchingKizRepeatly();
                    } else {
                        // Same six-event pattern, with matching_girl as the type.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", awsUser.getId());
                        bundle.putString("name", awsUser.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_girl_initial_source", bundle);

                        Bundle bundleTarget = new Bundle();
                        bundleTarget.putString("userId", user.getId());
                        bundleTarget.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_girl_initial_target", bundleTarget);

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("userId", awsUser.getId());
                        bundle2.putString("name", awsUser.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_girl_source", bundle2);

                        Bundle bundleTarget2 = new Bundle();
                        bundleTarget2.putString("userId", user.getId());
                        bundleTarget2.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_matching_girl_target", bundleTarget2);

                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type_initial", "matching_girl");
                        mFirebaseAnalytics.logEvent("calling", bundle3);

                        Bundle bundle4 = new Bundle();
                        bundle4.putString("type", "matching_girl");
                        mFirebaseAnalytics.logEvent("calling", bundle4);
                    }
                } else {
                    processMatchingKizRepeatly();
                }
            }
        });
    }

    /**
     * Returns the main layout to idle. Pending delayed retries of the ERKEK and kiz loops then see
     * the visible bottom buttons and stop.
     */
    private void closeMatchingProcess() {
        binding.linearLayoutBottomButtons.setVisibility(View.VISIBLE);
        binding.imageViewAvatarMini.setVisibility(View.VISIBLE);
        binding.textViewMatching.setVisibility(View.GONE);
        binding.imageViewClose.setVisibility(View.GONE);

        // The pulse is cancelled before the label fade restarts, because
        // startFadeInStartMatchingAnimator returns while the pulse is animating.
        binding.lottieCirclePulse.cancelAnimation();
        binding.lottieCirclePulse.setVisibility(View.GONE);

        binding.textViewStartMatching.setVisibility(View.VISIBLE);
        startFadeInStartMatchingAnimator();
    }

    private void startFadeInStartMatchingAnimator() {
        // This is the only stop point of the blinking chain: it ends once the pulse animates or
        // the fragment is paused. The chain restarts only when something calls this method again,
        // from initViews or closeMatchingProcess.
        if (binding.lottieCirclePulse.isAnimating() || isPauseFragment) {
            return;
        }

        // A 600 ms fade-in that shows the label as it starts and hands over to a 600 ms fade-out
        // when it ends; the fade-out then hides the label and calls this method again. The label
        // therefore blinks with a 1200 ms period. Float.MAX_VALUE is YoYo's centre-pivot value.
        yoyoStartMatchingAnimator = YoYo.with(Techniques.FadeIn)
                .duration(600)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.textViewStartMatching.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startFadeOutStartMatchingAnimator();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(binding.textViewStartMatching);
    }

    private void startFadeOutStartMatchingAnimator() {
        // Has no guard of its own, so a fade-in that has begun always runs into one fade-out; the
        // stop conditions take effect at the following fade-in.
        yoyoStartMatchingAnimator = YoYo.with(Techniques.FadeOut)
                .duration(600)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The label is hidden before the next fade-in, whose start callback makes
                        // it visible again.
                        binding.textViewStartMatching.setVisibility(View.GONE);
                        startFadeInStartMatchingAnimator();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(binding.textViewStartMatching);
    }

    private void startVisibleFakeAnimator() {
        // Stops only when a previous animation exists. On the very first call after a pause, with
        // no handle yet, the cycle still starts.
        if (isPauseFragment && ropeFakeAvatar != null) {
            ropeFakeAvatar.stop();
            return;
        }

        // getRandomNumber includes both bounds, so size - 1 is the last valid index; with four
        // views the index falls in 0..3.
        int randomIndex = getRandomNumber(0, listImageViewFake.size() - 1);
        int randomIndexForResource = getRandomNumber(0, listImageResourceFake.size() - 1);

        // The randomIndex and randomIndexForResource locals are captured by the listener, so the
        // same view and drawable are used at start and at end.
        ropeFakeAvatar = YoYo.with(Techniques.ZoomIn)
                .duration(600)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The drawable is set as the zoom-in starts, so the view shows its new
                        // picture from the first frame.
                        listImageViewFake.get(randomIndex).setImageResource(listImageResourceFake.get(randomIndexForResource));
                        listImageViewFake.get(randomIndex).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Waits 300 ms after the zoom-in ends, then zooms the same view out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startInvisibleFakeAnimator(randomIndex);
                            }
                        }, 300);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(listImageViewFake.get(randomIndex));
    }

    /**
     * The zoom-out's start callback launches the next zoom-in right away, so each avatar shrinks
     * while the next one grows. That new animation replaces ropeFakeAvatar, so a stop on pause
     * reaches the newest step.
     */
    private void startInvisibleFakeAnimator(final int index) {
        if (isPauseFragment && ropeFakeAvatar != null) {
            ropeFakeAvatar.stop();
            return;
        }

        ropeFakeAvatar = YoYo.with(Techniques.ZoomOut)
                .duration(600)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        startVisibleFakeAnimator();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listImageViewFake.get(index).setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(listImageViewFake.get(index));
    }

    /**
     * Sets each fake view to INVISIBLE, which keeps its layout space, unlike GONE.
     */
    private void invisibleAllFakeImages() {
        for (ImageView imageView : listImageViewFake) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Casts the host activity on each call. It returns null once the fragment is detached, and
     * only onMatchMode's delayed task checks for that; every other caller dereferences the result
     * directly.
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }

    /**
     * nextInt(n) returns 0..n-1, so adding min gives min..max inclusive; for example, min 0 and
     * max 9 give nextInt(10) + 0, which is 0..9. When max is less than min the bound is 0 or less
     * and nextInt throws IllegalArgumentException.
     */
    private int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min) + 1) + min;
    }
}
