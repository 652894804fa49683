/*
 * Shows a per-day activity-time list for the user held in shared preferences. onCreateView
 * inflates the data-bound layout and then calls initviews, which asks UserController for the
 * report asynchronously. When the callback delivers a non-null list, the detail entries of its
 * first element go into a new adapter on a vertical RecyclerView. Until then the RecyclerView has
 * no adapter and shows nothing. The back image hands control to the host activity's back handling.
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
import com.oblatro.loop.adapters.OwnGirlActivityTimeRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentProfileOwngirlActivityTimeBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.ActivityTimeDetailPerDay;
import com.oblatro.loop.models.ActivityTimeGeneral;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;

public class ProfileOwnGirlActivityTimeFragment extends Fragment {
    /**
     * Created in onCreateView before initviews runs, so the callbacks set up in initviews can
     * reach the views through it.
     */
    private FragmentProfileOwngirlActivityTimeBinding binding;
    private User awsUser;
    private OwnGirlActivityTimeRecyclerViewAdapter ownGirlActivityTimeRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_owngirl_activity_time, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        // The report arrives later through this callback, so the list is built only after
        // onCreateView has already returned the empty layout.
        UserController.getInstance(awsUser).getOwnGirlActivityReport(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object result) {
                // A null result leaves the RecyclerView without a layout manager or adapter.
                if (result != null) {
                    // The callback hands back a plain Object, so the list type is asserted by an
                    // unchecked cast.
                    List<ActivityTimeGeneral> listActivityTimeGeneral = (List<ActivityTimeGeneral>) result;
                    // Only the first report entry is shown; its per-day details become the rows.
                    List<ActivityTimeDetailPerDay> listActivityTimeDetailPerDay = listActivityTimeGeneral.get(0).getListActivityTimeDetailPerDay();
                    // The layout manager and animator are attached here rather than in
                    // onCreateView, so every RecyclerView setup step happens together once data
                    // exists.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.recyclerViewActivityTime.setLayoutManager(mLayoutManager);
                    binding.recyclerViewActivityTime.setItemAnimator(new DefaultItemAnimator());
                    ownGirlActivityTimeRecyclerViewAdapter = new OwnGirlActivityTimeRecyclerViewAdapter(getContext(), listActivityTimeDetailPerDay);
                    binding.recyclerViewActivityTime.setAdapter(ownGirlActivityTimeRecyclerViewAdapter);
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
}
