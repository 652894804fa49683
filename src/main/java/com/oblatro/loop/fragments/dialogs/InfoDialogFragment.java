/*
 * Shows a full-screen, blurred modal with a title, a message and one OK button, and reports the OK
 * tap to a listener the caller passes in. A factory method stores the texts, the listener and the
 * dismiss flag on a new instance and applies the blur theme. onCreateView then inflates the layout
 * and fills it, and onStart stretches the dialog window over the whole screen. Tapping OK closes
 * the dialog unless the dismiss flag is set, then notifies the listener if there is one.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentDialogInfoBinding;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

public class InfoDialogFragment extends BlurDialogFragment {
    private String title;
    private String message;
    private FragmentDialogInfoBinding binding;
    private InfoDialogEventListener listener;
    /**
     * When true, OK leaves the dialog open and only notifies the listener; the three-argument
     * factory leaves it false.
     */
    private boolean isForceNotDismiss = false;

    public InfoDialogFragment() {
    }

    public static InfoDialogFragment newInstance(String title,String message,InfoDialogEventListener listener) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.listener = listener;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    public static InfoDialogFragment newInstance(String title,String message, boolean isForceNotDismiss,InfoDialogEventListener listener) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.listener = listener;
        fragment.isForceNotDismiss = isForceNotDismiss;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_info, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Matching the parent in both directions lets the blurred backdrop fill the screen;
            // getDialog() is null-checked because a dialog fragment can have no dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // On API 21 and above the window draws its own system bar background, so the
            // transparent status bar lets the blur show beneath it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews(){
        binding.textViewTitle.setText(title);
        binding.textViewMessage.setText(message);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.relativeLayoutFakeClickable.getWindowToken(), 0);
        // An empty click listener makes this layer consume taps, so they do not fall through to
        // views behind it.
        binding.relativeLayoutFakeClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes before the callback; with the flag set the dialog stays up and
                // only the listener reacts.
                if (!isForceNotDismiss){
                    dismiss();
                }
                if (listener != null){
                    listener.onOkButtonClicked();
                }
            }
        });

    }

    public interface InfoDialogEventListener {
        void onOkButtonClicked();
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
