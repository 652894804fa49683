/*
 * Lets the user pick one of six matching-count packages and buy it with coins through the server.
 * Each tile's click calls clearSelection, highlights the tile and records its number in
 * packageIndex. The buy button sends that number, with the cached user's id, to
 * UserController.coinManager. A successful reply stores the new coin balance in shared preferences
 * and calls the activity's back press. A failed or empty reply asks the host to show a coin
 * warning.
 */
package com.oblatro.loop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentNoMatchingCountForPremiumBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.CoinManagerInput;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

public class NoMatchingCountForPremiumFragment extends Fragment {

    private FragmentNoMatchingCountForPremiumBinding binding;
    /**
     * 1-based number of the chosen package, from 1 to 6. It starts at 1, so tapping buy without
     * choosing a tile sends package 1.
     */
    private int packageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_matching_count_for_premium, container, false);
        // Listeners are attached before the view is returned, and they all rely on the binding set
        // on the line above.
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        binding.relativeLayoutPaket1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting all six first leaves only the tapped tile with the selected
                // background.
                clearSelection();
                binding.relativeLayoutPaket1.setBackgroundResource(R.drawable.premium_buy_matching_selected_bg);
                packageIndex = 1;
            }
        });

        binding.relativeLayoutPaket2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                binding.relativeLayoutPaket2.setBackgroundResource(R.drawable.premium_buy_matching_selected_bg);
                packageIndex = 2;
            }
        });

        binding.relativeLayoutPaket3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                binding.relativeLayoutPaket3.setBackgroundResource(R.drawable.premium_buy_matching_selected_bg);
                packageIndex = 3;
            }
        });

        binding.relativeLayoutPaket4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                binding.relativeLayoutPaket4.setBackgroundResource(R.drawable.premium_buy_matching_selected_bg);
                packageIndex = 4;
            }
        });

        binding.relativeLayoutPaket5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                binding.relativeLayoutPaket5.setBackgroundResource(R.drawable.premium_buy_matching_selected_bg);
                packageIndex = 5;
            }
        });

        binding.relativeLayoutPaket6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
                binding.relativeLayoutPaket6.setBackgroundResource(R.drawable.premium_buy_matching_selected_bg);
                packageIndex = 6;
            }
        });

        binding.buttonBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is read from shared preferences at click time, so the id sent and the
                // object updated below are those saved most recently.
                User user = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
                CoinManagerInput coinManagerInput = new CoinManagerInput();
                coinManagerInput.setUserId(user.getId());
                // The "buymatching" type, together with the package index, tells coinManager what
                // is being bought with coins.
                coinManagerInput.setType("buymatching");
                coinManagerInput.setBuyedMatchingCountPackageIndex(packageIndex);
                UserController.getInstance(user).coinManager(user, coinManagerInput, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object output) {
                        // A null output is handled like an unsuccessful one: both raise the coin
                        // warning and keep the screen open.
                        if (output != null) {

                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) output;

                            if (kayitGeneralOutput.isSuccess()) {
                                // Only the coin balance is copied from the server's user item;
                                // every other field of the cached user is saved as it was.
                                user.setCoin(kayitGeneralOutput.getUserItem().getCoin());

                                //save user model
                                SharedPrefsHelper.getInstance(getContext()).saveAwsUser(user);
                                if (getActivity() != null) {
                                    // Checked because the reply arrives asynchronously and the
                                    // fragment may no longer be attached.
                                    getActivity().onBackPressed();
                                }
                            } else {
                                getMainListener().coinWarningEvent();
                            }

                        } else {
                            getMainListener().coinWarningEvent();
                        }
                    }
                });
            }
        });
    }

    /**
     * Puts the unselected background on every package tile; callers then mark one tile as
     * selected.
     */
    private void clearSelection() {
        binding.relativeLayoutPaket1.setBackgroundResource(R.drawable.premium_buy_matching_unselected_bg);
        binding.relativeLayoutPaket2.setBackgroundResource(R.drawable.premium_buy_matching_unselected_bg);
        binding.relativeLayoutPaket3.setBackgroundResource(R.drawable.premium_buy_matching_unselected_bg);
        binding.relativeLayoutPaket4.setBackgroundResource(R.drawable.premium_buy_matching_unselected_bg);
        binding.relativeLayoutPaket5.setBackgroundResource(R.drawable.premium_buy_matching_unselected_bg);
        binding.relativeLayoutPaket6.setBackgroundResource(R.drawable.premium_buy_matching_unselected_bg);
    }

    private HomeFragmentListener getMainListener() {
        // The host activity must implement HomeFragmentListener, or this cast throws
        // ClassCastException.
        return (HomeFragmentListener) getActivity();
    }

}
