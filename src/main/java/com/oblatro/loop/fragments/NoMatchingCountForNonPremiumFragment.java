/*
 * Shows a countdown built from an hour string and a minute string, with a close button and a
 * button that hands off to the host's premium purchase flow. On first display the strings come
 * from CachePot. After recreation they come from the saved instance state. initviews turns them
 * into milliseconds for a CountDownTimer that redraws the HH:MM:SS text every second. When the
 * timer finishes, or close is tapped, the activity's back press is called.
 */
package com.oblatro.loop.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.R;
import com.oblatro.loop.activities.HomeActivity;
import com.oblatro.loop.databinding.FragmentNoMatchingCountForNonpremiumBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;

public class NoMatchingCountForNonPremiumFragment extends Fragment {

    private FragmentNoMatchingCountForNonpremiumBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Kept as raw strings so they can go into the saved state; once both are non-null, initviews
     * no longer reads CachePot.
     */
    private String hourString;
    private String minuteString;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            hourString = savedInstanceState.getString("hour");
            minuteString = savedInstanceState.getString("minute");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the strings lets the recreated fragment restart the countdown from the same hour
        // and minute without CachePot.
        outState.putString("hour", hourString);
        outState.putString("minute", minuteString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_matching_count_for_nonpremium, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initviews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks once the view is gone, since onTick writes through binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        countDownTimer = null;
    }

    private void initviews() {
        // Either field being null means nothing was restored, so both are fetched together from
        // CachePot.
        if (hourString == null || minuteString == null) {
            hourString = (String) CachePot.getInstance().pop("hour");
            minuteString = (String) CachePot.getInstance().pop("minute");
        }

        // Both strings must parse as integers. For "02" and "30": 2*3600 + 30*60 = 9000 seconds,
        // so the timer runs 9,000,000 ms.
        long time_in_seconds = Integer.valueOf(hourString) * 60 * 60 + Integer.valueOf(minuteString) * 60;
        long timerRemainingTime = time_in_seconds * 1000;

        // The first frame shows the strings as given, so its zero padding depends on the caller,
        // unlike the ticks below, which pad themselves.
        binding.textViewTimer.setText(hourString + ":" + minuteString + ":" + "00");

        countDownTimer = new CountDownTimer(timerRemainingTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // For 5,405,000 ms left: 5405 s % 60 gives 5 seconds, 5405/60 % 60 gives 30
                // minutes, and the hour count is 1, shown as "01:30:05". Hours are not wrapped, so
                // 100 or more show three digits.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)));

                String secondsString = String.valueOf(seconds);
                if (secondsString.length() == 1) {
                    secondsString = "0" + secondsString;
                }

                String hoursString = String.valueOf(hours);

                if (hoursString.length() == 1) {
                    hoursString = "0" + hoursString;
                }

                String minutesString = String.valueOf(minutes);

                if (minutesString.length() == 1) {
                    minutesString = "0" + minutesString;
                }

                binding.textViewTimer.setText(hoursString + ":" + minutesString + ":" + secondsString);
            }

            // Casts the host to HomeActivity, so the fragment must be hosted by that activity when
            // the countdown ends.
            public void onFinish() {
                ((HomeActivity) getActivity()).onBackPressed();
            }
        }.start();

        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        binding.buttonVipOl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMainListener().onPremiumBuyButtonClicked();
            }
        });
    }

    private HomeFragmentListener getMainListener() {
        // The host activity must implement HomeFragmentListener, or this cast throws
        // ClassCastException.
        return (HomeFragmentListener) getActivity();
    }

}
