/*
 * Shows the user's friends and starts a call to one after a series of checks. initviews sends
 * getListFriend an isFake flag of "1" for OWNGIRL users and "0" otherwise, and attaches an adapter
 * only for a non-empty list. onCallItemClicked logs three Firebase Analytics events for each
 * attempt with a real target. It then applies an ordered set of premium, type and coin checks and
 * requests a calling lock. When the lock succeeds it logs three more events before handing the
 * target to callProcess on the host.
 */
package com.oblatro.loop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.MyFriendsRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentMyFriendsBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.FriendshipItemModel;
import com.oblatro.loop.models.FriendshipItemResponse;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFriendsFragment extends Fragment implements MyFriendsRecyclerViewAdapter.MyFriendsRecyclerViewAdapterListener {

    private Map<String, User> listActivityUserMap = new HashMap<>();
    private FragmentMyFriendsBinding binding;
    /**
     * Set by initviews and refreshed in onResume, so the premium and coin checks read the latest
     * stored user.
     */
    private User awsUser;
    private List<FriendshipItemModel> listFriendshipItemModel;
    private MyFriendsRecyclerViewAdapter myFriendsRecyclerViewAdapter;
    /**
     * Created in initviews, which onCreateView runs before any row can be tapped, so it is ready
     * when onCallItemClicked logs events.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public MyFriendsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_friends, container, false);
        initviews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    private void initviews() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        this.awsUser = awsUser;
        // For example, an OWNGIRL user requests the list with "1", and a KIZ or ERKEK user
        // requests it with "0".
        String isFake = "0";
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
            isFake = "1";
        }
        UserController.getInstance(awsUser).getListFriend(awsUser, isFake, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object object) {
                if (object != null) {
                    FriendshipItemResponse friendshipItemResponse = (FriendshipItemResponse) object;
                    listFriendshipItemModel = friendshipItemResponse.getListFriendUser();

                    // For a null or empty list no adapter is attached and the recycler view stays
                    // blank.
                    if (listFriendshipItemModel != null && listFriendshipItemModel.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        binding.recyclerViewMyFriends.setLayoutManager(layoutManager);
                        binding.recyclerViewMyFriends.setItemAnimator(new DefaultItemAnimator());
                        myFriendsRecyclerViewAdapter = new MyFriendsRecyclerViewAdapter(getContext(), listFriendshipItemModel, MyFriendsFragment.this);
                        binding.recyclerViewMyFriends.setAdapter(myFriendsRecyclerViewAdapter);
                    }
                }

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

    @Override
    public void onCallItemClicked(FriendshipItemModel friendshipItemModel, User user) {
        // A null target returns before any analytics is logged, so attempt events are recorded
        // only for real users.
        if (user == null) {
            getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, ""));
            return;
        }
        // Each event gets a fresh Bundle: one for the caller, one for the target, and a "calling"
        // event tagged type_initial "friends". The success path later logs "calling" again with
        // the key "type", so attempts and started calls are told apart by key.
        Bundle bundle = new Bundle();
        bundle.putString("userId", awsUser.getId());
        bundle.putString("name", awsUser.getName());
        mFirebaseAnalytics.logEvent("calling_from_friends_initial_source", bundle);
        bundle = new Bundle();
        bundle.putString("userId", user.getId());
        bundle.putString("name", user.getName());
        mFirebaseAnalytics.logEvent("calling_from_friends_initial_target", bundle);
        bundle = new Bundle();
        bundle.putString("type_initial", "friends");
        mFirebaseAnalytics.logEvent("calling", bundle);
        //check premium
        if (!awsUser.isPremium()) {
            getMainListener().onPremiumBuyButtonClicked();
            return;
        }
        //check kiz- owngirl
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.KIZ.toString()) && user.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
            getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, user.getName()));
            return;
        }
        //check coin
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.ERKEK.toString()) && awsUser.getCoin() < 150) {
            getMainListener().coinWarningEvent();
            return;
        }
        if (user == null) {
            getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message,user.getName()));
            return;
        }
        //check fake-user
        if (user.getMatchingUserType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())) {
            getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, user.getName()));
            return;
        }
        //check if user is busy
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        SpecialCallInputModel specialCallInputModel = new SpecialCallInputModel();
        specialCallInputModel.setTargetUserId(user.getId());
        specialCallInputModel.setCallingSource("friend");
        UserController.getInstance(awsUser).saveCallingLock(awsUser, specialCallInputModel, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object object) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                // If the fragment was detached while the request was in flight, getContext is null
                // and getString would throw, so the callback stops after hiding the overlay.
                if (getContext() == null) {
                    return;
                }
                KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) object;
                // Only a successful lock logs the source, target and "calling" events and then
                // starts the call with callProcess(user, false).
                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", awsUser.getId());
                    bundle.putString("name", awsUser.getName());
                    mFirebaseAnalytics.logEvent("calling_from_friends_source", bundle);
                    bundle = new Bundle();
                    bundle.putString("userId", user.getId());
                    bundle.putString("name", user.getName());
                    mFirebaseAnalytics.logEvent("calling_from_friends_target", bundle);
                    bundle = new Bundle();
                    bundle.putString("type", "friends");
                    mFirebaseAnalytics.logEvent("calling", bundle);
                    getMainListener().callProcess(user, false);
                } else if (kayitGeneralOutput != null && kayitGeneralOutput.isBlocked()) {
                    if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message_for_owngirl, user.getName()));
                    } else {
                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, user.getName()));
                    }

                } else {
                    // Reached for a null response or any refused lock that is not marked as
                    // blocked, and it shows the busy warning with the target's name.
                    getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, user.getName()));
                }
            }
        });
    }
}
