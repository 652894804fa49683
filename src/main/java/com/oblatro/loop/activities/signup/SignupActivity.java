/*
 * Runs a six-step signup wizard, then registers the new user with several services in a fixed
 * order. Each onButtonClicked call from a hosted fragment swaps in the next step fragment and step
 * image. The call on step six starts a chain of asynchronous requests. The chain creates the user
 * on the app backend through UserController, then signs that user up and in on ConnectyCube with
 * the backend id as login. It then uploads a compressed avatar and writes the resulting
 * ConnectyCube id and avatar URL back to the backend user. Data is stored and HomeActivity is
 * opened only when the last backend update succeeds; every failure hides the spinner and shows a
 * general error snackbar.
 */
package com.oblatro.loop.activities.signup;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.core.helper.StringifyArrayList;
import com.connectycube.storage.ConnectycubeStorage;
import com.connectycube.storage.model.ConnectycubeFile;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.databinding.ActivitySignupBinding;
import com.oblatro.loop.fragments.signup.SignupAvatarFragment;
import com.oblatro.loop.fragments.signup.SignupBirthDateFragment;
import com.oblatro.loop.fragments.signup.SignupGenderFragment;
import com.oblatro.loop.fragments.signup.SignupLanguageFragment;
import com.oblatro.loop.fragments.signup.SignupNameFragment;
import com.oblatro.loop.fragments.signup.SignupPermissionFragment;
import com.oblatro.loop.listeners.SignupFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SignUpOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.models.UserLocal;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.FullyTransparentStatusBar;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * Hosts every step in binding.containerFragment and learns that a step is done through
 * SignupFragmentListener.onButtonClicked.
 */
public class SignupActivity extends AppCompatActivity implements SignupFragmentListener {

