/*
 * Shows a signup step where the user must grant camera and microphone access before going on.
 * Tapping a row asks the system for one permission, each with its own request code.
 * onRequestPermissionsResult sorts the answer by that code, sets the matching flag and makes the
 * row fully opaque. The continue button reads both flags and hands control to the host activity
 * through SignupFragmentListener only when both are set; otherwise it shows a snackbar.
 */
package com.oblatro.loop.fragments.signup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentSignupPermissionBinding;
import com.oblatro.loop.listeners.SignupFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;

public class SignupPermissionFragment extends Fragment {

    /**
     * Each permission has its own request code so the switch in onRequestPermissionsResult can
     * tell which row the answer belongs to, which means the two values must differ.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 200;
    private static final int PERMISSION_MICROPHONE_REQUEST_CODE = 300;
    /**
     * These flags start false and only a granted result sets them true; nothing shown resets them.
     * They live only in the instance, so a recreated fragment starts with both false again.
     */
    private boolean isCameraOk = false;
    private boolean isMicrophoneOk = false;

    private FragmentSignupPermissionBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before initViews runs because every listener set there reaches
        // its views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_permission, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {

        binding.constraintLayoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraPermission();
            }
        });

        binding.constraintLayoutMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestMicrophonePermission();
            }
        });

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both grants are needed to continue. For example, camera granted and microphone
                // still pending gives the snackbar, not the next step.
                if (isCameraOk && isMicrophoneOk){
                    // getMainListener casts the host activity, so the host must implement
                    // SignupFragmentListener.
                    getMainListener().onButtonClicked();
                }else {
                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.signup_permission_validation_error_text, Snackbar.LENGTH_SHORT);
                }

            }
        });


    }

    private void requestCameraPermission(){
        // Calling the fragment's own requestPermissions sends the answer back to this fragment's
        // onRequestPermissionsResult, with the code given here.
        requestPermissions(new String[] {Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
    }

    private void requestMicrophonePermission(){
        requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, PERMISSION_MICROPHONE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST_CODE:
                // The length check runs before index 0 is read, so an empty result array counts as
                // not granted instead of throwing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    isCameraOk = true;
                    // Full alpha is the visible sign that this row's permission was granted.
                    binding.constraintLayoutCamera.setAlpha(1);
                }else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                }
                break;
            case PERMISSION_MICROPHONE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    isMicrophoneOk = true;
                    binding.constraintLayoutMicrophone.setAlpha(1);
                }else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                }
                break;
        }
    }


    /**
     * @return SignupFragmentListener object
     */
    private SignupFragmentListener getMainListener() {
        // The cast throws ClassCastException if the activity does not implement
        // SignupFragmentListener, and getActivity returns null when the fragment is detached.
        return (SignupFragmentListener) getActivity();
    }

}
