/*
 * Shows a warning over a blurred, dimmed copy of the screen behind it. A factory stores the
 * optional message and the listener and applies the blur theme. onCreateView inflates the layout
 * and wires it through initViews, onStart stretches the window over the whole screen, and the base
 * class takes its blur settings from blurConfig.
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
import com.oblatro.loop.databinding.FragmentDialogWarningBinding;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Full-screen blurred warning (by default the "not enough coins" one) with an OK button that hands
 * on to the listener, and a close button that only dismisses. A message replaces the default text.
 */
public class WarningDialogFragment extends BlurDialogFragment {
    private String message;
    private FragmentDialogWarningBinding binding;
    private EventListener listener;

    public WarningDialogFragment() {
    }

    /**
     * Passes a null message, so the layout's own default text stays in place.
     */
    public static WarningDialogFragment newInstance(EventListener listener) {
        return newInstance(null, listener);
    }

    /**
     * Both fields must be set here before the fragment is shown, because initViews reads them only
     * once, when the view is created.
     */
    public static WarningDialogFragment newInstance(String message, EventListener listener) {
        WarningDialogFragment fragment = new WarningDialogFragment();
        fragment.message = message;
        fragment.listener = listener;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_warning, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the blurred backdrop and the tap-consuming
            // layout cover the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The transparent status bar colour only applies when the window draws system bar
            // backgrounds, and both calls need Lollipop or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews() {
        // Only a non-null message overwrites the layout text; null keeps the default, while an
        // empty string would blank it.
        if (message != null) {
            binding.textViewMessage.setText(message);
        }
        // Consumes taps so they don't reach the views beneath.
        binding.relativeLayoutFakeClickable.setOnClickListener(view -> { });
        binding.imageViewClose.setOnClickListener(view -> dismiss());
        // The dialog is dismissed before the listener runs; with a null listener OK does the same
        // as the close button.
        binding.buttonOk.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onOkButtonClicked();
            }
        });
    }

    public interface EventListener {
        void onOkButtonClicked();
    }

    @Override
    protected BlurConfig blurConfig() {
        // Half-opaque black, alpha 136 of 255, is laid over a blur of radius 20.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }
}
