/*
 * Shows an offer screen whose browse button asks the host activity, through HomeFragmentListener,
 * to start the coin values flow.
 */
package com.oblatro.loop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentPaymentOfferBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;

public class PaymentOfferFragment extends Fragment {

    private FragmentPaymentOfferBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_offer, container, false);
        // Listeners are attached right after inflation, before the view is returned, so the
        // binding exists for each of them.
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        binding.buttonGozat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host must implement HomeFragmentListener, since getMainListener casts the
                // activity to it.
                getMainListener().onCoinValueButtonClicked();
            }
        });

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }
}
