/*
 * Shows a warning screen with the called user's name and avatar, taken from the launching intent,
 * and a 30-second countdown. When the countdown ends or the close icon is tapped, the screen goes
 * back. The continue button opens PaymentCoinActivity and finishes this screen. initViews, run
 * from onCreate, creates the timer and onDestroy cancels it. finish is overridden so each close
 * plays the slide-to-right exit animation.
 */
package com.oblatro.loop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.ActivityCallingContinueWarningBinding;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.User;
import com.oblatro.loop.utils.FullyTransparentStatusBar;

public class CallingContinueVideoWarningActivity extends AppCompatActivity {


    /**
     * Seconds shown on the label. It starts at 30 to match the 30000 ms timer and drops by one on
     * every tick.
     */
    int totalTime = 30;
    private ActivityCallingContinueWarningBinding binding;
    private CountDownTimer countDownTimer;
    private User targetAwsUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calling_continue_warning);
        new FullyTransparentStatusBar(CallingContinueVideoWarningActivity.this, getWindow()).setFullTransparentStatus();

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks cannot fire after the screen is gone. This relies on
        // initViews having created the timer during onCreate.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void initViews() {

        // The launching intent must carry a User under targetAwsUser, or the next line throws.
        targetAwsUser = getIntent().getParcelableExtra("targetAwsUser");
        binding.textViewCallingUsername.setText(targetAwsUser.getName());
        GlideUtilsKt.loadAttachImage(targetAwsUser.getProfileAvatarUrl(), binding.imageViewAvatar, CallingContinueVideoWarningActivity.this);

        binding.textViewTimer.setText(totalTime + " " + getString(R.string.second));
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                totalTime--;
                binding.textViewTimer.setText(totalTime + " " + getString(R.string.second));
            }

            public void onFinish() {
                // A timeout leaves the same way as the close icon.
                onBackPressed();
            }
        }.start();

        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CallingContinueVideoWarningActivity.this, PaymentCoinActivity.class);
                startActivity(intent);
                finish();
                // This runs after finish(), so the forward slide replaces the exit animation that
                // the overridden finish just set.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

}
