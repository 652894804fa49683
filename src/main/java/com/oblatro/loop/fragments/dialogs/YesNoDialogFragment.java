/*
 * Asks a yes or no question over a blurred, dimmed copy of the screen behind it. newInstance
 * stores the title, the message and the Yes action and applies the blur theme. onCreateView
 * inflates the layout and fills it through initViews, onStart makes the window full screen, and
 * the base class builds the blurred backdrop from blurConfig.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentDialogYesNoBinding;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Full-screen blurred question with Yes and No. Yes dismisses and runs the action; No only
 * dismisses. The one factory takes a Runnable so that a Kotlin lambda, a Runnable and a
 * YesNoDialogEventListener (which is a Runnable) all fit it.
 */
public class YesNoDialogFragment extends BlurDialogFragment {
    private String title;
    private String message;
    private FragmentDialogYesNoBinding binding;
    private Runnable onYes;

    public YesNoDialogFragment() {
    }

    /**
     * title, message and onYes are read only when the view is created, so they must be set here
     * before the dialog is shown.
     */
    public static YesNoDialogFragment newInstance(String title, String message, Runnable onYes) {
        YesNoDialogFragment fragment = new YesNoDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.onYes = onYes;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_yes_no, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretching the window over the whole screen lets the blur and the tap-consuming
            // layout cover everything behind the dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what makes the transparent status bar colour
            // take effect; both calls exist from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews() {
        // Both texts are set unconditionally, so a null title or message leaves that view empty
        // rather than showing the layout's own text.
        binding.textViewTitle.setText(title);
        binding.textViewMessage.setText(message);
        // Consumes taps so they don't reach the views beneath.
        binding.relativeLayoutFakeClickable.setOnClickListener(view -> { });
        binding.buttonNo.setOnClickListener(view -> dismiss());
        // The dialog is dismissed before onYes runs, so the action starts with the dialog already
        // closing; a null onYes makes Yes behave like No.
        binding.buttonYes.setOnClickListener(view -> {
            dismiss();
            if (onYes != null) {
                onYes.run();
            }
        });
    }

    /**
     * run forwards to onYesButtonClicked, so an implementer writes only that one method and can
     * still pass the listener wherever a Runnable is taken.
     */
    public interface YesNoDialogEventListener extends Runnable {
        void onYesButtonClicked();

        @Override
        default void run() {
            onYesButtonClicked();
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        // Black at alpha 136 of 255, about half opaque, dims a blur of radius 20.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }
}
