/*
 * Shows either the user's running task award progress or a list of task award packages to pick
 * from. Creating the view calls initviews, which loads the revenue and chooses a panel. If no
 * package is active, showPackage fetches the packages into a list whose taps come back to
 * onGirisItemClicked. That starts a package on the server and, on success or after the error
 * dialog, calls initviews again. The binding, awsUser and taskAwardRevenue fields carry state
 * between these asynchronous callbacks.
 */
package com.oblatro.loop.fragments.taskaward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblatro.loop.R;
import com.oblatro.loop.adapters.TaskAwardPackagesRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentOwngirlTaskAwardPackagesBinding;
import com.oblatro.loop.fragments.dialogs.WarningDialogFragment;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.TaskAwardPackage;
import com.oblatro.loop.models.TaskAwardRevenue;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

import java.util.List;

public class OwnGirlTaskAwardPackagesFragment  extends Fragment
        implements TaskAwardPackagesRecyclerViewAdapter.TaskAwardPackagesRecyclerViewAdapterListener   {

    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before the view is created.
     */
    private FragmentOwngirlTaskAwardPackagesBinding binding;
    /**
     * Read from shared preferences on each initviews call and passed to every UserController
     * request made here.
     */
    private User awsUser;
    private List<TaskAwardPackage> listTaskAwardPackage;
    /**
     * Last revenue received in initviews; showRevenue and the seven setValueFor methods read it,
     * so they run only after it is set.
     */
    private TaskAwardRevenue taskAwardRevenue;
    private TaskAwardPackagesRecyclerViewAdapter taskAwardPackagesRecyclerViewAdapter;

    /**
     * Fragment needs a public no-argument constructor so the framework can re-create it; this one
     * sets nothing.
     */
    public OwnGirlTaskAwardPackagesFragment() {

    }

    /**
     * Inflates without attaching to the container (the framework attaches the returned root), then
     * wires the views through initviews before returning.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_owngirl_task_award_packages, container, false);

        initviews();

        return binding.getRoot();
    }

    private void initviews() {

        // Re-read on every call, so a re-run after starting a package uses the current stored
        // user.
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // The loading overlay stays up until one of the panel-switching paths hides it.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);

        UserController.getInstance(awsUser).getTaskAwardRevenue(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object obj) {
                // The reply can arrive after the fragment has left its host; without a context,
                // getString and the adapter setup would fail, so the reply is dropped.
                if (getContext() == null) {
                    return;
                }
                if (obj != null) {
                    taskAwardRevenue = (TaskAwardRevenue) obj;

                    // Any missing link (no package, null id or empty id) counts as no active
                    // package, and so does a null reply below; all of these lead to the package
                    // list.
                    if (taskAwardRevenue.getTaskAwardPackage() == null || taskAwardRevenue.getTaskAwardPackage().getId() == null || taskAwardRevenue.getTaskAwardPackage().getId().isEmpty()) {
                        showPackage();
                    }
                    else {
                        showRevenue();
                    }
                } else {
                    showPackage();
                }
            }
        });

        // Both back images hand the press to the host activity, so the same back handling applies
        // on either panel.
        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.imageViewBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Fills the seven status slots in index order 0 to 6, then the summary texts and progress bar.
     * Only then does it swap the loading overlay for the revenue panel.
     */
    private void showRevenue() {
        setValueForPazartesi();
        setValueForSali();
        setValueForCarsamba();
        setValueForPersembe();
        setValueForCuma();
        setValueForCumartesi();
        setValueForPazar();

        // Joins two string resources around the package's daily coin limit, separated by single
        // spaces.
        binding.textViewTaskAwardPackageInfo.setText(getString(R.string.giris_gorevi) + " " + taskAwardRevenue.getTaskAwardPackage().getDailyCoinLimit() + " " + getString(R.string.altin_para_alindi));

        // For example, a current revenue of 40 coins against a daily limit of 100 shows "40 /
        // 100".
        binding.textViewTaskAwardRevenue.setText(taskAwardRevenue.getCurrentRevenueCoin() + " / " + taskAwardRevenue.getTaskAwardPackage().getDailyCoinLimit());

        // The cast requires the bar's parent to be a LinearLayout. Its weight counts against its
        // siblings' weights, so the ratio sets how much of the row the bar fills.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.constraintLayoutRatio.getLayoutParams();
        params.weight = taskAwardRevenue.getRatio();
        binding.constraintLayoutRatio.setLayoutParams(params);

        binding.linearLayoutLoading.setVisibility(View.GONE);
        binding.constraintLayoutRevenue.setVisibility(View.VISIBLE);
        binding.constraintLayoutPackages.setVisibility(View.GONE);
    }

    /**
     * Reads entry 0 of the revenue list; together the seven setters need at least seven entries,
     * each with a non-null status. Status "1" shows a tick, "x" shows the current marker, "-"
     * hides the icon, and any other value leaves the icon as it was.
     */
    private void setValueForPazartesi(){

        if (taskAwardRevenue.getListTaskAwardReveue().get(0).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu1.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(0).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu1.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(0).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu1.setVisibility(View.GONE);
        }

        // The coin amount always gets a plus sign; a revenue coin of 5 shows "+5".
        binding.textViewRevenueCoinValue1.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(0).getRevenueCoin()));
    }

    /**
     * Same status mapping as the first slot, applied to entry 1 and the second icon and value
     * views.
     */
    private void setValueForSali(){

        if (taskAwardRevenue.getListTaskAwardReveue().get(1).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu2.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(1).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu2.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(1).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu2.setVisibility(View.GONE);
        }

        binding.textViewRevenueCoinValue2.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(1).getRevenueCoin()));

    }

    /**
     * Same status mapping, applied to entry 2 and the third slot's views.
     */
    private void setValueForCarsamba(){
        if (taskAwardRevenue.getListTaskAwardReveue().get(2).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu3.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(2).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu3.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(2).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu3.setVisibility(View.GONE);
        }

        binding.textViewRevenueCoinValue3.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(2).getRevenueCoin()));
    }

    /**
     * Same status mapping, applied to entry 3 and the fourth slot's views.
     */
    private void setValueForPersembe(){
        if (taskAwardRevenue.getListTaskAwardReveue().get(3).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu4.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(3).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu4.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(3).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu4.setVisibility(View.GONE);
        }

        binding.textViewRevenueCoinValue4.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(3).getRevenueCoin()));
    }

    /**
     * Same status mapping, applied to entry 4 and the fifth slot's views.
     */
    private void setValueForCuma(){
        if (taskAwardRevenue.getListTaskAwardReveue().get(4).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu5.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(4).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu5.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(4).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu5.setVisibility(View.GONE);
        }

        binding.textViewRevenueCoinValue5.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(4).getRevenueCoin()));
    }

    /**
     * Same status mapping, applied to entry 5 and the sixth slot's views.
     */
    private void setValueForCumartesi(){
        if (taskAwardRevenue.getListTaskAwardReveue().get(5).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu6.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(5).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu6.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(5).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu6.setVisibility(View.GONE);
        }

        binding.textViewRevenueCoinValue6.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(5).getRevenueCoin()));
    }

    /**
     * Same status mapping, applied to entry 6, the last slot read here.
     */
    private void setValueForPazar(){
        if (taskAwardRevenue.getListTaskAwardReveue().get(6).getStatu().equals("1")) {
            binding.imageViewRevenueCoinStatu7.setImageResource(R.drawable.ic_tick);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(6).getStatu().equals("x")) {
            binding.imageViewRevenueCoinStatu7.setImageResource(R.drawable.ic_current);
        }
        else if (taskAwardRevenue.getListTaskAwardReveue().get(6).getStatu().equals("-")) {
            binding.imageViewRevenueCoinStatu7.setVisibility(View.GONE);
        }

        binding.textViewRevenueCoinValue7.setText("+" + String.valueOf(taskAwardRevenue.getListTaskAwardReveue().get(6).getRevenueCoin()));
    }

    /**
     * Fetches the packages the user can start and, when they arrive, swaps the revenue panel for
     * the package list.
     */
    private void showPackage() {
        UserController.getInstance(awsUser).getTaskAwardPackages(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object obj) {

                // The overlay is hidden before the null check. With a null reply the overlay goes
                // away but neither panel's visibility changes.
                binding.linearLayoutLoading.setVisibility(View.GONE);

                if (obj != null) {
                    // The reply is cast without a check, so the controller must deliver a List of
                    // TaskAwardPackage here.
                    listTaskAwardPackage = (List<TaskAwardPackage>) obj;

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                    binding.recyclerViewTaskAwardPackage.setLayoutManager(linearLayoutManager);
                    binding.recyclerViewTaskAwardPackage.setItemAnimator(new DefaultItemAnimator());

                    // Passing this fragment as the adapter's listener routes item taps to
                    // onGirisItemClicked.
                    taskAwardPackagesRecyclerViewAdapter = new TaskAwardPackagesRecyclerViewAdapter(getContext(), listTaskAwardPackage, OwnGirlTaskAwardPackagesFragment.this);
                    binding.recyclerViewTaskAwardPackage.setAdapter(taskAwardPackagesRecyclerViewAdapter);

                    binding.constraintLayoutRevenue.setVisibility(View.GONE);
                    binding.constraintLayoutPackages.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Casts the host activity, so a host that does not implement HomeFragmentListener throws
     * ClassCastException here.
     */
    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }

    @Override
    public void onGirisItemClicked(TaskAwardPackage taskAwardPackage) {
        // Shows the overlay while the selected package's id is sent to start revenue tracking.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);

        UserController.getInstance(awsUser).startTaskAwardRevenue(awsUser, taskAwardPackage.getId(), new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object obj) {

                binding.linearLayoutLoading.setVisibility(View.VISIBLE);
                if (getContext() == null) {
                    return;
                }

                if (obj != null) {
                    KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) obj;

                    // Only a successful reply reloads straight away. initviews fetches the revenue
                    // again, so the newly started package should now show its revenue panel.
                    if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {
                        initviews();
                        return;
                    }
                }

                // A null or failed reply shows a general error dialog, and its OK button reruns
                // initviews to load whatever state the server now holds.
                WarningDialogFragment.newInstance((getString(R.string.general_error)), new WarningDialogFragment.EventListener() {
                    @Override
                    public void onOkButtonClicked() {
                        initviews();
                    }
                }).show(getActivity().getSupportFragmentManager(), "WarningDialogFragment");
            }
        });
    }
}
