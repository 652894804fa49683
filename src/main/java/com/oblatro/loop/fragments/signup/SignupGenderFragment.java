/*
 * Lets the user pick one of two gender options for a signup step by tapping one of two layouts,
 * which also dims the other. On Continue it stores the chosen code on the host SignupActivity's
 * userLocal and asks the host to advance. Continue is refused with a snackbar until a choice is
 * made.
 */
package com.oblatro.loop.fragments.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.signup.SignupActivity;
import com.oblatro.loop.databinding.FragmentSignupGenderBinding;
import com.oblatro.loop.listeners.SignupFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;

public class SignupGenderFragment extends Fragment {


    private FragmentSignupGenderBinding binding;
    /**
     * Empty until a layout is tapped; only "e" or "k" are ever assigned, and the empty value is
     * what Continue rejects.
     */
    private String gender = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_gender, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {

        binding.linearLayoutErkek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gender = "e";
                // Full alpha marks the selection and 0.3 dims the alternative, so after any tap
                // exactly one option looks active.
                binding.linearLayoutErkek.setAlpha(1.0f);
                binding.linearLayoutKadin.setAlpha(0.3f);
            }
        });

        binding.linearLayoutKadin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gender = "k";
                binding.linearLayoutKadin.setAlpha(1.0f);
                binding.linearLayoutErkek.setAlpha(0.3f);
            }
        });


        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On success the code is written to userLocal before onButtonClicked, so the host
                // already has the value when it advances.
                if(gender.equals("")) {

                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.signup_gender_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                }

                ((SignupActivity) getActivity()).userLocal.setGender(gender);
                getMainListener().onButtonClicked();
            }
        });
    }


    /**
     * Throws ClassCastException if the host activity does not implement SignupFragmentListener.
     */
    private SignupFragmentListener getMainListener() {

        return (SignupFragmentListener) getActivity();
    }

}
