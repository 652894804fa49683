package com.oblatro.loop.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentSettingsBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;

/**
 * Settings reached from the profile: the payout request (own-girl users only) and logout.
 */
public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
            binding.constraintLayoutRequestMoney.setVisibility(View.VISIBLE);
        }

        binding.constraintLayoutRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onRequestMoneyButtonClicked();
            }
        });

        // The login flag is cleared so that the next start opens the signup screen again, and the
        // chat user is forgotten so that no start signs in to the chat as this user.
        binding.constraintLayoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefsHelper.getInstance(getContext()).saveIsLogin(false);
                SharedPrefsHelper.getInstance(getContext()).deleteConnectyCubeUser();
                getMainListener().logout();
            }
        });

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }
}