    private ActivitySignupBinding binding;
    /**
     * Current wizard step, from 1 to 6; onButtonClicked uses it to pick the next fragment, and
     * nothing here ever decrements it.
     */
    private int stepCount = 1;
    private FragmentManager fragmentManager = null;
    /**
     * Public and created empty; saveUserAndNavigateHomeScreen reads name, country code, gender,
     * birth date and avatar URI from it, so these must be set before step six completes, and it
     * later also carries the ConnectyCube id between callbacks.
     */
    public UserLocal userLocal = new UserLocal();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        // Makes the status bar fully transparent before the first fragment is attached.
        new FullyTransparentStatusBar(this, getWindow()).setFullTransparentStatus();
        fragmentManager = getSupportFragmentManager();
        // savedInstanceState is not checked, so every onCreate, including one after a
        // configuration change, replaces the container with the name step and restarts the wizard;
        // this first replace has no animation.
        fragmentManager.beginTransaction().replace(binding.containerFragment.getId(), new SignupNameFragment()).commit();
        // Keeps the counter matched to the fragment just shown, so the first click moves to the
        // birth date step.
        stepCount = 1;
    }

    /**
     * Moves forward one step per call: for stepCount N from 1 to 5 it shows step N+1's fragment
     * and image and sets stepCount to N+1. For example, stepCount 3 shows the language fragment
     * and step_four, then becomes 4. At 6 it starts saving and stepCount stays 6, so another click
     * starts the save chain again.
     */
    @Override
    public void onButtonClicked() {

        if (stepCount == 1){
            // The first two animations slide forward moves in from the right; the last two apply
            // only when popping, and these transactions are not added to the back stack.
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(binding.containerFragment.getId(), new SignupBirthDateFragment()).commit();
            binding.imageViewStep.setImageResource(R.drawable.step_two);
            stepCount = 2;
        } else if (stepCount == 2){
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(binding.containerFragment.getId(), new SignupGenderFragment()).commit();
            binding.imageViewStep.setImageResource(R.drawable.step_three);
            stepCount = 3;
        } else if (stepCount == 3){
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(binding.containerFragment.getId(), new SignupLanguageFragment()).commit();
            binding.imageViewStep.setImageResource(R.drawable.step_four);
            stepCount = 4;
        } else if (stepCount == 4){
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(binding.containerFragment.getId(), new SignupAvatarFragment()).commit();
            binding.imageViewStep.setImageResource(R.drawable.step_five);
            stepCount = 5;
        } else if (stepCount == 5){
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(binding.containerFragment.getId(), new SignupPermissionFragment()).commit();
            binding.imageViewStep.setImageResource(R.drawable.step_six);
            stepCount = 6;
        } else if (stepCount == 6){
            // Step six has no next fragment, so this click sends the collected data to the servers
            // instead.
            saveUserAndNavigateHomeScreen();
        }
    }

    /**
     * Nests each request inside the previous one's success callback because each one needs a
     * result from the step before it. The backend id becomes the ConnectyCube login, the
     * ConnectyCube id is stored for the backend update, and the upload gives the avatar URL. The
     * spinner shown here is hidden on every failure branch and just before navigation on success.
     */
    private void saveUserAndNavigateHomeScreen() {

        binding.linearLayoutSpinKit.setVisibility(View.VISIBLE);
        User user = new User();
        user.setCountryCode(userLocal.getCountryCode());
        user.setGender(userLocal.getGender());
        user.setName(userLocal.getName());
        // Gender must be non-null here or equals throws; the value "k" gives matching type "kiz"
        // and any other value gives "erkek".
        user.setMatchingUserType(userLocal.getGender().equals("k") ? "kiz" : "erkek");
        user.setBirthDate(userLocal.getBirthDate());
        user.setDeviceType("a");
        // The premium flag comes from stored preferences rather than from the wizard answers.
        user.setPremium(SharedPrefsHelper.getInstance(getApplicationContext()).getIsNewUserButPremium());
        // Sends the device's Settings.Secure ANDROID_ID along with the user.
        user.setAndroidId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // The callback gets a plain Object that is cast to SignUpOutput, so a result of another
        // non-null type would throw ClassCastException.
        UserController.getInstance(user).signup(user, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object output) {

                SignUpOutput signUpOutput = (SignUpOutput) output;

                // A null output and isSuccess false both count as failure and go to the final else
                // branch.
                if (signUpOutput != null && signUpOutput.isSuccess()){

                    String userId = signUpOutput.getUser().getId();
                    // The backend user id is used as the constructor argument and as the login,
                    // which ties the ConnectyCube account to the backend user.
                    ConnectycubeUser connectycubeUser = new ConnectycubeUser(userId, "1234567890");
                    connectycubeUser.setLogin(userId);
                    connectycubeUser.setPassword("1234567890");
                    connectycubeUser.setFullName(userLocal.getName());
                    StringifyArrayList<String> tags = new StringifyArrayList<String>();
                    tags.add("loop");
                    connectycubeUser.setTags(tags);

                    ConnectycubeUsers.signUp(connectycubeUser).performAsync(new EntityCallback<ConnectycubeUser>() {
                        @Override
                        public void onSuccess(ConnectycubeUser result, Bundle params) {

                            // The id assigned by ConnectyCube is kept in userLocal for the later
                            // backend update and set on connectycubeUser, the object that is
                            // signed in and later saved to preferences.
                            userLocal.setConnectyCubeId(result.getId());
                            connectycubeUser.setId(result.getId());
                            // Signs in with the same connectycubeUser credentials just registered,
                            // so the following upload and profile update run as this user.
                            ConnectycubeUsers.signIn(connectycubeUser).performAsync(new EntityCallback<ConnectycubeUser>() {
                                @Override
                                public void onSuccess(ConnectycubeUser result, Bundle params) {

                                    // Treats the avatar URI's path as a local file path, so
                                    // getAvatarUri must be set and point to a file.
                                    File imageFile = new File(userLocal.getAvatarUri().getPath());
                                    try {
                                        // If compression throws IOException, imageFile keeps the
                                        // original file and that one is uploaded.
                                        imageFile = new Compressor(getApplicationContext()).compressToFile(imageFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    // The true flag marks the upload public, and its getPublicUrl
                                    // is the avatar link written to both profiles.
                                    ConnectycubeStorage.uploadFileTask(imageFile, true, null).performAsync(new EntityCallback<ConnectycubeFile>() {
                                        @Override
                                        public void onSuccess(ConnectycubeFile connectycubeFile, Bundle params) {
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.add("avatar_uid", new JsonPrimitive(connectycubeFile.getUid()));
                                            // result here is the signed-in user from the enclosing
                                            // signIn callback; its custom data is replaced by a
                                            // JSON object that holds only the avatar_uid key with
                                            // the uploaded file's uid.
                                            result.setCustomData(jsonObject.toString());
                                            result.setAvatar(connectycubeFile.getPublicUrl());
                                            ConnectycubeUsers.updateUser(result).performAsync(new EntityCallback<ConnectycubeUser>() {
                                                @Override
                                                public void onSuccess(ConnectycubeUser user, Bundle bundle) {

                                                    // Reuses the User from the signup response so the
                                                    // update carries the server-assigned id, now with
                                                    // the ConnectyCube id and avatar URL added.
                                                    User updatedawsUser = signUpOutput.getUser();
                                                    updatedawsUser.setConnectyCubeId(userLocal.getConnectyCubeId());
                                                    updatedawsUser.setProfileAvatarUrl(connectycubeFile.getPublicUrl());

                                                    UserController.getInstance(updatedawsUser).updateUser(updatedawsUser, new OnServicePostExecute() {
                                                        @Override
                                                        public void onPostExecute(Object output) {

                                                            // Same contract as the signup callback: a null
                                                            // output or isSuccess false leads to the error
                                                            // branch.
                                                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) output;

                                                            if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()){

                                                                // The backend user, the ConnectyCube user and the
                                                                // login flag are saved only after the backend
                                                                // confirms the update, so a failure anywhere earlier
                                                                // stores nothing.
                                                                SharedPrefsHelper.getInstance(getApplicationContext()).saveAwsUser(updatedawsUser);
                                                                SharedPrefsHelper.getInstance(getApplicationContext()).saveConnectyCubeUser(connectycubeUser);
                                                                SharedPrefsHelper.getInstance(getApplicationContext()).saveIsLogin(true);
                                                                binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                                                // Logs in to Purchases with the backend user id;
                                                                // both callbacks are empty, so navigation below goes
                                                                // ahead without waiting for the result.
                                                                Purchases.getSharedInstance().logIn(updatedawsUser.getId(), new LogInCallback() {
                                                                    @Override
                                                                    public void onError(@NonNull PurchasesError purchasesError) {

                                                                    }

                                                                    @Override
                                                                    public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {

                                                                    }
                                                                });
                                                                Intent intent = new Intent(SignupActivity.this, HomeActivity.class);
                                                                startActivity(intent);
                                                                // Finishing removes the wizard from the task, so
                                                                // going back from HomeActivity does not return to
                                                                // signup; the pending transition set next applies to
                                                                // this switch.
                                                                finish();
                                                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                                            } else {
                                                                // The backend update failed after the ConnectyCube
                                                                // account and upload were already done; only the
                                                                // spinner and an error are shown.
                                                                binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                                                SnackbarHelperKt.showSnackbar(SignupActivity.this, R.string.general_error, Snackbar.LENGTH_SHORT);
                                                            }

                                                        }
                                                    });

                                                }

                                                // If the ConnectyCube profile update fails, the
                                                // backend update is skipped and signup stops with an
                                                // error.
                                                @Override
                                                public void onError(ResponseException e) {
                                                    binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                                    SnackbarHelperKt.showSnackbar(SignupActivity.this, R.string.general_error, Snackbar.LENGTH_SHORT);
                                                }
                                            });
                                        }

                                        // Unlike the upload success path, this branch does not
                                        // update the ConnectyCube profile and does not call
                                        // Purchases logIn before going home.
                                        @Override
                                        public void onError(ResponseException e) {

                                            // Avatar upload failed: continue signup without a profile picture
                                            User updatedawsUser = signUpOutput.getUser();
                                            // The ConnectyCube id still comes from userLocal,
                                            // because sign-up succeeded before the upload failed.
                                            updatedawsUser.setConnectyCubeId(userLocal.getConnectyCubeId());
                                            updatedawsUser.setProfileAvatarUrl("");

                                            UserController.getInstance(updatedawsUser).updateUser(updatedawsUser, new OnServicePostExecute() {
                                                @Override
                                                public void onPostExecute(Object output) {

                                                    KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) output;

                                                    if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()){

                                                        SharedPrefsHelper.getInstance(getApplicationContext()).saveAwsUser(updatedawsUser);
                                                        SharedPrefsHelper.getInstance(getApplicationContext()).saveConnectyCubeUser(connectycubeUser);
                                                        SharedPrefsHelper.getInstance(getApplicationContext()).saveIsLogin(true);
                                                        binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                                        Intent intent = new Intent(SignupActivity.this, HomeActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                                    } else {
                                                        binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                                        SnackbarHelperKt.showSnackbar(SignupActivity.this, R.string.general_error, Snackbar.LENGTH_SHORT);
                                                    }

                                                }
                                            });
                                        }
                                    });
                                }

                                // Sign-in failed after the ConnectyCube account was created; the
                                // backend user also already exists, and nothing is saved locally.
                                @Override
                                public void onError(ResponseException e) {
                                    binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                    SnackbarHelperKt.showSnackbar(SignupActivity.this, R.string.general_error, Snackbar.LENGTH_SHORT);
                                }
                            });
                        }

                        // ConnectyCube sign-up failed, so userLocal never gets a ConnectyCube id
                        // and the wizard stays on step six for another try.
                        @Override
                        public void onError(ResponseException e) {
                            binding.linearLayoutSpinKit.setVisibility(View.GONE);
                            SnackbarHelperKt.showSnackbar(SignupActivity.this, R.string.general_error, Snackbar.LENGTH_SHORT);
                        }
                    });
                } else {
                    // Backend signup failed or returned no output; no other service has been
                    // contacted yet.
                    binding.linearLayoutSpinKit.setVisibility(View.GONE);
                    SnackbarHelperKt.showSnackbar(SignupActivity.this, R.string.general_error, Snackbar.LENGTH_SHORT);
                }
            }
        });
    }
}
