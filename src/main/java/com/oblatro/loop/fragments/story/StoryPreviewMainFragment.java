/*
 * Shows a vertically paged feed of story videos and lets the viewer start a call to the person in
 * a story. The list comes either from the caller of newInstance or, when that list is null or
 * empty, from a cached copy in preferences or a server fetch. Playback follows fragment
 * visibility: onStart/onStop and setUserVisibleHint start or release the player in the pager view.
 * A call request first logs analytics events, then asks the server for a calling lock and routes
 * the reply to one of several HomeFragmentListener actions on the hosting activity.
 */
package com.oblatro.loop.fragments.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.VideoPlayerRecyclerAdapter;
import com.oblatro.loop.components.VerticalSpacingItemDecorator;
import com.oblatro.loop.databinding.FragmentStoryPreviewMainBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.OwnGirlVideoProcessList;
import com.oblatro.loop.models.SpecialCallInputModel;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SharedPrefsHelperKotlin;
import com.oblatro.loop.utils.Utils;

import java.util.List;

public class StoryPreviewMainFragment extends Fragment implements VideoPlayerRecyclerAdapter.VideoPlayerRecyclerAdapterListener {

    private FragmentStoryPreviewMainBinding binding;

    private OwnGirlVideoProcess ownGirlVideoProcess;
    private int position;
    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess;

    protected boolean mIsVisibleToUser;

    private FirebaseAnalytics mFirebaseAnalytics;

    private User awsUser;

    /**
     * Builds a fresh fragment and sets its fields directly; the Bundle is never attached, so the
     * list, item and position live only in this instance's fields and are null/zero after the
     * system recreates the fragment.
     */
    public StoryPreviewMainFragment newInstance(OwnGirlVideoProcess ownGirlVideoProcess, List<OwnGirlVideoProcess> listOwnGirlVideoProcess, int position) {
        StoryPreviewMainFragment f = new StoryPreviewMainFragment();
        Bundle args = new Bundle();
        f.ownGirlVideoProcess = ownGirlVideoProcess;
        f.listOwnGirlVideoProcess = listOwnGirlVideoProcess;
        f.position = position;
        return f;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_preview_main, container,false);

