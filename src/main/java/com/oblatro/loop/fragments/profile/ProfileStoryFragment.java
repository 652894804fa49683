/*
 * Lists the signed-in user's own-girl videos in a three-column grid and lets the user start a new
 * one. When the view is created it reads the stored user, asks UserController for the videos, and
 * builds the adapter with a null placeholder at index 0. Tapping the placeholder opens the system
 * content picker. The picked video is copied into the cache, and HomeFragmentListener is then
 * handed both the Uri and the file path. binding is cleared in onDestroyView, and the load
 * callback checks it, so a late answer does not touch a destroyed view.
 */
package com.oblatro.loop.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.ProfileStoryRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentProfileStoryBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The own-girl user's stories with their review status. The first cell picks a new video, which
 * the preview screen then sends for review; a story opens the preview, where it can be deleted.
 */
public class ProfileStoryFragment extends Fragment {

    /**
     * Marks the picker's result in onActivityResult; results with any other request code are
     * ignored.
     */
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 24;

    private FragmentProfileStoryBinding binding;
    private User awsUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_story, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        // The stored user is read once per view and reused for both the controller lookup and the
        // request in getOwnGirlVideo.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        binding.recyclerViewStory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerViewStory.setItemAnimator(new DefaultItemAnimator());

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        getOwnGirlVideo();
    }

    private void getOwnGirlVideo() {
        // The loading overlay stays visible until the callback runs, whether or not the call
        // brought back a list.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        UserController.getInstance(awsUser).getOwnGirlVideo(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object result) {
                // The view can be destroyed before the service answers; binding is null then, and
                // the callback returns without touching anything.
                if (binding == null) {
                    return;
                }
                binding.linearLayoutLoading.setVisibility(View.GONE);

                // Index 0 is the adapter's "add" cell, whose element it never reads.
                List<OwnGirlVideoProcess> listOwnGirlVideoProcess = new ArrayList<>();
                listOwnGirlVideoProcess.add(null);
                // A null result counts as a failure: the grid still gets the add cell on its own,
                // so a new video can be picked, and a snackbar reports the error.
                if (result != null) {
                    // The result is cast without a check; a non-null result is taken to be a List
                    // of OwnGirlVideoProcess.
                    listOwnGirlVideoProcess.addAll((List<OwnGirlVideoProcess>) result);
                } else {
                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                }

                binding.recyclerViewStory.setAdapter(new ProfileStoryRecyclerViewAdapter(getContext(), listOwnGirlVideoProcess,
                        new ProfileStoryRecyclerViewAdapter.ProfileStoryRecyclerViewAdapterListener() {
                            @Override
                            public void onItemClicked(OwnGirlVideoProcess ownGirlVideoProcess) {
                                // Only the placeholder at index 0 is null, so a null item opens
                                // the picker and any real story opens the preview.
                                if (ownGirlVideoProcess == null) {
                                    requestVideo();
                                } else {
                                    getMainListener().onSelectedStoryNavigate(ownGirlVideoProcess);
                                }
                            }
                        }));
            }
        });
    }

    private void requestVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and results without a Uri are all ignored, and
        // nothing is navigated.
        if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri videoUri = data.getData();
            // The picked video is copied into the app's cache: the upload reads it from that path.
            File videoFile = new File(requireContext().getCacheDir(), "story_" + System.currentTimeMillis() + ".mp4");
            // The current time in milliseconds gives each pick its own cache file name.
            // try-with-resources closes both streams, even when copying fails.
            try (InputStream in = requireContext().getContentResolver().openInputStream(videoUri);
                 OutputStream out = new FileOutputStream(videoFile)) {
                // openInputStream can return null, so that case is sent down the same IOException
                // path as a failed read.
                if (in == null) {
                    throw new FileNotFoundException(videoUri.toString());
                }
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream; each
                // write takes only the count just read, so a short final chunk is not padded.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // When the copy fails the user sees the error and the preview is not opened.
                SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                return;
            }
            // The preview gets the original Uri and the cached file's path.
            getMainListener().onSelectedStoryNavigate(videoUri, videoFile.getPath());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null so the pending load callback sees it and returns early, and the destroyed
        // view hierarchy is not kept alive.
        binding = null;
    }

    private HomeFragmentListener getMainListener() {
        // The cast needs the host activity to implement HomeFragmentListener; any other host
        // throws ClassCastException on first use.
        return (HomeFragmentListener) getActivity();
    }
}
