/*
 * Lists the user's favorites and lets them call or remove one. initviews fetches the list through
 * getListFavorite and installs a new adapter in the callback every time, whatever the response.
 * onCallClicked runs an ordered chain of checks on the caller and the target. It then asks the
 * server for a calling lock and calls callProcess on the host only when that lock succeeds.
 * onDeleteClicked removes a favorite and then reruns initviews to reload the whole list.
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

import com.oblatro.loop.R;
import com.oblatro.loop.adapters.FavoriteRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentFavoriteBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.FavoriteItem;
import com.oblatro.loop.models.FavoriteItemResponse;
import com.oblatro.loop.models.FriendshipItemModel;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteFragment extends Fragment implements FavoriteRecyclerViewAdapter.FavoriteRecyclerViewAdapterListener {

    private Map<String, User> listActivityUserMap = new HashMap<>();
    private FragmentFavoriteBinding binding;
    /**
     * Set by initviews and refreshed in onResume, so the premium, type and coin checks in
     * onCallClicked read the most recently stored user.
     */
    private User awsUser;
    private List<FriendshipItemModel> listFriendshipItemModel;
    private FavoriteRecyclerViewAdapter adapter;

    public FavoriteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite, container, false);
        initviews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a premium or coin change stored while this screen was hidden
        // is seen by the next call attempt.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    private void initviews() {
        User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        this.awsUser = awsUser;
        UserController.getInstance(awsUser).getListFavorite(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object object) {
                if (object != null) {
                    FavoriteItemResponse favoriteItemResponse = (FavoriteItemResponse) object;
                    // When the response is null this assignment is skipped and the field keeps its
                    // earlier value: null on the first load, or the empty ArrayList set by
                    // onDeleteClicked.
                    listFriendshipItemModel = favoriteItemResponse.getListFavoriteUser();
                }
                // The adapter is set up whether or not data arrived, so it can receive a null or
                // empty list; each run of initviews replaces the previous adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerViewFavorite.setLayoutManager(layoutManager);
                binding.recyclerViewFavorite.setItemAnimator(new DefaultItemAnimator());
                adapter = new FavoriteRecyclerViewAdapter(getContext(), listFriendshipItemModel, FavoriteFragment.this);
                binding.recyclerViewFavorite.setAdapter(adapter);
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

    /**
     * The checks run in a fixed order and the first failure wins. For example, a non-premium
     * caller is sent to purchase before anything else, and a premium ERKEK caller with 120 coins
     * stops at 120 < 150 with coinWarningEvent.
     */
    @Override
    public void onCallClicked(FriendshipItemModel friendshipItemModel, User user) {
        //check premium
        if (!awsUser.isPremium()) {
            getMainListener().onPremiumBuyButtonClicked();
            return;
        }
        //check kiz- owngirl
        if(awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.KIZ.toString())&& user != null && user.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())){
            getMainListener().showInfoEvent("",getString(R.string.blocked_user_warning_message, user.getName()));
            return;
        }
        //check coin
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.ERKEK.toString()) && awsUser.getCoin()<150) {
            getMainListener().coinWarningEvent();
            return;
        }
        if (user == null) {
            // With no target user there is no name, so the busy message is formatted with an empty
            // string.
            getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, ""));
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
                KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) object;
                // Three outcomes: success starts the call through callProcess(user, false),
                // isBlocked shows a blocked message chosen by the caller's own type, and anything
                // else, including a null response, shows the busy warning.
                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {
                    getMainListener().callProcess(user, false);
                } else if (kayitGeneralOutput != null && kayitGeneralOutput.isBlocked()) {
                    if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message_for_owngirl, user.getName()));
                    } else {
                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, user.getName()));
                    }

                } else {
                    getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title), getString(R.string.busy_user_warning_message, user.getName()));
                }
            }
        });
    }

    @Override
    public void onDeleteClicked(FriendshipItemModel friendshipItemModel, User user) {
        // Only the target's user id is set on FavoriteItem before it is sent to deleteFavorite.
        FavoriteItem favoriteItem = new FavoriteItem();
        favoriteItem.setUserId(friendshipItemModel.getUserId());
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        UserController.getInstance(awsUser).deleteFavorite(awsUser, favoriteItem, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object object) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                // Resetting to an empty list first means that if the reload returns null,
                // initviews builds its adapter over this empty list.
                listFriendshipItemModel = new ArrayList<>();
                // Reruns the whole setup, which also re-reads the stored user and re-attaches the
                // back listener.
                initviews();
            }
        });
    }
}
