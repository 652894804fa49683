/*
 * Lets the signed-in user look up another user by the text in the reference code field, then shows
 * that user's avatar and name with buttons to add them as a friend or call them. search() sets
 * searchedUser from the UserController reply, and the add-friend and call handlers read it
 * together with awsUser, so both act on the latest non-null search result. awsUser comes from
 * SharedPrefsHelper when the views are built and again on each resume. A call passes analytics
 * logging, a premium check, matching-type checks and a coin check, then a calling-lock request
 * whose reply either starts the call through the host activity or shows a blocked or busy message.
 */
package com.oblatro.loop.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentSearchUserBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.messenger.helpers.SnackbarHelperKt;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.FriendshipItem;
import com.oblatro.loop.models.FriendshipOutput;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;

public class SearchUserFragment extends Fragment {

    private FragmentSearchUserBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The signed-in user as stored by SharedPrefsHelper; it supplies ids, matching type, premium
     * flag and coin count to the friend and call requests.
     */
    private User awsUser;
    /**
     * Set only when a search returns a non-null result; a later search that returns null leaves
     * the previous user here, though the card stays hidden.
     */
    private User searchedUser;

    public SearchUserFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_user, container, false);
        initviews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the premium, matching-type and coin checks in the call
        // handler use the stored user as of the last resume, not only as of view creation.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    private void initviews () {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // The keyboard's search action runs the same path as the search button; returning true
        // consumes it, and any other action returns false so the default handling still runs.
        binding.editTextReferenceCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                    return true;
                }
                return false;
            }
        });

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        binding.imageButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        binding.constraintLayoutAddToFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading overlay stays up until the reply and is hidden first in the
                // callback, whatever the result.
                binding.linearLayoutLoading.setVisibility(View.VISIBLE);
                // The request carries both sides: the target's id, both matching types and both
                // ConnectyCube ids.
                FriendshipItem friendshipItem = new FriendshipItem();
                friendshipItem.setTargetUserId(searchedUser.getId());
                friendshipItem.setMatchingUserType(awsUser.getMatchingUserType());
                friendshipItem.setTargetUserMatchingUserType(searchedUser.getMatchingUserType());
                friendshipItem.setConnectyCubeId(awsUser.getConnectyCubeId());
                friendshipItem.setTargetConnectyCubeId(searchedUser.getConnectyCubeId());
                UserController.getInstance(awsUser).addFriend(awsUser, friendshipItem, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object object) {
                        binding.linearLayoutLoading.setVisibility(View.GONE);
                        // A null reply only hides the loader and shows no message.
                        if (object != null) {
                            FriendshipOutput friendshipOutput = (FriendshipOutput) object;

                            // Both outcomes show a 1500 ms toast: orange when the friendship
                            // already exists, green otherwise.
                            if (friendshipOutput.isAlreadyExists()){
                                SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD)
                                        .setText(getString(R.string.add_friend_already_exists))
                                        .setDuration(1500)
                                        .setFrame(Style.FRAME_LOLLIPOP)
                                        .setColor(getResources().getColor(R.color.orange_v2))
                                        .setTextColor(getResources().getColor(R.color.white))
                                        .setAnimations(Style.ANIMATIONS_POP).show();
                            } else {
                                SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD)
                                        .setText(getString(R.string.add_friend_successfull))
                                        .setDuration(1500)
                                        .setFrame(Style.FRAME_LOLLIPOP)
                                        .setColor(getResources().getColor(R.color.green))
                                        .setTextColor(getResources().getColor(R.color.white))
                                        .setAnimations(Style.ANIMATIONS_POP).show();
                            }
                        }
                    }
                });
            }
        });

        binding.constraintLayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These three events are logged on every tap before any check, so they count
                // attempts even when the call is refused below; a call that goes through logs a
                // second set after the server reply.
                Bundle from_bundle = new Bundle();
                from_bundle.putString("userId", awsUser.getId());
                from_bundle.putString("name", awsUser.getName());
                mFirebaseAnalytics.logEvent("calling_from_searching_initial_source", from_bundle);

                Bundle target_bundle = new Bundle();
                target_bundle.putString("userId", searchedUser.getId());
                target_bundle.putString("name", searchedUser.getName());
                mFirebaseAnalytics.logEvent("calling_from_searching_initial_target", target_bundle);

                Bundle bundle = new Bundle();
                bundle.putString("type_initial", "searching");
                mFirebaseAnalytics.logEvent("calling", bundle);

                // A non-premium user is sent to the purchase flow and nothing else happens.
                if (!awsUser.isPremium()){
                    getMainListener().onPremiumBuyButtonClicked();
                    return;
                }

                // A caller of matching type KIZ never reaches the server; they only get the
                // blocked warning with the searched user's name.
                if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.KIZ.toString())) {
                    getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, searchedUser.getName()));
                } else {
                    // Example: an ERKEK caller with 149 coins gets coinWarningEvent and stops;
                    // with 150 coins they continue. Other matching types skip this coin check.
                    if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.ERKEK.toString()) && awsUser.getCoin() < 150){
                        getMainListener().coinWarningEvent();
                        return;
                    }

                    // A target of type FAKEUSER gets the busy message locally and no lock request
                    // is sent.
                    if (searchedUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())){
                        getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, searchedUser.getName()));
                    } else {
                        // The user card is hidden during the request and shown again in the
                        // callback, so it cannot be tapped again while the lock is pending.
                        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
                        binding.linearLayoutUser.setVisibility(View.GONE);
                        SpecialCallInputModel specialCallInputModel = new SpecialCallInputModel();
                        specialCallInputModel.setTargetUserId(searchedUser.getId());
                        specialCallInputModel.setCallingSource("search");
                        // Sends the target id with calling source "search"; the reply alone
                        // decides whether the call starts.
                        UserController.getInstance(awsUser).saveCallingLock(awsUser, specialCallInputModel, new OnServicePostExecute() {
                            @Override
                            public void onPostExecute(Object object) {
                                binding.linearLayoutLoading.setVisibility(View.GONE);
                                binding.linearLayoutUser.setVisibility(View.VISIBLE);
                                KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) object;
                                // The call starts only when the reply is non-null, reports success
                                // and carries a user item; that item, not searchedUser, is passed
                                // to callProcess.
                                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess() && kayitGeneralOutput.getUserItem() != null){
                                    Bundle from_bundle = new Bundle();
                                    from_bundle.putString("userId", awsUser.getId());
                                    from_bundle.putString("name", awsUser.getName());
                                    mFirebaseAnalytics.logEvent("calling_from_searching_source", from_bundle);

                                    Bundle target_bundle = new Bundle();
                                    target_bundle.putString("userId", searchedUser.getId());
                                    target_bundle.putString("name", searchedUser.getName());
                                    mFirebaseAnalytics.logEvent("calling_from_searching_target", target_bundle);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "searching");
                                    mFirebaseAnalytics.logEvent("calling", bundle);

                                    getMainListener().callProcess(kayitGeneralOutput.getUserItem(), false);
                                } else if (kayitGeneralOutput != null && kayitGeneralOutput.isBlocked()) {
                                    if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString()))
                                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message_for_owngirl, searchedUser.getName()));
                                    else
                                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, searchedUser.getName()));
                                } else {
                                    // Every other case, including a null reply or a success
                                    // without a user item, shows the busy message.
                                    getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, searchedUser.getName()));
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void search () {
        // Any attached view's window token identifies the window, so the card's token is enough to
        // close the keyboard even while the card is hidden.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.linearLayoutUser.getWindowToken(), 0);

        // Only exactly empty text is refused with a snackbar; text of spaces is not empty and is
        // sent as it is.
        if (binding.editTextReferenceCode.getText().toString().equals("")){
            SnackbarHelperKt.showSnackbar(getActivity(), R.string.reference_code_not_blank, Snackbar.LENGTH_SHORT);
            return;
        }

        // The card is hidden before the request, so an earlier result is not shown while the new
        // one loads.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        binding.linearLayoutUser.setVisibility(View.GONE);

        UserController.getInstance(awsUser).searchUser(awsUser, binding.editTextReferenceCode.getText().toString(), new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object object) {
                // On success the card is filled and shown; on a null reply only the loader is
                // hidden and the card stays hidden.
                if (object != null){
                    searchedUser = (User) object;
                    GlideUtilsKt.loadAttachImage(searchedUser.getProfileAvatarUrl(), binding.imageViewAvatar, getContext());
                    binding.textViewName.setText(searchedUser.getName());
                    binding.linearLayoutLoading.setVisibility(View.GONE);
                    binding.linearLayoutUser.setVisibility(View.VISIBLE);
                } else {
                    binding.linearLayoutLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Casts the host activity, so this works only while it implements HomeFragmentListener;
     * otherwise the cast throws ClassCastException.
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }
}
