/*
 * Shows a full-screen blurred dialog with three image options, Erkek, Kadin and Ikisi, plus close
 * and save buttons. Tapping an option clears the border on the other two and borders the tapped
 * one, so after any tap exactly one option is bordered. Save reads only the stored user's premium
 * flag: both branches close the dialog, and a non-premium user is then sent to the purchase flow
 * through the host activity.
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
import androidx.fragment.app.DialogFragment;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentDialogFilterBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

public class FilterDialogFragment extends BlurDialogFragment {

    private FragmentDialogFilterBinding binding;

    public FilterDialogFragment() {

    }

    /**
     * Takes no arguments and only sets the blur dialog theme.
     */
    public static FilterDialogFragment newInstance () {
        FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
        filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme);

        return filterDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_filter, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same sizing as the block dialog: skipped when getDialog() is null, otherwise full-screen
        // with a transparent status bar from API 21.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            if (Build.VERSION.SDK_INT >= 21){
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews () {

        // Swallows clicks so they don't reach views behind the dialog
        binding.relativeLayoutFakeClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.imageViewErkek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice lives only in the view backgrounds; each handler clears the other two
                // before setting its own border.
                binding.imageViewKadin.setBackground(null);
                binding.imageViewIkisi.setBackground(null);
                binding.imageViewErkek.setBackgroundResource(R.drawable.border_image);
            }
        });

        binding.imageViewKadin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.imageViewErkek.setBackground(null);
                binding.imageViewIkisi.setBackground(null);
                binding.imageViewKadin.setBackgroundResource(R.drawable.border_image);
            }
        });

        binding.imageViewIkisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.imageViewErkek.setBackground(null);
                binding.imageViewKadin.setBackground(null);
                binding.imageViewIkisi.setBackgroundResource(R.drawable.border_image);
            }
        });

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is read from SharedPrefsHelper at tap time, so a premium purchase made
                // earlier in the session is seen.
                User user = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
                if (!user.isPremium()){
                    // Dismissed first in both branches; the purchase prompt is then raised on the
                    // host activity.
                    dismiss();
                    getMainListener().onPremiumBuyButtonClicked();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected BlurConfig blurConfig() {
        // Same overlay color, blur radius and async policy as the block dialog.
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }

    /**
     * Casts the host activity, so save works only while that activity implements
     * HomeFragmentListener.
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }

}
