/*
 * Shows a full-screen blurred rating prompt with two exits. Close saves only the local cancelled
 * flag; rate sets the rated flag on the cached user, saves it, pushes it to the server, then opens
 * the store page for this app's package name. Both paths end with dismiss, and onStart and
 * blurConfig size and blur the window as the other dialogs do.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentDialogRatingBinding;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Full-screen blurred rating prompt. Rate marks the user as having rated (cached and on the server)
 * and opens the app's store page; close saves the cancelled flag. Either way HomeFragment does not ask again.
 */
public class RatingDialogFragment extends BlurDialogFragment {
    private FragmentDialogRatingBinding binding;

    public RatingDialogFragment() {
    }

    /**
     * Only the theme is set here; no listener or arguments are carried, so an instance rebuilt by
     * the system behaves the same.
     */
    public static RatingDialogFragment newInstance() {
        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_rating, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fills the screen once super.onStart has created the window; with no dialog there is
            // nothing to resize.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews() {
        // Consumes taps so they don't reach the views beneath.
        binding.relativeLayoutFakeClickable.setOnClickListener(view -> { });
        binding.imageViewClose.setOnClickListener(view -> {
            // Close records the cancel in shared preferences only; the user object and the server
            // are left untouched.
            SharedPrefsHelper.getInstance(getContext()).saveIsCanceledRatingFlag(true);
            dismiss();
        });
        binding.buttonRate.setOnClickListener(view -> {
            SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance(getContext());
            // The cached user is read, changed and saved back so the rated flag is kept locally as
            // well as sent to the server.
            User awsUser = sharedPrefsHelper.getAwsUser();
            awsUser.setGivedRating(true);
            sharedPrefsHelper.saveAwsUser(awsUser);
            // Told to the server too: each start's login brings the stored user back from there.
            UserController.getInstance(awsUser).updateUser(awsUser, null);
            // The store address is built from the running package name, so it always points at
            // this application's own page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
            // Dismiss runs after startActivity, so the prompt closes while the store page opens.
            dismiss();
        });
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }
}
