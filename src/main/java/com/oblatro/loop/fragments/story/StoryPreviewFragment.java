/*
 * Plays one story video on a page and lets the user start a call to its owner. newInstance puts
 * the story into the arguments and sets the list and position as fields. onCreateView reads the
 * story back, and initViews loads the thumbnail, avatar and name and creates a player. Playback
 * follows visibility: setUserVisibleHint stores whether the page is current and, once resumed,
 * plays or releases. onStart and onStop do the same for the current page, and onPause and
 * onDestroyView always release. The call button logs analytics and runs premium, user type and
 * coin checks. It then asks UserController for a calling lock and, on success, gives the returned
 * user to the host through HomeFragmentListener.
 */
package com.oblatro.loop.fragments.story;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentStoryPreviewBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;

/**
 * This fragment registers itself as the player's event listener, so onPlayerStateChanged can swap
 * the thumbnail for the video once playback is ready.
 */
public class StoryPreviewFragment extends Fragment implements Player.EventListener {

    private User awsUser;

    private FragmentStoryPreviewBinding binding;


    private SimpleExoPlayer player;

    private OwnGirlVideoProcess ownGirlVideoProcess;
    /**
     * Unlike the story, these two are not put in the arguments, so a fragment recreated by the
     * system starts with a null list and position 0.
     */
    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess;
    private int position;
    /**
     * Playback always seeks to 0 ms, so each time the page becomes visible the video restarts from
     * the beginning.
     */
    private final long SEEK_POSITION = 0;

