/*
 * Shows a two-column grid of popular users in a full-screen blurred dialog and starts a call when
 * one of them is tapped. The list comes from the factory. Failing that, it comes from a cached
 * copy in shared preferences when the stored version pair matches, or else from the server, whose
 * reply refreshes that cache. Tapping a user runs a chain of checks on the current user (premium,
 * matching type, coin balance) and on the target. Each check can hand off to the host activity and
 * stop. Only when every check passes is a calling lock requested, and its reply decides between
 * starting the call, a blocked message or a busy message. The host activity must implement
 * HomeFragmentListener.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.PopularUserRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentDialogPopularUsersBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.PopularUserList;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SharedPrefsHelperKotlin;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

import java.util.List;

public class PopularUsersDialogFragment extends BlurDialogFragment implements PopularUserRecyclerViewAdapter.PopularUserRecyclerViewAdapterListener {
    private FragmentDialogPopularUsersBinding binding;
    /**
     * Current user from shared preferences, read in initViews and again in onResume so the click
     * checks use the latest saved premium state, type and coins.
     */
    private User awsUser;
    private PopularUserRecyclerViewAdapter popularUserRecyclerViewAdapter;
    /**
     * May be null or empty from the factory, which makes initViews load it instead.
     */
    private List<User> listPopularUser;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static PopularUsersDialogFragment newInstance(List<User> listPopularUser) {
        PopularUsersDialogFragment fragment = new PopularUsersDialogFragment();
        fragment.listPopularUser = listPopularUser;
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_popular_users, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void initViews() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.relativeLayoutFakeClickable.getWindowToken(), 0);
        binding.relativeLayoutFakeClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    });

        // A null or empty list falls back to the cache or the server; a non-empty one is shown at
        // once without touching either.
        if (listPopularUser == null || listPopularUser.size() == 0){
            getListPopularUser();
        }else{
            viewPopularUsers();
        }
    }

    /**
     * The cache is used only when the new and old version strings are equal and the cached list is
     * non-empty. A version mismatch or an empty cache falls through to the network request.
     */
    private void getListPopularUser(){
        String dataVersionNew = SharedPrefsHelper.getInstance(getContext()).getDataVersionPopularUser();
        String dataVersionOld = SharedPrefsHelper.getInstance(getContext()).getDataVersionPopularUserOld();
        if(dataVersionOld.equals(dataVersionNew)){
            PopularUserList popularUserList = SharedPrefsHelperKotlin.Companion.getInstance(getContext()).getPopularUserList();
            if(popularUserList != null && popularUserList.getListUser() != null && popularUserList.getListUser().size() > 0) {
                listPopularUser = popularUserList.getListUser();
                viewPopularUsers();
                return;
            }
        }

        UserController.getInstance(SharedPrefsHelper.getInstance(getContext()).getAwsUser()).getListPopularUser(new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object users) {
                // The reply replaces the list and is cached, and the current new version is saved
                // as the old one. The next load with an unchanged version then reads the cache
                // instead of the server.
                listPopularUser = ((List<User>) users);
                PopularUserList popularUserList = new PopularUserList(listPopularUser);
                SharedPrefsHelperKotlin.Companion.getInstance(getContext()).savePopularUserList(popularUserList);
                String dataVersionNew = SharedPrefsHelper.getInstance(getContext()).getDataVersionPopularUser();
                SharedPrefsHelper.getInstance(getContext()).saveDataVersionPopularUserOld(dataVersionNew);
                viewPopularUsers();
            }
        });
    }

    private void viewPopularUsers(){
        // Created with horizontal orientation but switched to vertical straight away, so the grid
        // scrolls vertically with two columns per row.
        GridLayoutManager layoutManagerV = new GridLayoutManager(getContext(),2,RecyclerView.HORIZONTAL,false);
        layoutManagerV.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerViewPopular.setLayoutManager(layoutManagerV);
        binding.recyclerViewPopular.setItemAnimator(new DefaultItemAnimator());

        // The fragment is the adapter's listener, so taps on a user arrive in onItemClicked.
        popularUserRecyclerViewAdapter = new PopularUserRecyclerViewAdapter(getContext(),listPopularUser,this);
        binding.recyclerViewPopular.setAdapter(popularUserRecyclerViewAdapter);
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(136, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }

    /**
     * Casts the host activity; an activity that does not implement HomeFragmentListener throws
     * ClassCastException here.
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }

    @Override
    public void onItemClicked(User popularUser) {

        Bundle bundleSource;
        Bundle bundleTarget;

        // These initial events are logged on every tap before any check, so they count attempts,
        // including ones stopped below.
        bundleSource = new Bundle();
        bundleSource.putString("userId", awsUser.getId());
        bundleSource.putString("name", awsUser.getName());
        mFirebaseAnalytics.logEvent("calling_from_popular_initial_source", bundleSource);

        bundleTarget = new Bundle();
        bundleTarget.putString("userId", popularUser.getId());
        bundleTarget.putString("name", popularUser.getName());
        mFirebaseAnalytics.logEvent("calling_from_popular_initial_target", bundleTarget);

        Bundle bundle  = new Bundle();
        bundle.putString("type_initial","popular");
        mFirebaseAnalytics.logEvent("calling", bundle);


        // The checks run in this order and the first that applies wins. For example, a premium
        // ERKEK user with 120 coins passes the first two checks but fails the coin check because
        // 120 < 150. The dialog is dismissed and the coin warning is shown.
        if (!awsUser.isPremium()){
            dismiss();
            getMainListener().onPremiumBuyButtonClicked();
            return;
        }

        // For KIZ users the dialog stays open and only an info message is shown.
        if(awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.KIZ.toString())){
            getMainListener().showInfoEvent("",getString(R.string.blocked_user_warning_message,popularUser.getName()));
            return;
        }

        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.ERKEK.toString()) && awsUser.getCoin() < 150){
            dismiss();
            getMainListener().coinWarningEvent();
            return;
        }

        // A FAKEUSER target gets the busy message without any server call.
        if(popularUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())) {
            getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title),getString(R.string.busy_user_warning_message,popularUser.getName()));
            return;
        }

        // The loading layer stays visible until the lock reply arrives and is hidden first on
        // every outcome.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        SpecialCallInputModel specialCallInputModel = new SpecialCallInputModel();
        specialCallInputModel.setTargetUserId(popularUser.getId());
        specialCallInputModel.setCallingSource("popular");
        UserController.getInstance(awsUser).saveCallingLock(awsUser, specialCallInputModel, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object apiCallModel) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) apiCallModel;
                // On success the dialog closes, the completed-call events are logged and the host
                // starts the call with false as its second argument.
                if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {
                    dismiss();

                    Bundle bundleSource = new Bundle();
                    bundleSource.putString("userId", awsUser.getId());
                    bundleSource.putString("name", awsUser.getName());
                    mFirebaseAnalytics.logEvent("calling_from_popular_source", bundleSource);

                    Bundle bundleTarget = new Bundle();
                    bundleTarget.putString("userId", popularUser.getId());
                    bundleTarget.putString("name", popularUser.getName());
                    mFirebaseAnalytics.logEvent("calling_from_popular_target", bundleTarget);

                    Bundle bundle  = new Bundle();
                    bundle.putString("type","popular");
                    mFirebaseAnalytics.logEvent("calling", bundle);

                    getMainListener().callProcess(popularUser,false);
                }else if(kayitGeneralOutput != null && kayitGeneralOutput.isBlocked()){
                    if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())){
                        getMainListener().showInfoEvent("",getString(R.string.blocked_user_warning_message_for_owngirl,popularUser.getName()));
                    }else {
                        getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, popularUser.getName()));
                    }
                }else{
                    // A null reply or any other failure is shown as the target being busy.
                    getMainListener().showInfoEvent(getString(R.string.busy_user_warning_title),getString(R.string.busy_user_warning_message,popularUser.getName()));
                }
            }
        });
    }
}
