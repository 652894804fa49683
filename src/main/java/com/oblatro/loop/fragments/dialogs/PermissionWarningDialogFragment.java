/*
 * Presents a full-screen blurred warning whose OK button closes it and hands control to the
 * listener. The factory sets listener and theme before showing, onCreateView binds the layout and
 * its two click handlers, onStart widens the window to the screen, and blurConfig defines the
 * backdrop blur.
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
import com.oblatro.loop.databinding.FragmentDialogPermissionWarningBinding;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Full-screen blurred dialog shown after a permission was denied; OK dismisses and lets the listener
 * ask again or open the app's settings.
 */
public class PermissionWarningDialogFragment extends BlurDialogFragment {
    private FragmentDialogPermissionWarningBinding binding;
    private EventListener listener;

    public PermissionWarningDialogFragment() {
    }

    /**
     * setStyle has to run before the dialog is created, which is why the factory calls it rather
     * than onCreateView.
     */
    public static PermissionWarningDialogFragment newInstance(EventListener listener) {
        PermissionWarningDialogFragment fragment = new PermissionWarningDialogFragment();
        fragment.listener = listener;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only lends layout params; the dialog fragment attaches the root itself, so
        // attachToRoot stays false.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_permission_warning, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is not shown as a dialog, so the window is
            // resized only when one exists.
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
        binding.buttonOk.setOnClickListener(view -> {
            // Dismiss comes before the callback; with no listener, as after system recreation, OK
            // does nothing more than close.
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
        // Same backdrop as the other dialogs: a black overlay at alpha 136 over a blur of radius
        // 20.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }
}