    /**
     * The flag stays false until setUserVisibleHint is called. onStart and onStop read it to
     * decide whether this page controls playback.
     */
    protected boolean mIsVisibleToUser;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * The story goes into the attached Bundle, so a recreated page shows it again. The list and
     * position are assigned straight to the new instance's fields.
     */
    public StoryPreviewFragment newInstance(OwnGirlVideoProcess ownGirlVideoProcess, List<OwnGirlVideoProcess> listOwnGirlVideoProcess, int position) {
        StoryPreviewFragment fragment = new StoryPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("ownGirlVideoProcess", ownGirlVideoProcess);
        fragment.setArguments(args);
        fragment.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
        fragment.position = position;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The story must come from the arguments set in newInstance, and it is read before
        // initViews because setViews uses it right away. A fragment made without those arguments
        // fails here on a null Bundle.
        ownGirlVideoProcess = (OwnGirlVideoProcess) getArguments().getSerializable("ownGirlVideoProcess");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_preview, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is refreshed on each resume so the call checks use current premium, type and
        // coin values.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before the fragment is resumed, so setUserVisibleHint's branch would not
        // start playback here. This restart covers a page that was already current when it was
        // stopped.
        if (this.mIsVisibleToUser) {
            this.onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mIsVisibleToUser) {
            this.onInVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on every pause. playVideo makes a new one when the page shows
        // again.
        releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // Before the fragment is resumed, only the flag is stored. For example, if a pager marks a
        // page visible before it starts, onStart later reads the flag and plays.
        if (this.isResumed()) { // fragment is resumed
            if (this.mIsVisibleToUser) {
                this.onVisible();
            } else {
                this.onInVisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here means no player outlives the view this binding belongs to.
        releasePlayer();
    }

    public void onVisible() {
        playVideo();
    }

    public void onInVisible() {
        releasePlayer();
    }

    private void initViews() {


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Starting state: the thumbnail is shown and the swipe hint is hidden until the player
        // reports it is ready.
        binding.imageViewVideoPreview.setVisibility(View.VISIBLE);
        binding.linearLayoutSwipeAnimation.setVisibility(View.GONE);

        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        setViews();


        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is released before going back so playback stops at once rather than
                // waiting for lifecycle callbacks.
                releasePlayer();
                getActivity().onBackPressed();
            }
        });

        binding.linearLayoutSwipeAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.linearLayoutSwipeAnimation.setVisibility(View.GONE);
            }
        });

        binding.linearLayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These initial events are logged before any check, so they fire even when a check
                // below stops the call.
                Bundle params = new Bundle();
                params.putString("userId", awsUser.getId());
                params.putString("name", awsUser.getName());
                mFirebaseAnalytics.logEvent("calling_from_story_initial_source", params);
                Bundle params1 = new Bundle();
                params1.putString("userId", ownGirlVideoProcess.getUserId());
                params1.putString("name", ownGirlVideoProcess.getName());
                mFirebaseAnalytics.logEvent("calling_from_story_initial_target", params1);
                Bundle firebaseBundle = new Bundle();
                firebaseBundle.putString("type_initial", "story");
                mFirebaseAnalytics.logEvent("calling", firebaseBundle);
                // Non-premium users are sent to the purchase flow and none of the later checks
                // run.
                if (!awsUser.isPremium()){
                    getMainListener().onPremiumBuyButtonClicked();
                    return;
                }

                // The checks run in order and the first match wins. A KIZ caller with an OWNGIRL
                // target gets the blocked message. An ERKEK caller with 120 coins gets the coin
                // warning, while 150 coins passes on. A target type that is null, empty or
                // FAKEUSER gets the busy message. The caller's own type is dereferenced directly,
                // so it must not be null.
                if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.KIZ.toString()) &&  Constants.MATCHINGTYPE.OWNGIRL.toString().equals(ownGirlVideoProcess.getMatchingUserType())){
                    getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, ownGirlVideoProcess.getName()));
                    return;
                } else if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.ERKEK.toString()) && awsUser.getCoin() < 150){
                    getMainListener().coinWarningEvent();
                    return;
                } else if (ownGirlVideoProcess.getMatchingUserType() == null || ownGirlVideoProcess.getMatchingUserType().equals("") || ownGirlVideoProcess.getMatchingUserType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())) {
                    getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, ownGirlVideoProcess.getName()));
                    return;
                }

                SpecialCallInputModel specialCallInputModel = new SpecialCallInputModel();
                // The lock request names the story's getId value as the target and tags the call
                // source as story.
                specialCallInputModel.setTargetUserId(ownGirlVideoProcess.getId());
                specialCallInputModel.setCallingSource("story");

                UserController.getInstance(awsUser).saveCallingLock(awsUser, specialCallInputModel, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object result) {
                        // The service answer can arrive after detachment, and getString and the
                        // host listener both need an attached fragment.
                        if (getContext() == null) {
                            return;
                        }
                        KayitGeneralOutput output = (KayitGeneralOutput) result;
                        // A call starts only with a non-null output, a success flag and a returned
                        // user item. The success analytics events are logged just before the host
                        // starts the call with that user.
                        if (output != null && output.isSuccess() && output.getUserItem() != null) {

                            Bundle params = new Bundle();
                            params.putString("userId", awsUser.getId());
                            params.putString("name", awsUser.getName());
                            mFirebaseAnalytics.logEvent("calling_from_story_source", params);
                            Bundle params1 = new Bundle();
                            params1.putString("userId", ownGirlVideoProcess.getUserId());
                            params1.putString("name", ownGirlVideoProcess.getName());
                            mFirebaseAnalytics.logEvent("calling_from_story_target", params1);

                            Bundle firebaseBundle = new Bundle();
                            firebaseBundle.putString("type", "story");
                            mFirebaseAnalytics.logEvent("calling", firebaseBundle);
                            getMainListener().callProcess(output.getUserItem(), true);
                        } else if (output != null && output.isBlocked()) {

                            // A blocked answer picks its message by the caller's own type, OWNGIRL
                            // or any other.
                            if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())){
                                getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message_for_owngirl, ownGirlVideoProcess.getName()));
                            } else{
                                getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, ownGirlVideoProcess.getName()));
                            }

                        } else {
                            // Every other outcome, including a null result or success without a
                            // user item, shows the busy message.
                            getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, ownGirlVideoProcess.getName()));
                        }
                    }
                });
            }
        });

    }

    private void setViews() {
        // The thumbnail covers the player area until onPlayerStateChanged hides it when playback
        // is ready.
        GlideUtilsKt.loadAttachImageNoRounded(ownGirlVideoProcess.getThumbnailUrl(), binding.imageViewVideoPreview, getContext());
        GlideUtilsKt.loadAttachImage(ownGirlVideoProcess.getProfileAvatarUrl(), binding.imageViewAvatar, getContext());

        binding.textViewName.setText(ownGirlVideoProcess.getName());

        // The player is created with the view, and again by playVideo after a release. playVideo
        // prepares it each time the fragment becomes visible.
        player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultRenderersFactory(getContext()), new DefaultTrackSelector(), new DefaultLoadControl());

    }

    private void playVideo() {
        try {
            Uri videoURI = Uri.parse(ownGirlVideoProcess.getUrl());
            // The string passed here is the user agent sent with each HTTP request for the video.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);
            // After a release the field is null, so a new player is built here. Otherwise the one
            // made in setViews is reused.
            if (player == null) {
                player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultRenderersFactory(getContext()), new DefaultTrackSelector(), new DefaultLoadControl());
            }
            // The player starts on its own once buffered and loops the clip, because
            // REPEAT_MODE_ALL repeats this single source forever.
            player.setPlayWhenReady(true);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.prepare(mediaSource);
            player.addListener(this);
            player.seekTo(SEEK_POSITION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        try {
            if (player != null) {
                player.release();
                // Setting the field to null lets a later release skip the player and makes
                // playVideo create a new one.
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);

        // STATE_IDLE ,STATE_BUFFERING ,STATE_READY ,STATE_ENDED

        if (playbackState == 3) { // 3 is STATE_READY
            // Only the ready state changes the views. Buffering, idle and ended leave them as they
            // are, so the thumbnail stays until the first frame can play, and the swipe hint then
            // appears.
            binding.imageViewVideoPreview.setVisibility(View.GONE);

            binding.linearLayoutSwipeAnimation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Player errors are only logged, so the page stays on whatever view is showing.
        Log.d("*****", error.getMessage());
    }


    /**
     * @return HomeFragmentListener object
     */
    private HomeFragmentListener getMainListener() {
        // The host activity must implement HomeFragmentListener for this cast. getActivity returns
        // null once the fragment is detached.
        return (HomeFragmentListener) getActivity();
    }
}
