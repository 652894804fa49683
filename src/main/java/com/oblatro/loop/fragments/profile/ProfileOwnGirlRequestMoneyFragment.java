/*
 * Lets the stored user see accumulated revenue and submit a payout request with bank details.
 * initviews fills the avatar and name, then starts two independent requests, for revenue and for
 * premium revenue. Their callbacks keep the results in fields and count the values up from zero on
 * screen. The request button depends on the revenue field: it does nothing until that has loaded,
 * checks the coin total against the minimum limit, and requires three non-empty text fields. It
 * then copies those fields onto the same object, saves it, and pops back on success.
 */
package com.oblatro.loop.fragments.profile;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.oblatro.loop.R;
import com.oblatro.loop.databinding.FragmentProfileOwngirlRequestMoneyBinding;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.OwnGirlPremiumRevenuePayment;
import com.oblatro.loop.models.OwnGirlRevenuePayment;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;

public class ProfileOwnGirlRequestMoneyFragment extends Fragment {
    private FragmentProfileOwngirlRequestMoneyBinding binding;
    private User awsUser;
    /**
     * Null until the revenue callback stores a result; the request button reads and then modifies
     * this same object.
     */
    private OwnGirlRevenuePayment ownGirlRevenuePayment;
    /**
     * Only used to decide whether the premium count row appears.
     */
    private OwnGirlPremiumRevenuePayment ownGirlPremiumRevenuePayment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_owngirl_request_money, container, false);
        initviews();
        return binding.getRoot();
    }

    private void initviews() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();
        GlideUtilsKt.loadAttachImage(awsUser.getProfileAvatarUrl(), binding.imageViewAvatar, getContext());
        binding.textViewName.setText(awsUser.getName());

        UserController.getInstance(awsUser).getUserRevenuePayment(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object result) {
                // The cast is stored even when null, so a failed load keeps the button handler
                // returning early.
                ownGirlRevenuePayment = (OwnGirlRevenuePayment) result;
                if (ownGirlRevenuePayment != null) {
                    // Both counters start from 0 together and run over the same 1500 ms animation.
                    animateTextView(0, ownGirlRevenuePayment.getTotalRevenue(), binding.textViewCoinValue);
                    animateTextView(0, ownGirlRevenuePayment.getTotalRevenueMoney(), binding.textViewMoneyValue);
                }
            }
        });

        // Runs in parallel with the revenue request; the order in which the two callbacks arrive
        // does not matter because each touches only its own views.
        UserController.getInstance(awsUser).getUserPremiumRevenuePayment(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object result) {
                ownGirlPremiumRevenuePayment = (OwnGirlPremiumRevenuePayment) result;
                if (ownGirlPremiumRevenuePayment != null) {
                    // The premium row is made visible only when the server flags it with isShow;
                    // this code never hides it again.
                    if (ownGirlPremiumRevenuePayment.isShow()) {
                        binding.linearLayoutPremiumQuantity.setVisibility(View.VISIBLE);
                        animateTextView(0, ownGirlPremiumRevenuePayment.getTotalRevenuePremiumCount(), binding.textViewPremiumQualityValue);
                    }
                }
            }
        });

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.buttonRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revenue data has not been loaded (yet)
                if (ownGirlRevenuePayment == null) {
                    return;
                }

                // Example: with a total of 40 coins and a minimum limit of 50, a red toast
                // formatted with the limit 50 appears and nothing is sent.
                if (ownGirlRevenuePayment.getTotalRevenue() < ownGirlRevenuePayment.getRequestCoinValueMinLimit()) {
                    SuperActivityToast mToast = SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD);
                    mToast.setText(getString(R.string.talep_et_limit_message, ownGirlRevenuePayment.getRequestCoinValueMinLimit()))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(3)
                            .setColor(getResources().getColor(R.color.red))
                            .setTextColor(getResources().getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show();
                    return;
                }

                // The fields are checked in a fixed order, and each tap shows only the first
                // failing message. The check compares to an empty string, so a field containing
                // only spaces passes.
                if (binding.editTextNameSurname.getText().toString().equals("")) {
                    SuperActivityToast mToast = SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD);
                    mToast.setText(getString(R.string.ad_soyad_error))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(3)
                            .setColor(getResources().getColor(R.color.red))
                            .setTextColor(getResources().getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show();
                    return;
                }

                if (binding.editTextIban.getText().toString().equals("")) {
                    SuperActivityToast mToast = SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD);
                    mToast.setText(getString(R.string.iban_error))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(3)
                            .setColor(getResources().getColor(R.color.red))
                            .setTextColor(getResources().getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show();
                    return;
                }

                if (binding.editTextBankName.getText().toString().equals("")) {
                    SuperActivityToast mToast = SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD);
                    mToast.setText(getString(R.string.banka_adi_error))
                            .setDuration(Style.DURATION_VERY_SHORT)
                            .setFrame(3)
                            .setColor(getResources().getColor(R.color.red))
                            .setTextColor(getResources().getColor(R.color.white))
                            .setAnimations(Style.ANIMATIONS_POP).show();
                    return;
                }

                // The loading overlay stays up until the save callback arrives, whatever its
                // outcome.
                binding.linearLayoutLoading.setVisibility(View.VISIBLE);
                // The account details are written onto the fetched revenue object, so the save
                // sends the loaded revenue values together with the typed bank fields.
                ownGirlRevenuePayment.setAccountNameSurname(binding.editTextNameSurname.getText().toString());
                ownGirlRevenuePayment.setAccountIban(binding.editTextIban.getText().toString());
                ownGirlRevenuePayment.setAccountBankName(binding.editTextBankName.getText().toString());

                UserController.getInstance(awsUser).saveUserRevenuePayment(awsUser, ownGirlRevenuePayment, new OnServicePostExecute() {
                    @Override
                    public void onPostExecute(Object result) {
                        // The overlay is hidden before the context check, so it is cleared even
                        // when the fragment has since been detached.
                        binding.linearLayoutLoading.setVisibility(View.GONE);
                        // Without a context, neither getString nor the toast can be used, so a
                        // late result after detaching is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) result;
                        // A null result and an unsuccessful result both fall to the generic error
                        // toast.
                        if (kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()) {
                            SuperActivityToast mToast = SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD);
                            mToast.setText(getString(R.string.odeme_alinmistir))
                                    .setDuration(Style.DURATION_VERY_SHORT)
                                    .setFrame(3)
                                    .setColor(getResources().getColor(R.color.green))
                                    .setTextColor(getResources().getColor(R.color.white))
                                    .setAnimations(Style.ANIMATIONS_POP).show();

                            // After a successful save, the screen leaves through the activity's
                            // back handling.
                            getActivity().onBackPressed();
                        } else {
                            SuperActivityToast mToast = SuperActivityToast.create(getContext(), new Style(), Style.TYPE_STANDARD);
                            mToast.setText(getString(R.string.general_error))
                                    .setDuration(Style.DURATION_VERY_SHORT)
                                    .setFrame(3)
                                    .setColor(getResources().getColor(R.color.red))
                                    .setTextColor(getResources().getColor(R.color.white))
                                    .setAnimations(Style.ANIMATIONS_POP).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * ValueAnimator.ofInt steps through whole numbers from initialValue to finalValue over 1500
     * ms. The update listener writes each frame's value into the given TextView, so the view ends
     * showing exactly finalValue, for example 0 then 300.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(1500);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // getAnimatedValue returns a boxed Integer, so toString gives its plain decimal
                // digits.
                textview.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }
}
