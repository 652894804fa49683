/*
 * Signup step that reads a name from the text field and, on Continue, stores it on the host
 * SignupActivity's userLocal and asks the host to advance through SignupFragmentListener. An empty
 * field shows a snackbar instead and stays on this step.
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
import com.oblatro.loop.databinding.FragmentSignupNameBinding;
import com.oblatro.loop.listeners.SignupFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;

public class SignupNameFragment extends Fragment {


    private FragmentSignupNameBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_name, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String name = binding.editTextUsername.getText().toString();
                // Only exactly empty text is rejected; the string is not trimmed, so text of only
                // spaces passes and is stored as typed.
                if(name.equals("")) {

                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.signup_name_validation_error_text, Snackbar.LENGTH_SHORT);
                    return;
                }

                ((SignupActivity) getActivity()).userLocal.setName(name);
                // Runs after the name is written to userLocal, so the host can read it when moving
                // on.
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
