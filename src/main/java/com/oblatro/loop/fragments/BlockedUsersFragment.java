/*
 * Shows the signed-in user's blocked users in a vertical list and lets them remove one after
 * confirming. On view creation, initviews reads the stored user and asks UserController for the
 * blocked list. It builds the adapter only when that asynchronous callback returns a non-empty
 * list. A delete tap comes back from the adapter through onDeleteItemClicked, which opens a yes/no
 * dialog and calls deleteBlockedUser on yes. On success it fetches the list again and refills the
 * list object the adapter was built with before notifying it.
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
import com.oblatro.loop.adapters.BlockUserRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentBlockedUsersBinding;
import com.oblatro.loop.fragments.dialogs.YesNoDialogFragment;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.BlockedUserItem;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockedUsersFragment extends Fragment implements BlockUserRecyclerViewAdapter.BlockUserRecyclerViewAdapterListener {

    private Map<String, User> listActivityUserMap = new HashMap<>();
    private FragmentBlockedUsersBinding binding;
    /**
     * Cached by initviews so that the delete and reload callbacks can pass the same user to
     * UserController.
     */
    private User awsUser;
    /**
     * Filled by the first fetch and later refilled in place by the reload after a delete, so this
     * field and the adapter's list start out as the same object.
     */
    private List<BlockedUserItem> listBlockedUserItem;
    private BlockUserRecyclerViewAdapter blockUserRecyclerViewAdapter;

    public BlockedUsersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initviews runs, because initviews wires the back button
        // and, later, the recycler view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blocked_users, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        User awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        this.awsUser = awsUser;
        // The result arrives later through onPostExecute, and the cast below assumes the service
        // returns a List of BlockedUserItem.
        UserController.getInstance(awsUser).getBlockedUsers(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object object) {
                if (object != null) {
                    listBlockedUserItem = (List<BlockedUserItem>) object;
                    // For a null or empty list no adapter is attached, so
                    // blockUserRecyclerViewAdapter stays null and the screen shows no rows.
                    if (listBlockedUserItem != null && listBlockedUserItem.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        binding.recyclerViewBlockedUsers.setLayoutManager(layoutManager);
                        binding.recyclerViewBlockedUsers.setItemAnimator(new DefaultItemAnimator());
                        blockUserRecyclerViewAdapter = new BlockUserRecyclerViewAdapter(getContext(), listBlockedUserItem, BlockedUsersFragment.this);
                        binding.recyclerViewBlockedUsers.setAdapter(blockUserRecyclerViewAdapter);
                    }
                }
            }
        });
        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands control to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });

    }

    private HomeFragmentListener getMainListener() {
        // Casts the host activity, so a host that does not implement HomeFragmentListener throws
        // ClassCastException here.
        return (HomeFragmentListener) getActivity();
    }

    @Override
    public void onDeleteItemClicked(BlockedUserItem blockedUserItem, User user) {
        YesNoDialogFragment.newInstance(getString(R.string.uyari), getString(R.string.delete_blocked_user_warning), new YesNoDialogFragment.YesNoDialogEventListener() {
            @Override
            public void onYesButtonClicked() {
                // Runs only after the user confirms, and it reuses the awsUser cached by
                // initviews.
                UserController.getInstance(awsUser).deleteBlockedUser(awsUser, blockedUserItem, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object object) {
                        if (object != null) {
                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) object;
                            // Only a successful KayitGeneralOutput starts a reload; a null or
                            // failed result leaves the list as it is and shows nothing.
                            if (kayitGeneralOutput.isSuccess()) {
                                UserController.getInstance(awsUser).getBlockedUsers(awsUser, new OnServicePostExecute() {
                                    @Override
                                    public void onPostExecute(Object object) {
                                        if (object != null) {
                                            List<BlockedUserItem> listBlockedUserItem1 = (List<BlockedUserItem>) object;
                                            // clear and addAll refill the list object that was
                                            // passed to the adapter's constructor instead of
                                            // replacing the field, and notifyDataSetChanged then
                                            // redraws the rows from it.
                                            listBlockedUserItem.clear();
                                            listBlockedUserItem.addAll(listBlockedUserItem1);
                                            listBlockedUserItem.size();

                                            blockUserRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });

            }

        }).show(getActivity().getSupportFragmentManager(), "YesNoDialogFragment");
    }
}
