/*
 * Inflates the matching layout and runs requestMatching once per view creation; requestMatching
 * reads the stored user from SharedPrefsHelper, and no listeners or other views are set up.
 */
package com.oblatro.loop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentMatchingBinding;
import com.oblatro.loop.utils.SharedPrefsHelper;

public class MatchingFragment extends Fragment {

    private FragmentMatchingBinding binding;

    public MatchingFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matching, container, false);

        requestMatching();

        return binding.getRoot();
    }

    private void requestMatching() {
        SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }
}
