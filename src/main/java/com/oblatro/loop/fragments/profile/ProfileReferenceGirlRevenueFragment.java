/*
 * Shows the stored user's avatar and name with a list of referral revenue entries. The list is
 * kept in a field: when the view is rebuilt on the same fragment instance and that list is
 * non-empty, it is reused with no request. Otherwise a loading overlay appears while
 * UserController fetches the list. Row clicks come back from the adapter through its listener
 * interface to onItemClicked, which forwards the entry to the host activity as a
 * HomeFragmentListener.
 */
package com.oblatro.loop.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblatro.loop.R;
import com.oblatro.loop.adapters.ReferenceRevenueRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentProfileReferenceGirlRevenueBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.ReferenceGirlRevenue;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;

public class ProfileReferenceGirlRevenueFragment extends Fragment implements ReferenceRevenueRecyclerViewAdapter.ReferenceRevenueRecyclerViewAdapterListener {
    private FragmentProfileReferenceGirlRevenueBinding binding;
    private User awsUser;
    /**
     * Outlives the view, so a rebuilt view on the same fragment instance can skip the fetch.
     */
    private List<ReferenceGirlRevenue> listReferenceGirlRevenue;
    private ReferenceRevenueRecyclerViewAdapter referenceRevenueRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_reference_girl_revenue, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        // Only a non-empty cached list is reused; null or empty triggers a new request.
        if (listReferenceGirlRevenue != null && listReferenceGirlRevenue.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerViewReference.setLayoutManager(mLayoutManager);
            binding.recyclerViewReference.setItemAnimator(new DefaultItemAnimator());
            // The fragment passes itself as the adapter's click listener.
            referenceRevenueRecyclerViewAdapter = new ReferenceRevenueRecyclerViewAdapter(getContext(), listReferenceGirlRevenue, this);
            binding.recyclerViewReference.setAdapter(referenceRevenueRecyclerViewAdapter);
        } else {
            binding.linearLayoutLoading.setVisibility(View.VISIBLE);
            UserController.getInstance(awsUser).getReferenceGirlRevenue(awsUser, new OnServicePostExecute() {
                @Override
                public void onPostExecute(Object result) {
                    // Any result, including null, removes the overlay.
                    binding.linearLayoutLoading.setVisibility(View.GONE);
                    if (result != null) {
                        // An empty list is still stored, but the next view rebuild fetches again
                        // because the reuse check requires at least one entry.
                        listReferenceGirlRevenue = (List<ReferenceGirlRevenue>) result;
                        if (listReferenceGirlRevenue != null && listReferenceGirlRevenue.size() > 0) {
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            binding.recyclerViewReference.setLayoutManager(mLayoutManager);
                            binding.recyclerViewReference.setItemAnimator(new DefaultItemAnimator());
                            // The qualified this is needed because a plain this here would be the
                            // anonymous callback, not the fragment.
                            referenceRevenueRecyclerViewAdapter = new ReferenceRevenueRecyclerViewAdapter(getContext(), listReferenceGirlRevenue, ProfileReferenceGirlRevenueFragment.this);
                            binding.recyclerViewReference.setAdapter(referenceRevenueRecyclerViewAdapter);
                        }
                    }
                }
            });
        }

        // Avatar and name come from the stored user right away, independent of whether the list is
        // cached or still loading.
        GlideUtilsKt.loadAttachImage(awsUser.getProfileAvatarUrl(), binding.imageViewAvatar, getContext());
        binding.textViewName.setText(awsUser.getName());

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onItemClicked(ReferenceGirlRevenue referenceGirlRevenue) {
        // The fragment does not handle the click itself; the host activity decides what detail to
        // show.
        getMainListener().onOwnGirlReferenceDetailClicked(referenceGirlRevenue);
    }

    /**
     * The cast assumes the host activity implements HomeFragmentListener; any other host would
     * throw ClassCastException on the first row click.
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }
}
