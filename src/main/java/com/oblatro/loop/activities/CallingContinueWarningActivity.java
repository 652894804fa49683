/*
 * Shows the payment offer layout with two buttons. One opens PaymentCoinActivity and finishes this
 * screen; the other simply goes back. finish is overridden so every exit plays the slide-to-right
 * animation.
 */
package com.oblatro.loop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentPaymentOfferBinding;
import com.oblatro.loop.utils.FullyTransparentStatusBar;

public class CallingContinueWarningActivity extends AppCompatActivity {

    private FragmentPaymentOfferBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_payment_offer);
        new FullyTransparentStatusBar(CallingContinueWarningActivity.this, getWindow()).setFullTransparentStatus();

        initViews();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void initViews() {



        binding.buttonGozat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CallingContinueWarningActivity.this, PaymentCoinActivity.class);
                startActivity(intent);
                // Finishing here keeps this offer off the back stack once the coin screen is open.
                // The overridePendingTransition call that follows swaps the exit slide for a
                // forward one.
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });



        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back ends in the overridden finish, so this button closes with the
                // slide-to-right animation.
                onBackPressed();
            }
        });
    }


}
