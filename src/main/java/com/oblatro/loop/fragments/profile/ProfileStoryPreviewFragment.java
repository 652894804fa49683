/*
 * The three values taken out of CachePot in onCreate decide everything: a non-null stored story
 * selects delete mode, otherwise the picked video's URI and file path drive send-for-review. Both
 * server paths, uploadStory and deleteStory, finish in onStoryChanged, which hides the loading
 * overlay and goes back on success or shows a snackbar on failure. The player belongs to the view:
 * it is built in initviews, paused and resumed with the fragment, and released in onDestroyView,
 * where the binding is also cleared. Asynchronous callbacks check the binding so that they do
 * nothing once the view is gone.
 */
package com.oblatro.loop.fragments.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.storage.ConnectycubeStorage;
import com.connectycube.storage.model.ConnectycubeFile;
import com.github.kimkevin.cachepot.CachePot;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentProfileStoryPreviewBinding;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.io.File;

/**
 * Plays one of the user's own stories. A newly picked video (CachePot "videoUri" and "videoPath")
 * can be sent for review, which uploads it and registers it as pending, or dropped; a stored
 * story (CachePot "OwnGirlVideoProcess") can be deleted.
 */
public class ProfileStoryPreviewFragment extends Fragment {

    /**
     * Set only between onCreateView and onDestroyView; upload progress and result callbacks test
     * it for null before touching views.
     */
    private FragmentProfileStoryPreviewBinding binding;
    /**
     * Read from prefs in initviews; its id, name, matching type and avatar are copied into a new
     * story, and it selects the UserController instance for saving and deleting.
     */
    private User awsUser;
    /**
     * One player per view; nulled on release so that onPause and onResume skip it while no view
     * exists.
     */
    private SimpleExoPlayer player;

    /**
     * Plays the picked video, while videoPath names the same video's file, which is uploaded and
     * later deleted.
     */
    private Uri videoUri;
    private String videoPath;
    /**
     * Non-null only when an already stored story was opened; initviews branches on it.
     */
    private OwnGirlVideoProcess ownGirlVideoProcess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Popped once here, so that a view re-created from the back stack still has them; the
        // fragment is kept through a configuration change, which would find nothing to pop.
        setRetainInstance(true);
        videoUri = (Uri) CachePot.getInstance().pop("videoUri");
        videoPath = (String) CachePot.getInstance().pop("videoPath");
        ownGirlVideoProcess = (OwnGirlVideoProcess) CachePot.getInstance().pop("OwnGirlVideoProcess");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and its container adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_story_preview, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Stored-story mode: the story is already registered, so only deleting it on the server is
        // offered.
        if (ownGirlVideoProcess != null) {
            binding.constraintLayoutSendApproval.setVisibility(View.GONE);
            binding.constraintLayoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteStory();
                }
            });
            // Plays from the story's stored URL rather than a local file.
            playVideo(Uri.parse(ownGirlVideoProcess.getUrl()));
        } else {
            binding.constraintLayoutSendApproval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadStory();
                }
            });
            // Dropping a picked video only removes its copy; nothing was sent yet.
            binding.constraintLayoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new File(videoPath).delete();
                    getActivity().onBackPressed();
                }
            });
            // Picked-video mode plays the local copy before it is sent.
            playVideo(videoUri);
        }
    }

    private void playVideo(Uri uri) {
        // A new player for each created view; the previous one was released in onDestroyView.
        player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultRenderersFactory(getContext()), new DefaultTrackSelector(), new DefaultLoadControl());
        binding.playerView.setPlayer(player);
        // DefaultDataSourceFactory takes "loop" as its user agent and reads both local and http
        // URIs, so one path serves both modes.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(getContext(), "loop")).createMediaSource(uri);
        // Loops the clip, and setting play-when-ready before prepare starts playback as soon as
        // enough is buffered.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
    }

    private void uploadStory() {
        // The overlay stays until onStoryChanged hides it on success or failure.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(0);
        // The true flag uploads the file as public, so the file's public URL can be stored as the
        // story's URL.
        ConnectycubeStorage.uploadFileTask(new File(videoPath), true, progress -> {
            if (binding != null) {
                binding.progressBar.setProgress(progress);
            }
        }).performAsync(new EntityCallback<ConnectycubeFile>() {
            @Override
            public void onSuccess(ConnectycubeFile connectycubeFile, Bundle params) {
                // Registered as pending ("0") until it is reviewed; the video is its own thumbnail.
                OwnGirlVideoProcess story = new OwnGirlVideoProcess();
                story.setUserId(awsUser.getId());
                story.setName(awsUser.getName());
                story.setMatchingUserType(awsUser.getMatchingUserType());
                story.setProfileAvatarUrl(awsUser.getProfileAvatarUrl());
                story.setUrl(connectycubeFile.getPublicUrl());
                story.setThumbnailUrl(connectycubeFile.getPublicUrl());
                story.setStatuCode("0");
                // The service result is cast to KayitGeneralOutput; a null or unsuccessful result
                // leads to the error snackbar.
                UserController.getInstance(awsUser).saveOwnGirlVideo(awsUser, story, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object result) {
                        onStoryChanged((KayitGeneralOutput) result);
                    }
                });
            }

            @Override
            public void onError(ResponseException e) {
                // An upload failure takes the same path as a failed save: the error snackbar shows
                // and the local file is kept, so sending again is possible.
                onStoryChanged(null);
            }
        });
    }

    private void deleteStory() {
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        // Deletes by the stored story's id; reachable only in stored-story mode.
        UserController.getInstance(awsUser).deleteOwnGirlVideo(awsUser, ownGirlVideoProcess.getId(), new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object result) {
                onStoryChanged((KayitGeneralOutput) result);
            }
        });
    }

    /** Back to the story list, which loads again, on success; an error message otherwise. */
    private void onStoryChanged(KayitGeneralOutput result) {
        // A result arriving after onDestroyView returns here, leaving no view or activity touched.
        if (binding == null) {
            return;
        }
        binding.linearLayoutLoading.setVisibility(View.GONE);
        if (result != null && result.isSuccess()) {
            // The picked video's local copy is removed only once the server accepted it; videoPath
            // is null when none was popped.
            if (videoPath != null) {
                new File(videoPath).delete();
            }
            getActivity().onBackPressed();
        } else {
            SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Playback stops while the fragment is not in the foreground and resumes in onResume;
            // after onDestroyView the player is null and both skip it.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Release frees the decoders; nulling it keeps the retained fragment from reusing a
            // released player.
            player.release();
            player = null;
        }
        // Tells pending callbacks that the view is gone and stops the retained instance from
        // holding the old view tree.
        binding = null;
    }
}
