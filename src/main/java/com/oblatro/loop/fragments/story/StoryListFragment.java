/*
 * Loads the story list, preferring a cached copy, and shows it in a two-column vertical grid.
 * getStoryList compares two data version numbers from shared preferences. When they match and the
 * cached list has items, it uses the cache. Otherwise it fetches the list through UserController,
 * caches the result and stores the version it now matches. processStoryList builds the grid on the
 * first list it gets, shuffled, and appends any later list. The field listOwnGirlVideoProcess
 * being null marks that first load. The scroll listener calls getStoryList again for more items,
 * and a tap passes the story, the whole list and the position to the host through
 * HomeFragmentListener.
 */
package com.oblatro.loop.fragments.story;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.loop.R;
import com.oblatro.loop.adapters.EndlessRecyclerOnScrollListener;
import com.oblatro.loop.adapters.StoryRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentStoryListBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.OwnGirlVideoProcess;
import com.oblatro.loop.models.OwnGirlVideoProcessList;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SharedPrefsHelperKotlin;
import com.oblatro.loop.utils.Utils;

import java.util.List;

public class StoryListFragment extends Fragment implements StoryRecyclerViewAdapter.StoryRecyclerViewAdapterListener {

    private User awsUser;

    private FragmentStoryListBinding binding;
    private StoryRecyclerViewAdapter storyRecyclerViewAdapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Null means nothing has been shown yet. After the first load this list backs the adapter and
     * later batches are appended to it.
     */
    private List<OwnGirlVideoProcess> listOwnGirlVideoProcess;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_list, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on each resume so later fetches use the current stored user.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
    }

    private void initViews() {

        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // Closes any soft keyboard open on this window, using the grid's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.recyclerViewStory.getWindowToken(), 0);

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Clearing the list makes the first getStoryList show the loading view and makes
        // processStoryList take its first-load branch, so a recreated view gets a new layout
        // manager, adapter and scroll listener.
        listOwnGirlVideoProcess = null;
        getStoryList();

    }

    private void getStoryList() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // The loading overlay only appears before the first list; loads caused by scrolling do not
        // show it.
        if (listOwnGirlVideoProcess == null){
            binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        }

        int newVersion = SharedPrefsHelper.getInstance(getContext()).getDataVersionOwnGirlStory();
        int oldVersion = SharedPrefsHelper.getInstance(getContext()).getDataVersionOwnGirlStoryOld();

        // The cache is used only while the stored old version equals the current one. For example,
        // new 4 and old 4 with a non-empty cached list shows the cache. New 5 and old 4 fetches
        // from the server, after which old becomes 5.
        if (oldVersion == newVersion) {
            OwnGirlVideoProcessList ownGirlVideoProcessList = SharedPrefsHelperKotlin.Companion.getInstance(getContext()).getOwnGirlVideoProcessList();

            if (ownGirlVideoProcessList != null && ownGirlVideoProcessList.getListOwnGirlVideoProcess() != null && ownGirlVideoProcessList.getListOwnGirlVideoProcess().size() > 0) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                processStoryList(ownGirlVideoProcessList.getListOwnGirlVideoProcess());
                return;
            }
        }

        UserController.getInstance(awsUser).getStoryList(awsUser, new OnServicePostExecute(){
            @Override
            public void onPostExecute(Object result) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                // The callback can arrive after the fragment has been detached. Without a context,
                // nothing is cached or shown.
                if (getContext() == null) {
                    return;
                }
                // The result is cast unchecked, so the service must deliver a List of
                // OwnGirlVideoProcess here.
                List<OwnGirlVideoProcess> listTmp= (List<OwnGirlVideoProcess>) result;
                OwnGirlVideoProcessList ownGirlVideoProcessList = new OwnGirlVideoProcessList(listTmp);
                SharedPrefsHelperKotlin.Companion.getInstance(getContext()).saveOwnGirlVideoProcessList(ownGirlVideoProcessList);
                int newVersion = SharedPrefsHelper.getInstance(getContext()).getDataVersionOwnGirlStory();
                // Storing the current version as the old one sends the next call down the cache
                // path until the current version changes again.
                SharedPrefsHelper.getInstance(getContext()).saveDataVersionOwnGirlStoryOld(newVersion);
                processStoryList(listTmp);
            }
        });

    }

    private void processStoryList(List<OwnGirlVideoProcess> listOwnGirlVideoProcessTmp) {
        if (listOwnGirlVideoProcess == null){
            // The first list is shuffled, so item order can change each time the view is built.
            // The grid, adapter and scroll listener are only set up when that list has items.
            listOwnGirlVideoProcess = Utils.getListRandomlyShuffle(listOwnGirlVideoProcessTmp);

            if (listOwnGirlVideoProcess != null && listOwnGirlVideoProcess.size() > 0){
                // The manager is built horizontal and then switched to vertical, so the grid
                // scrolls vertically with two columns from the span count.
                final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2,RecyclerView.HORIZONTAL, false);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                binding.recyclerViewStory.setLayoutManager(layoutManager);
                binding.recyclerViewStory.setItemAnimator(new DefaultItemAnimator());

                storyRecyclerViewAdapter = new StoryRecyclerViewAdapter(getContext(), listOwnGirlVideoProcess, this);
                binding.recyclerViewStory.setAdapter(storyRecyclerViewAdapter);

                endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        Log.d("End", "Sucess");
                        // Loading more reuses getStoryList, and its result reaches the append
                        // branch below because the list is no longer null.
                        getStoryList();
                    }
                };

                binding.recyclerViewStory.addOnScrollListener(endlessRecyclerOnScrollListener);
                endlessRecyclerOnScrollListener.setLoading(true);
            }

        } else {
            // Later batches are added after the existing items without shuffling, and the adapter
            // is refreshed to show them.
            listOwnGirlVideoProcess.addAll(listOwnGirlVideoProcessTmp);
            storyRecyclerViewAdapter.notifyDataSetChanged();
            storyRecyclerViewAdapter.notifyItemInserted(6);
            endlessRecyclerOnScrollListener.setLoading(true);
        }

    }


    /**
     * @return HomeFragmentListener object
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }

    @Override
    public void onItemClicked(OwnGirlVideoProcess ownGirlVideoProcess, int position) {
        // The whole list and the tapped position go to the host, not just the story, so the host
        // gets the story's place in the list.
        getMainListener().onStoryItemClicked(ownGirlVideoProcess, listOwnGirlVideoProcess, position);
    }

}