        // initViews runs after inflation because it reads and writes views through binding.
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user on each resume so later call requests and analytics use the current
        // stored user.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Visibility set before the fragment started is acted on here; setUserVisibleHint only
        // acts directly while resumed.
        if (mIsVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsVisibleToUser) {
            onInVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player with the view so playback does not outlive the recycler view.
        binding.recyclerViewPager.releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // When not resumed, only the flag is stored and onStart/onStop apply it later.
        if (isResumed()) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    public void onVisible() {
        // Starts playback in the pager view with false as the argument.
        binding.recyclerViewPager.playVideo(false);
    }

    public void onInVisible() {
        binding.recyclerViewPager.releasePlayer();
    }

    private void initViews() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // An empty but non-null list also goes to getStoryList; there processStoryList sees a
        // non-null list and navigates back instead of loading.
        if (listOwnGirlVideoProcess == null || listOwnGirlVideoProcess.size() == 0) {
            getStoryList();
        } else {
            initRecyclerViewPager();
        }

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.linearLayoutSwipeAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linearLayoutSwipeAnimation.setVisibility(View.GONE);
            }
        });
    }

    private void initRecyclerViewPager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewPager.setLayoutManager(linearLayoutManager);
        // Zero spacing plus PagerSnapHelper makes each fling settle on exactly one full item.
        VerticalSpacingItemDecorator itemDecorator = new VerticalSpacingItemDecorator(0);
        binding.recyclerViewPager.addItemDecoration(itemDecorator);
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerViewPager);

        // The pager view receives the same list as the adapter, so both refer to one list object.
        binding.recyclerViewPager.setListOwnGirlVideoProcess(listOwnGirlVideoProcess);

        VideoPlayerRecyclerAdapter adapter = new VideoPlayerRecyclerAdapter(getContext(), listOwnGirlVideoProcess, this);
        binding.recyclerViewPager.setAdapter(adapter);

        // Opens at the tapped story; after a fetch position is 0, the first item of the shuffled
        // list.
        binding.recyclerViewPager.scrollToPosition(position);

        boolean show = SharedPrefsHelper.getInstance(getContext()).isShowSwipeAnimation();

        // The swipe hint appears only the first time: the flag is saved as true right after
        // showing it.
        if (!show) {
            binding.linearLayoutSwipeAnimation.setVisibility(View.VISIBLE);
            SharedPrefsHelper.getInstance(getContext()).saveIsShowSwipeAnimation(true);
        }
    }

    private void getStoryList() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // The loading overlay is shown only when no list was supplied at all.
        if (listOwnGirlVideoProcess == null) {
            binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        }

        int dataVersionStoryNew = SharedPrefsHelper.getInstance(getContext()).getDataVersionOwnGirlStory();
        int dataVersionStoryOld = SharedPrefsHelper.getInstance(getContext()).getDataVersionOwnGirlStoryOld();

        // Reuse the cached story list while its data version is unchanged
        if (dataVersionStoryOld == dataVersionStoryNew) {
            OwnGirlVideoProcessList ownGirlVideoProcessListCached = SharedPrefsHelperKotlin.Companion.getInstance(getContext())
                    .getOwnGirlVideoProcessList();
            // A cache that is null, lacks a list or holds an empty list falls through to the
            // server fetch.
            if (ownGirlVideoProcessListCached != null
                    && ownGirlVideoProcessListCached.getListOwnGirlVideoProcess() != null
                    && ownGirlVideoProcessListCached.getListOwnGirlVideoProcess().size() > 0) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                processStoryList(ownGirlVideoProcessListCached.getListOwnGirlVideoProcess());
                return;
            }
        }

        UserController.getInstance(awsUser).getStoryList(awsUser, new OnServicePostExecute() {

            @Override
            public void onPostExecute(Object data) {
                // The overlay is hidden before the detach check, so it is cleared whenever the
                // binding is still reachable.
                binding.linearLayoutLoading.setVisibility(View.GONE);

                // The callback may arrive after the fragment left its activity; preferences need a
                // context, so nothing more is done then.
                if (getContext() == null) {
                    return;
                }

                List<OwnGirlVideoProcess> listOwnGirlVideoProcessTmp = (List<OwnGirlVideoProcess>) data;

                OwnGirlVideoProcessList ownGirlVideoProcessList = new OwnGirlVideoProcessList(listOwnGirlVideoProcessTmp);
                // The fresh list is cached first, then the current version is recorded as fetched,
                // so the cache and its version are written in that order.
                SharedPrefsHelperKotlin.Companion.getInstance(getContext()).saveOwnGirlVideoProcessList(ownGirlVideoProcessList);

                int dataVersionStoryNew = SharedPrefsHelper.getInstance(getContext()).getDataVersionOwnGirlStory();
                SharedPrefsHelper.getInstance(getContext()).saveDataVersionOwnGirlStoryOld(dataVersionStoryNew);

                processStoryList(listOwnGirlVideoProcessTmp);
            }
        });

    }

    /**
     * Shared final step for cached and fetched lists: takes the list only when none was set yet,
     * shuffles it and builds the pager from item 0.
     */
    private void processStoryList(List<OwnGirlVideoProcess> listOwnGirlVideoProcessTmp) {
        if (listOwnGirlVideoProcess == null) {
            Utils.getListRandomlyShuffle(listOwnGirlVideoProcessTmp);

            listOwnGirlVideoProcess = listOwnGirlVideoProcessTmp;

            // An empty or null result leaves the list set (or null) but builds no pager, so the
            // screen stays without items.
            if (listOwnGirlVideoProcessTmp != null && listOwnGirlVideoProcessTmp.size() > 0) {
                ownGirlVideoProcess = listOwnGirlVideoProcess.get(0);
                listOwnGirlVideoProcess = listOwnGirlVideoProcess;
                position = 0;

                initRecyclerViewPager();
            }
        } else {
            // Reached when a list already existed, such as an empty one passed in through
            // newInstance.
            getActivity().onBackPressed();
        }
    }

    /**
     * Assumes the hosting activity implements HomeFragmentListener; the cast throws otherwise.
     */
    private HomeFragmentListener getMainListener() {
        return ((HomeFragmentListener) getActivity());
    }

    /**
     * Called by the adapter when the call control of a story is tapped.
     */
    @Override
    public void onCallClicked(OwnGirlVideoProcess ownGirlVideoProcess) {
        Bundle bundleSource = new Bundle();
        bundleSource.putString("userId", awsUser.getId());
        bundleSource.putString("name", awsUser.getName());
        // These first three events are logged on every tap, before any check, with the "_initial"
        // names; the success path logs a second set without that suffix.
        mFirebaseAnalytics.logEvent("calling_from_story_initial_source", bundleSource);

        Bundle bundleTarget = new Bundle();
        bundleTarget.putString("userId", ownGirlVideoProcess.getUserId());
        bundleTarget.putString("name", ownGirlVideoProcess.getName());
        mFirebaseAnalytics.logEvent("calling_from_story_initial_target", bundleTarget);

        Bundle bundleType = new Bundle();
        bundleType.putString("type_initial", ("story"));
        mFirebaseAnalytics.logEvent("calling", bundleType);

        // Reads the user again from preferences instead of using the awsUser field.
        final User user = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // A viewer of type KIZ calling a story owner of type OWNGIRL gets the blocked message at
        // once and no server request is made.
        if (user.getMatchingUserType().equals(Constants.MATCHINGTYPE.KIZ.toString())
                && Constants.MATCHINGTYPE.OWNGIRL.toString().equals(ownGirlVideoProcess.getMatchingUserType())) {
            getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, ownGirlVideoProcess.getName()));
            return;
        }

        // Only targets with a non-empty matching type other than FAKEUSER reach the server; the
        // rest get the busy message directly.
        if (ownGirlVideoProcess.getMatchingUserType() != null
                && !ownGirlVideoProcess.getMatchingUserType().equals("")
                && !ownGirlVideoProcess.getMatchingUserType().equals(Constants.MATCHINGTYPE.FAKEUSER.toString())) {

            // Playback is stopped before the request so a video is not running while the call is
            // set up.
            binding.recyclerViewPager.releasePlayer();

            binding.linearLayoutLoading.setVisibility(View.VISIBLE);

            SpecialCallInputModel specialCallInputModel = new SpecialCallInputModel();
            specialCallInputModel.setTargetUserId(ownGirlVideoProcess.getUserId());
            specialCallInputModel.setCallingSource("story");

            UserController.getInstance(user).saveCallingLock(user, specialCallInputModel, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object data) {
                    binding.linearLayoutLoading.setVisibility(View.GONE);
                    // Stops if the fragment is detached or being removed, since the listener and
                    // getString need an attached activity.
                    if (getContext() == null || isRemoving()) {
                        return;
                    }

                    KayitGeneralOutput generalOutput = (KayitGeneralOutput) data;

                    // Replies are checked in order: success with a user item, blocked, premium
                    // required, coin required; a null reply or any other outcome shows the busy
                    // message.
                    if (generalOutput != null && generalOutput.isSuccess() && generalOutput.getUserItem() != null) {

                        // Leaves the story screen before handing the returned user to callProcess.
                        getActivity().onBackPressed();

                        Bundle bundleSource = new Bundle();
                        bundleSource.putString("userId", user.getId());
                        bundleSource.putString("name", user.getName());
                        mFirebaseAnalytics.logEvent("calling_from_story_source", bundleSource);

                        Bundle bundleTarget = new Bundle();
                        bundleTarget.putString("userId", ownGirlVideoProcess.getUserId());
                        bundleTarget.putString("name", ownGirlVideoProcess.getName());
                        mFirebaseAnalytics.logEvent("calling_from_story_target", bundleTarget);

                        Bundle bundleType = new Bundle();
                        bundleType.putString("type", ("story"));
                        mFirebaseAnalytics.logEvent("calling", bundleType);

                        getMainListener().callProcess(generalOutput.getUserItem(), true);
                    }
                    else if (generalOutput != null && generalOutput.isBlocked()) {

                        // The blocked wording depends on the viewer's own type: OWNGIRL viewers
                        // get a separate message.
                        if (user.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
                            getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message_for_owngirl, ownGirlVideoProcess.getName()));
                        } else {
                            getMainListener().showInfoEvent("", getString(R.string.blocked_user_warning_message, ownGirlVideoProcess.getName()));
                        }
                    }
                    else if (generalOutput != null && generalOutput.isPremiumMust()) {
                        getMainListener().onPremiumBuyButtonClicked();
                    }
                    else if (generalOutput != null && generalOutput.isCoinMust()) {
                        getMainListener().coinWarningAndNavigateCoinPaymentScreenEvent();
                    }
                    else {
                        getMainListener().showInfoEvent(
                                getString(R.string.busy_user_warning_title),
                                getString(R.string.busy_user_warning_message, ownGirlVideoProcess.getName()));
                    }
                }
            });

        } else {
            getMainListener().showInfoEvent(
                    getString(R.string.busy_user_warning_title),
                    getString(R.string.busy_user_warning_message, ownGirlVideoProcess.getName()));
        }
    }

}
