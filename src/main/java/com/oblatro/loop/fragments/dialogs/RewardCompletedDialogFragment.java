/*
 * Shows a coin reward over a blurred, dimmed copy of the screen behind it. newInstance stores the
 * amount and the listener on the fragment and applies the blur theme. onCreateView inflates the
 * layout and wires it through initViews, onStart stretches the dialog window over the whole
 * screen, and the base class builds its blurred backdrop from blurConfig.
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
import com.oblatro.loop.databinding.FragmentDialogRewardCompletedBinding;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

/**
 * Full-screen blurred dialog that shows the coins a rewarded ad earned; OK and close dismiss it, OK
 * then tells the listener.
 */
public class RewardCompletedDialogFragment extends BlurDialogFragment {
    private FragmentDialogRewardCompletedBinding binding;
    private EventListener listener;
    private int coinValue;

    public RewardCompletedDialogFragment() {
    }

    /**
     * Must be used to create the dialog: initViews reads coinValue and listener when the view is
     * created, so both have to be set before the fragment is shown.
     */
    public static RewardCompletedDialogFragment newInstance(int coinValue, EventListener listener) {
        RewardCompletedDialogFragment fragment = new RewardCompletedDialogFragment();
        fragment.coinValue = coinValue;
        fragment.listener = listener;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog fragment adds the returned root to
        // its window itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_reward_completed, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Filling the screen in both directions lets the blurred backdrop and the
            // tap-consuming layout cover everything behind the dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so both steps are needed together; a transparent colour lets the blur
            // show under the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews() {
        // Consumes taps so they don't reach the views beneath.
        binding.relativeLayoutFakeClickable.setOnClickListener(view -> { });
        // The amount is shown with a leading plus sign, so a coinValue of 50 reads "+50".
        binding.textViewCoinValue.setText("+" + coinValue);
        binding.imageViewClose.setOnClickListener(view -> dismiss());
        // dismiss runs first, so the listener is called with the dialog already closing; with a
        // null listener OK behaves like close.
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
        // Dims the blurred backdrop with black at alpha 136 out of 255, about half opaque, over a
        // blur radius of 20.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }
}
