/*
 * Shows a profile screen in one of two layouts, chosen by the user's matching type. initviews
 * first picks the user, either from the cache or from a ReferenceGirlRevenue handed over through
 * CachePot. It then fills the shared header and either the own-girl revenue view or the normal
 * view, which holds gift counts, a card slider and the coin balance. Both views load their data
 * through UserController callbacks, and all navigation is handed to the host activity through
 * HomeFragmentListener. Revenue figures are cut to whole numbers and counted up with an animation.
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

import com.github.kimkevin.cachepot.CachePot;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.GiftCountListGridViewAdapter;
import com.oblatro.loop.adapters.ProfileCardSliderAdapter;
import com.oblatro.loop.databinding.FragmentProfileBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.messenger.utilities.GlideUtilsKt;
import com.oblatro.loop.models.OwnGirlRevenuePaymentNew;
import com.oblatro.loop.models.ReferenceGirlRevenue;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.Constants;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

public class ProfileFragment extends Fragment {

    private FragmentProfileBinding binding;

    /**
     * The user whose profile is shown; this can be another user when a revenue entry was passed
     * in.
     */
    private User awsUser;

    private GiftCountListGridViewAdapter giftCountListGridViewAdapter;

    private OwnGirlRevenuePaymentNew ownGirlRevenuePaymentNew;
    private List<Integer> listSliderImageResourceId;
    private List<String> listSliderTitle;
    private List<String> listSliderDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        initviews();

        return binding.getRoot();
    }

    /**
     * Başlangiç
     */
    private void initviews() {
        awsUser = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // A ReferenceGirlRevenue popped from CachePot overrides the cached user, so the screen
        // shows that entry's user; because the entry is popped, a later open falls back to the
        // cached user.
        ReferenceGirlRevenue referenceGirlRevenue = (ReferenceGirlRevenue) CachePot.getInstance().pop("referenceGirlRevenue");
        if (referenceGirlRevenue != null) {
            awsUser = referenceGirlRevenue.getGirlUser();
        }

        // OWNGIRL users see the scrolling revenue view and every other type sees the normal view;
        // the two containers are toggled so only one of them is visible.
        if (awsUser.getMatchingUserType().equals(Constants.MATCHINGTYPE.OWNGIRL.toString())) {
            binding.scrollViewOwnGirl.setVisibility(View.VISIBLE);
            binding.constraintLayoutNormal.setVisibility(View.GONE);

            initViewsForOwnGirl();
        } else {
            binding.scrollViewOwnGirl.setVisibility(View.GONE);
            binding.constraintLayoutNormal.setVisibility(View.VISIBLE);

            initViewsForNormal();
        }

        GlideUtilsKt.loadAttachImage(awsUser.getProfileAvatarUrl(), binding.imageViewAvatar, getContext());
        binding.textViewName.setText(awsUser.getName());
        // The reference code shown is the user's ConnectyCube id.
        binding.textViewReferenceCode.setText(getString(R.string.reference_code) + " " + String.valueOf(awsUser.getConnectyCubeId()));

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onProfileEditButtonClicked();
            }
        });

        binding.linearLayoutSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onSettingsButtonClicked();
            }
        });
    }

    /**
     * Normal Kullanıcı için Görünüm
     */
    private void initViewsForNormal() {
        // Gift counts load asynchronously; a null result leaves the grid without an adapter.
        UserController.getInstance(awsUser).getUserGiftCount(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object obj) {
                List giftCountList = (List) obj;

                if (giftCountList != null) {
                    giftCountListGridViewAdapter = new GiftCountListGridViewAdapter(getContext(), giftCountList);

                    // Fewer than four entries narrow the grid to that many columns, so 2 gifts
                    // give 2 columns; with four or more, the layout's own column count applies.
                    if (giftCountList.size() < 4) {
                        binding.gridViewGift.setNumColumns(giftCountList.size());
                    }

                    binding.gridViewGift.setAdapter(giftCountListGridViewAdapter);
                }
            }
        });

        // Premium and non-premium users get different sets of slide images, titles and
        // descriptions.
        if (awsUser.isPremium()) {
            listSliderImageResourceId = Utils.getListPremiumProfileSliderImageResourceId();
            listSliderTitle = Utils.getListPremiumProfileSliderTitle(getContext());
            listSliderDesc = Utils.getListPremiumProfileSliderDesc();
        } else {
            listSliderImageResourceId = Utils.getListNonPremiumProfileSliderImageResourceId();
            listSliderTitle = Utils.getListNonPremiumProfileSliderTitle(getContext());
            listSliderDesc = Utils.getListNonPremiumProfileSliderDesc(getContext());
        }

        ProfileCardSliderAdapter profileCardSliderAdapter = new ProfileCardSliderAdapter(getContext(), listSliderImageResourceId, listSliderTitle, listSliderDesc, new ProfileCardSliderAdapter.ProfileCardSliderAdapterListener() {
            @Override
            public void onItemClicked(int position) {
                // For premium users, slide 0 raises the no-matching event and any other slide
                // opens coins; for non-premium users, every slide opens the premium purchase.
                if (awsUser.isPremium()) {
                    if (position == 0) {
                        //Eşleşme bitti
                        getMainListener().noMatchingCountForPremiumUserEvent();
                    } else {
                        //Coin Gönder
                        getMainListener().onCoinValueButtonClicked();
                    }
                } else {
                    getMainListener().onPremiumBuyButtonClicked();
                }
            }
        });
        binding.cardSliderViewPagerCampaign.setAdapter(profileCardSliderAdapter);

        // The coin balance is shown as a plain number, and tapping it opens the coin screen.
        binding.textViewCoinValue.setText(String.valueOf(awsUser.getCoin()));
        binding.constraintLayoutCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onCoinValueButtonClicked();
            }
        });
    }

    /**
     * KendiKızımız için Görünüm
     */
    private void initViewsForOwnGirl() {
        // The loading overlay covers the revenue view until the request returns, whether or not
        // the response carries data.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);

        UserController.getInstance(awsUser).getUserRevenuePaymentNew(awsUser, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object obj) {
                binding.linearLayoutLoading.setVisibility(View.GONE);
                if (obj != null) {
                    ownGirlRevenuePaymentNew = (OwnGirlRevenuePaymentNew) obj;

                    // Each figure counts up from 0 to its truncated value; a null result leaves
                    // these views untouched.
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTodayRevenue()), binding.textViewTodayRevenueValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalRevenue()), binding.textViewTotalRevenueValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalSingleRevenue()), binding.textViewSingleRevenueValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalBonusRevenue()), binding.textViewBonusRevenueValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalReferenceRevenue()), binding.textViewReferenceRevenueValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalMatchingCoinRevenue()), binding.textViewMatchingRevenueValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalCountPositiveMatching()), binding.textViewMatchingPositiveCountValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalCountNegativeMatching()), binding.textViewMatchingNegativeCountValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalCountMatching()), binding.textViewMatchingTotalCountValue);
                    animateTextView(0, getIntValueFromRevenue(ownGirlRevenuePaymentNew.getTotalHakRevenue()), binding.textViewHakCoinRevenueValue);
                }
            }
        });

        binding.buttonReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onReferenceButtonClicked();
            }
        });

        binding.constraintLayoutStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onStoryProfileButtonClicked();
            }
        });

        binding.constraintLayoutActivityTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainListener().onActivityTimeButtonClicked();
            }
        });
    }

    /**
     * Animate Text View
     */
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {
        // Counts from initialValue to finalValue over 1500 ms and writes each intermediate integer
        // into the view, so 0 to 300 runs through the numbers in between before settling on 300.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textview.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }

    /**
     * Hesaplanan Gelirden Int değer Dönür.
     **/
    private int getIntValueFromRevenue(float revenueValue) {
        // Truncates toward zero by way of text: 12.75f becomes "12.75", is cut at the point to
        // "12" and parses to 12, while -3.5f gives -3. Any extra digits from widening the float to
        // double fall after the point and are dropped. A value beyond the int range yields digits
        // that Integer.valueOf rejects with a NumberFormatException.
        String stringRevenue = BigDecimal.valueOf(revenueValue).toPlainString();

        int decimalPointIndex = stringRevenue.indexOf(".");

        // indexOf returns -1 when the plain string has no point, as for very large values, and the
        // whole string is then parsed.
        if (decimalPointIndex > 0) {
            stringRevenue = stringRevenue.substring(0, stringRevenue.indexOf("."));
        }

        return Integer.valueOf(stringRevenue);
    }

    /**
     * Get Listener
     */
    private HomeFragmentListener getMainListener() {
        // The host activity must implement HomeFragmentListener; otherwise the cast fails on the
        // first click that needs the listener.
        return ((HomeFragmentListener) getActivity());
    }
}
