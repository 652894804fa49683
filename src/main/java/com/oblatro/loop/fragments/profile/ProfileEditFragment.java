/*
 * Lets the signed-in user change their name and avatar, and pushes the change to both ConnectyCube
 * and the app's own backend. The form is filled from the User cached in SharedPrefsHelper. A new
 * avatar comes in through the picker, crop and onActivityResult round trip and is kept in
 * avatarUri. On Update, one of two chains of async calls runs: with a new avatar it compresses and
 * uploads the image, updates the ConnectyCube user, then calls UserController; without one it
 * calls UserController first and ConnectyCube second. The local caches are rewritten and the
 * screen closed only when every step of the chain reports success.
 */
package com.oblatro.loop.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.connectycube.core.EntityCallback;
import com.connectycube.core.exception.ResponseException;
import com.connectycube.storage.ConnectycubeStorage;
import com.connectycube.storage.model.ConnectycubeFile;
import com.connectycube.users.ConnectycubeUsers;
import com.connectycube.users.model.ConnectycubeUser;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentProfileEditBinding;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.messenger.utilities.ImagePickerKt;
import com.oblatro.loop.messenger.utilities.PermissionsHelper;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.dranoro.countrycodepicker.Country;
import com.dranoro.countrycodepicker.CountryUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class ProfileEditFragment extends Fragment {

    private FragmentProfileEditBinding binding;

    /**
     * These flags choose what the Update handler sends; they are only ever set to true here, so a
     * later tap after a failed attempt still treats the name and avatar as changed.
     */
    private boolean isChangedName = false;
    private boolean isChangedAvatar = false;

    /**
     * The cached profile loaded in initviews; the Update callbacks change it in place before
     * saving it back, so it must be set before any click can run.
     */
    private User awsUser = null;
    /**
     * The cropped image URI from onActivityResult; a non-null value means a new avatar was chosen
     * and sends Update down the upload path.
     */
    private Uri avatarUri = null;

    private PermissionsHelper permissionsHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit, container, false);

        // initviews reads the binding, so it has to run after inflation.
        initviews();

        return binding.getRoot();
    }

    private void initviews() {

        permissionsHelper = new PermissionsHelper(requireActivity());

        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        GlideUtilsKt.loadAttachImage(awsUser.getProfileAvatarUrl(), binding.imageViewAvatar, getContext());

        binding.editTextName.setText(awsUser.getName());

        // A gender of "e" shows the erkek label, and any other value shows the kadin label; if
        // getGender returns null this call throws.
        if (awsUser.getGender().equals("e")) {
            binding.editTextGender.setText(getContext().getString(R.string.gender_erkek));
        } else {
            binding.editTextGender.setText(getContext().getString(R.string.gender_kadin));
        }

        // The stored country code is resolved against the full country list to get both the flag
        // drawable and the display name.
        Country country = CountryUtils.getByNameCodeFromAllCountries(getContext(), awsUser.getCountryCode());
        GlideUtilsKt.loadAttachImage(CountryUtils.getFlagDrawableResId(country), binding.imageViewCountryFlag, getContext());
        binding.editTextCountry.setText(country.getName());

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.textViewChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name field becomes editable only after this tap, and focus moves into it so
                // typing starts there.
                binding.editTextName.setEnabled(true);
                binding.editTextName.requestFocus();
            }
        });

        binding.imageViewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without image permissions the tap only asks for them and does not open the
                // picker.
                if (permissionsHelper.areAllImageGranted()) {
                    ImagePickerKt.requestImage(ProfileEditFragment.this);
                } else {
                    permissionsHelper.requestImagePermissions();
                }
            }
        });

        binding.buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name stops here with a snackbar; a whitespace-only name passes this
                // check.
                if (binding.editTextName.getText().toString().equals("")) {
                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.signup_name_validation_error_text, BaseTransientBottomBar.LENGTH_SHORT);
                } else {

                    // The typed name is compared with the cached one: cached "Ada" and typed "Ada"
                    // leaves the flag false, so the avatar path sends no full name.
                    if (!awsUser.getName().equals(binding.editTextName.getText().toString())) {
                        isChangedName = true;
                    }

                    if (avatarUri != null) {
                        isChangedAvatar = true;
                    }

                    // The avatar path runs whenever a cropped image exists; otherwise the
                    // name-only path below runs, even when the name is unchanged.
                    if (isChangedAvatar) {
                        File avatarFile = new File(avatarUri.getPath());

                        try {
                            // Compression replaces the file to upload; if it throws, the
                            // uncompressed cropped file is uploaded instead.
                            avatarFile = new Compressor(getContext()).compressToFile(avatarFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The loading overlay is hidden again in each success and error callback
                        // that ends this chain.
                        binding.linearLayoutSpinKit.setVisibility(View.VISIBLE);

                        // Step one uploads the image to ConnectyCube storage; its uid and public
                        // URL feed the user update that follows.
                        ConnectycubeStorage.uploadFileTask(avatarFile, true, null).performAsync(new EntityCallback<ConnectycubeFile>() {
                            @Override
                            public void onSuccess(ConnectycubeFile connectycubeFile, Bundle params) {
                                JsonObject userCustomData = new JsonObject();
                                // The uid goes into custom data as a JSON string such as
                                // {"avatar_uid":"abc"}.
                                userCustomData.add("avatar_uid", new JsonPrimitive(connectycubeFile.getUid()));

                                ConnectycubeUser user = new ConnectycubeUser();
                                // In both update paths the ConnectyCube login is set to the
                                // backend user's id.
                                user.setLogin(awsUser.getId());
                                user.setCustomData(userCustomData.toString());
                                user.setAvatar(connectycubeFile.getPublicUrl());

                                if (isChangedName) {
                                    user.setFullName(binding.editTextName.getText().toString());
                                }

                                // Step two: the new URL and name are copied into awsUser only
                                // after ConnectyCube accepts the update.
                                ConnectycubeUsers.updateUser(user).performAsync(new EntityCallback<ConnectycubeUser>() {
                                    @Override
                                    public void onSuccess(ConnectycubeUser connectycubeUser, Bundle args) {

                                        awsUser.setProfileAvatarUrl(connectycubeFile.getPublicUrl());

                                        if (isChangedName) {
                                            awsUser.setName(binding.editTextName.getText().toString());
                                        }

                                        // Step three sends the updated awsUser to the backend, and
                                        // its result decides whether the caches are saved.
                                        UserController.getInstance(awsUser).updateUserProfile(awsUser, new OnServicePostExecute() {
                                            @Override
                                            public void onPostExecute(Object obj) {
                                                binding.linearLayoutSpinKit.setVisibility(View.GONE);

                                                KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) obj;

                                                // A null result, or one whose isSuccess is false,
                                                // counts as failure and shows the general error.
                                                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {

                                                    // Both caches are saved only on success, so a
                                                    // failure leaves the stored data as it was, although
                                                    // awsUser in memory already holds the new values.
                                                    SharedPrefsHelper.getInstance(getContext()).saveAwsUser(awsUser);

                                                    ConnectycubeUser savedConnectycubeUser = SharedPrefsHelper.getInstance(getContext()).getConnectyCubeUser();
                                                    // The cached ConnectyCube user is patched field by
                                                    // field, not replaced, so any other stored fields
                                                    // are kept. The name is patched only when it
                                                    // changed; user.getFullName() is null otherwise.
                                                    if (isChangedName) {
                                                        savedConnectycubeUser.setFullName(user.getFullName());
                                                    }
                                                    savedConnectycubeUser.setAvatar(user.getAvatar());
                                                    savedConnectycubeUser.setCustomData(user.getCustomData());
                                                    SharedPrefsHelper.getInstance(getContext()).saveConnectyCubeUser(savedConnectycubeUser);

                                                    // The screen closes only after all three steps have
                                                    // succeeded.
                                                    getActivity().onBackPressed();
                                                } else {
                                                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(ResponseException e) {
                                        binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                        SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                                    }
                                });
                            }

                            @Override
                            public void onError(ResponseException e) {
                                binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                            }
                        });
                    } else {
                        binding.linearLayoutSpinKit.setVisibility(View.VISIBLE);

                        // The name is written into awsUser before the request, so the backend
                        // always receives the typed name, and ConnectyCube is updated only if the
                        // backend reports success.
                        awsUser.setName(binding.editTextName.getText().toString());

                        UserController.getInstance(awsUser).updateUserProfile(awsUser, new OnServicePostExecute() {
                            @Override
                            public void onPostExecute(Object obj) {
                                KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) obj;

                                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {

                                    SharedPrefsHelper.getInstance(getContext()).saveAwsUser(awsUser);

                                    // A fresh ConnectycubeUser carries only the login and the full
                                    // name, so the name is the only field this update sends.
                                    ConnectycubeUser user = new ConnectycubeUser();
                                    user.setLogin(awsUser.getId());
                                    user.setFullName(awsUser.getName());

                                    ConnectycubeUsers.updateUser(user).performAsync(new EntityCallback<ConnectycubeUser>() {
                                        @Override
                                        public void onSuccess(ConnectycubeUser connectycubeUser, Bundle args) {

                                            binding.linearLayoutSpinKit.setVisibility(View.GONE);

                                            // The cached ConnectyCube user gets the new name and
                                            // is saved again before the screen closes.
                                            ConnectycubeUser savedConnectyCubeUser = SharedPrefsHelper.getInstance(getContext()).getConnectyCubeUser();
                                            savedConnectyCubeUser.setFullName(user.getFullName());
                                            savedConnectyCubeUser.setPassword("YOUR_CONNECTYCUBE_PASSWORD");
                                            SharedPrefsHelper.getInstance(getContext()).saveConnectyCubeUser(savedConnectyCubeUser);

                                            getActivity().onBackPressed();
                                        }

                                        @Override
                                        public void onError(ResponseException e) {
                                            binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                            SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                                        }
                                    });
                                } else {
                                    binding.linearLayoutSpinKit.setVisibility(View.GONE);
                                    SnackbarHelperKt.showSnackbar(getActivity(), R.string.general_error, BaseTransientBottomBar.LENGTH_SHORT);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Drives the avatar round trip: a picker result under request code 23 is sent on to cropping,
     * and a crop result becomes avatarUri. Cancelled results and null data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_CANCELED && data != null) {
            if (requestCode == 23) {
                if (Matisse.obtainPathResult(data) != null) {
                    // Only the first picked path is cropped; the crop result comes back through
                    // this method under UCrop.REQUEST_CROP.
                    ImagePickerKt.cropImage((AppCompatActivity) getActivity(), this, requireContext(), Matisse.obtainPathResult(data).iterator().next());
                }
            } else if (requestCode == UCrop.REQUEST_CROP && resultCode != UCrop.RESULT_ERROR) {
                avatarUri = UCrop.getOutput(data);

                if (avatarUri != null) {
                    // The flag is set here as well as in the Update handler, and the preview shows
                    // the cropped image before anything is uploaded.
                    isChangedAvatar = true;

                    GlideUtilsKt.loadUserAvatar(getContext(), avatarUri, binding.imageViewAvatar);
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                // A crop error reaches this branch because the branch above excludes
                // UCrop.RESULT_ERROR.
                ImagePickerKt.handleCropError(requireContext(), data);
            }
        }
    }
}
