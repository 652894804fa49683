/*
 * Shows a full-screen, blurred dialog that sells a premium subscription through RevenueCat and
 * reports the outcome to the host through EventListener. On creation it logs the stored user into
 * RevenueCat, loads offerings, chooses an offering tier from the user's purchased coin total, and
 * fills three package fields by SKU prefix so their prices can be shown. Tapping a card sets
 * selectedPackage, and Continue runs processPurchase, reloading offerings first if none were
 * loaded yet. After a store purchase it tracks revenue with Adjust, then marks the user premium
 * either locally or through the server, depending on a stored flag. Every failure path sends a
 * PaymentFailureInput with its own type code to the server.
 */
package com.oblatro.loop.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.PremiumPagerAdapter;
import com.oblatro.loop.databinding.FragmentDialogBuyPremiumBinding;
import com.oblatro.loop.models.CoinManagerInput;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.PaymentFailureInput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.oblatro.loop.utils.SmartAsyncPolicyHolder;
import com.oblatro.loop.utils.Utils;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Extends the blur library's dialog fragment, so the background blur comes from blurConfig at the
 * end of the class rather than from the window theme.
 */
public class PremiumBuyDialogFragment extends BlurDialogFragment {

    /**
     * Assigned in onCreateView before initViews runs, so every listener and callback created there
     * can rely on it being set.
     */
    private FragmentDialogBuyPremiumBinding binding;

    /**
     * Filled only inside the offerings callbacks by SKU prefix and stays null until offerings
     * arrive; the Continue handler treats a null one-month package as meaning offerings were never
     * loaded.
     */
    private com.revenuecat.purchases.Package oneMonthlyPackage;
    private com.revenuecat.purchases.Package threeMonthlyPackage;
    private com.revenuecat.purchases.Package oneYearlyPackage;
    /**
     * Set by the three package cards; processPurchase falls back to the one-month package when the
     * user never tapped a card.
     */
    private com.revenuecat.purchases.Package selectedPackage;

    /**
     * Receives true after a successful grant and false when loading offerings or the server grant
     * fails; closing the dialog or a failed store purchase does not call it.
     */
    private EventListener eventListener;

    /**
     * The listener is kept only in this field, not in the arguments bundle, so it is present only
     * on instances built through this factory; the style call applies the blur dialog theme before
     * the dialog is created.
     */
    public static PremiumBuyDialogFragment newInstance(EventListener eventListener) {

        PremiumBuyDialogFragment dialogFragment = new PremiumBuyDialogFragment();
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        dialogFragment.eventListener = eventListener;

        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with attachToRoot false lets the dialog machinery attach the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_buy_premium, container, false);

        // Runs after binding is set, because initViews wires every click and page listener and
        // starts the RevenueCat calls whose callbacks update the binding.
        initViews();

        return binding.getRoot();
    }

    /**
     * Passes the dismissal on to the host activity only when it implements OnDismissListener, so
     * an activity can react to closing without holding a reference to this fragment.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * The size and status-bar changes are made here and not in onCreateView, because the dialog
     * window only exists once the dialog is built.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog cover the screen, so the blurred
            // overlay fills the whole display.
            dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            if (Build.VERSION.SDK_INT >= 21) {
                // The flag has to be added before the status bar color takes effect; with a
                // transparent color the blur shows through the status bar area.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets up the whole dialog: identifies the user to RevenueCat, loads prices asynchronously
     * behind a loading overlay, and wires the pager, the close button, the three package cards and
     * Continue.
     */
    private void initViews() {

        User awsUser = SharedPrefsHelper.getInstance(getContext())
                .getAwsUser();

        // A login whose result is ignored; the login below repeats it and is the one that chains
        // the offerings request.
        Purchases.getSharedInstance().logIn(awsUser.getId(), new LogInCallback() {
            @Override
            public void onReceived(@NotNull CustomerInfo purchaserInfo, boolean created) {

            }

            @Override
            public void onError(@NotNull PurchasesError error) {

            }
        });

        // Two parallel lists read from preferences: the offering identifiers and the coin
        // thresholds. The same index in each describes one tier.
        List<String> listLevel = SharedPrefsHelper.getInstance(getContext())
                .getListPaymentPackageCoinLevel();
        List<Integer> listLevelValue = SharedPrefsHelper.getInstance(getContext())
                .getListPaymentPackageCoinLevelValue();

        // The loading overlay stays up until offerings arrive or a login or offerings error hides
        // it.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);

        Purchases.getSharedInstance().logIn(awsUser.getId(), new LogInCallback() {
            @Override
            public void onReceived(@NotNull CustomerInfo purchaserInfo, boolean created) {

                Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                    @Override
                    public void onReceived(@NotNull Offerings offerings) {

                        binding.linearLayoutLoading.setVisibility(View.GONE);

                        // The current offering is the default, replaced only when the coin loop
                        // below finds a matching tier.
                        List<com.revenuecat.purchases.Package> availablePackages = (offerings.getCurrent()).getAvailablePackages();
                        // Picks the first index whose threshold is strictly below the user's
                        // purchased coin total. With thresholds [1000, 500] and 700 coins, index 0
                        // fails (700 > 1000 is false) and index 1 matches, so the offering named
                        // by listLevel[1] is used; a user with exactly 500 coins matches neither
                        // and keeps the current offering.
                        for (int i = 0; i < listLevelValue.size(); i++) {

                            Integer levelValue = listLevelValue.get(i);
                            if (awsUser.getBuyedTotalCoin() > levelValue) {

                                List<com.revenuecat.purchases.Package> packageList = offerings.get(listLevel.get(i)).getAvailablePackages();
                                availablePackages = packageList;

                                break;
                            }
                        }

                        if (availablePackages != null) {

                            // Sorts packages into the three slots by SKU prefix. Because this is a
                            // prefix test checked in this order, any SKU starting with month_1,
                            // such as month_12, fills the one-month slot, and a later package with
                            // the same prefix replaces an earlier one.
                            for (com.revenuecat.purchases.Package p : availablePackages) {

                                if (p.getProduct()
                                        .getSku()
                                        .startsWith("month_1")) {
                                    oneMonthlyPackage = p;
                                }
                                else if (p.getProduct()
                                        .getSku()
                                        .startsWith("month_3")) {
                                    threeMonthlyPackage = p;
                                }
                                else if (p.getProduct()
                                        .getSku()
                                        .startsWith("year_1")) {
                                    oneYearlyPackage = p;
                                }
                            }

                            // Each slot's formatted store price is written to two text views, the
                            // plain one and the one with the X suffix, so both layouts show the
                            // same prices.
                            binding.textViewSubscription1MonthPrice.setText(oneMonthlyPackage.getProduct()
                                    .getPrice()
                                    .getFormatted());
                            binding.textViewSubscription3MonthPrice.setText(threeMonthlyPackage.getProduct()
                                    .getPrice()
                                    .getFormatted());
                            binding.textViewSubscription1YearPrice.setText(oneYearlyPackage.getProduct()
                                    .getPrice()
                                    .getFormatted());

                            binding.textViewSubscription1MonthPriceX.setText(oneMonthlyPackage.getProduct()
                                    .getPrice()
                                    .getFormatted());
                            binding.textViewSubscription3MonthPriceX.setText(threeMonthlyPackage.getProduct()
                                    .getPrice()
                                    .getFormatted());
                            binding.textViewSubscription1YearPriceX.setText(oneYearlyPackage.getProduct()
                                    .getPrice()
                                    .getFormatted());
                        }
                    }


                    @Override
                    public void onError(@NotNull PurchasesError error) {

                        // Type 8 marks an offerings failure during the initial load; each failure
                        // point in this class uses its own type code so the server report shows
                        // where it failed.
                        PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                        paymentFailureInput.setType("8");
                        paymentFailureInput.setErrorMessage(error.getMessage());
                        UserController.getInstance(awsUser)
                                .paymentFailureNotifier(awsUser, paymentFailureInput, null);

                        binding.linearLayoutLoading.setVisibility(View.GONE);

                        // The dialog closes before the listener is told of the failure, so the
                        // host never sees an open dialog that cannot sell.
                        dismiss();
                        eventListener.onContinueButtonClicked(false);
                    }
                });
            }

            @Override
            public void onError(@NotNull PurchasesError error) {

                // Type 7 marks a login failure during the initial load; the handling otherwise
                // matches the offerings error above.
                PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                paymentFailureInput.setType("7");
                paymentFailureInput.setErrorMessage(error.getMessage());
                UserController.getInstance(awsUser)
                        .paymentFailureNotifier(awsUser, paymentFailureInput, null);

                binding.linearLayoutLoading.setVisibility(View.GONE);

                dismiss();
                eventListener.onContinueButtonClicked(false);
            }
        });

        // The adapter gets parallel lists of slide images, titles and subtitles from Utils.
        PremiumPagerAdapter pagerAdapter = new PremiumPagerAdapter(getContext(), Utils.getListPremiumSliderImageResourceId(),
                Utils.getListPremiumSliderTextTitle(getContext()), Utils.getListPremiumSliderTextSubtitle(getContext()));
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Logs every selected page to logcat under a fixed tag.
                Log.d("****onPageSelected", String.valueOf(position));

                // Only positions 0 to 3 have indicator images; any other position leaves the last
                // image in place.
                if (position == 0) {

                    binding.imageViewStep.setImageResource(R.drawable.premium_indicator_one);
                }
                else if (position == 1) {

                    binding.imageViewStep.setImageResource(R.drawable.premium_indicator_two);
                }
                else if (position == 2) {

                    binding.imageViewStep.setImageResource(R.drawable.premium_indicator_three);
                }
                else if (position == 3) {

                    binding.imageViewStep.setImageResource(R.drawable.premium_indicator_four);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Closing only dismisses; the listener is not called, so the host learns of it only
        // through onDismiss.
        binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        // An empty listener makes this view clickable, so it consumes taps that would otherwise
        // reach the views behind it.
        binding.relativeLayoutFakeClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Each card hides its own unselected view, shows its selected view and restores the other
        // two cards. This first card maps to the three-month package.
        binding.constraintLayoutPaket1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.constraintLayoutPaket1.setVisibility(View.GONE);
                binding.constraintLayoutPaket2.setVisibility(View.VISIBLE);
                binding.constraintLayoutPaket3.setVisibility(View.VISIBLE);

                binding.constraintLayoutPaket1Selected.setVisibility(View.VISIBLE);
                binding.constraintLayoutPaket2Selected.setVisibility(View.GONE);
                binding.constraintLayoutPaket3Selected.setVisibility(View.GONE);

                selectedPackage = threeMonthlyPackage;
            }
        });

        // The second card maps to the one-month package, with the same swap of selected and
        // unselected views.
        binding.constraintLayoutPaket2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.constraintLayoutPaket2.setVisibility(View.GONE);
                binding.constraintLayoutPaket1.setVisibility(View.VISIBLE);
                binding.constraintLayoutPaket3.setVisibility(View.VISIBLE);

                binding.constraintLayoutPaket2Selected.setVisibility(View.VISIBLE);
                binding.constraintLayoutPaket1Selected.setVisibility(View.GONE);
                binding.constraintLayoutPaket3Selected.setVisibility(View.GONE);

                selectedPackage = oneMonthlyPackage;
            }
        });

        // The third card maps to the one-year package.
        binding.constraintLayoutPaket3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.constraintLayoutPaket3.setVisibility(View.GONE);
                binding.constraintLayoutPaket1.setVisibility(View.VISIBLE);
                binding.constraintLayoutPaket2.setVisibility(View.VISIBLE);

                binding.constraintLayoutPaket3Selected.setVisibility(View.VISIBLE);
                binding.constraintLayoutPaket1Selected.setVisibility(View.GONE);
                binding.constraintLayoutPaket2Selected.setVisibility(View.GONE);

                selectedPackage = oneYearlyPackage;
            }
        });

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null one-month package means the initial offerings never loaded into the
                // fields, so the user is logged in again and offerings are fetched before
                // purchasing; otherwise the purchase starts at once.
                if (oneMonthlyPackage == null) {


                    // Re-reads the stored user at click time; this local hides the outer awsUser
                    // inside this branch.
                    User awsUser = SharedPrefsHelper.getInstance(getContext())
                            .getAwsUser();

                    Purchases.getSharedInstance().logIn(awsUser.getId(), new LogInCallback() {
                        @Override
                        public void onReceived(@NotNull CustomerInfo customerInfo, boolean b) {


                            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                                @Override
                                public void onReceived(@NotNull Offerings offerings) {

                                    // The same tier selection and SKU sorting as the initial load,
                                    // but without updating the price labels, ending in
                                    // processPurchase.
                                    List<com.revenuecat.purchases.Package> availablePackages = (offerings.getCurrent()).getAvailablePackages();
                                    for (int i = 0; i < listLevelValue.size(); i++) {

                                        Integer levelValue = listLevelValue.get(i);
                                        if (awsUser.getBuyedTotalCoin() > levelValue) {

                                            List<com.revenuecat.purchases.Package> packageList = offerings.get(listLevel.get(i)).getAvailablePackages();
                                            availablePackages = packageList;

                                            break;
                                        }
                                    }

                                    // When the package list is null, processPurchase is not called
                                    // and the loading overlay is left unchanged.
                                    if (availablePackages != null) {

                                        for (com.revenuecat.purchases.Package p : availablePackages) {

                                            if (p.getProduct()
                                                    .getSku()
                                                    .startsWith("month_1")) {
                                                oneMonthlyPackage = p;
                                            }
                                            else if (p.getProduct()
                                                    .getSku()
                                                    .startsWith("month_3")) {
                                                threeMonthlyPackage = p;
                                            }
                                            else if (p.getProduct()
                                                    .getSku()
                                                    .startsWith("year_1")) {
                                                oneYearlyPackage = p;
                                            }
                                        }

                                        processPurchase();
                                    }
                                }

                                @Override
                                public void onError(@NonNull PurchasesError purchasesError) {

                                    // Type 11 marks an offerings failure after Continue was
                                    // tapped.
                                    PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                                    paymentFailureInput.setType("11");
                                    paymentFailureInput.setErrorMessage(purchasesError.getMessage());
                                    UserController.getInstance(awsUser)
                                            .paymentFailureNotifier(awsUser, paymentFailureInput, null);

                                    binding.linearLayoutLoading.setVisibility(View.GONE);

                                    dismiss();
                                    eventListener.onContinueButtonClicked(false);
                                }
                            });
                        }

                        @Override
                        public void onError(@NotNull PurchasesError error) {

                            // Type 10 marks a login failure after Continue was tapped.
                            PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                            paymentFailureInput.setType("10");
                            paymentFailureInput.setErrorMessage(error.getMessage());
                            UserController.getInstance(awsUser)
                                    .paymentFailureNotifier(awsUser, paymentFailureInput, null);

                            binding.linearLayoutLoading.setVisibility(View.GONE);

                            dismiss();
                            eventListener.onContinueButtonClicked(false);
                        }
                    });
                }
                else {

                    processPurchase();
                }
            }
        });
    }

    /**
     * Buys selectedPackage through RevenueCat and, on success, records revenue and grants premium.
     * Callers must have loaded the package fields first, since the fallback below uses the
     * one-month package.
     */
    private void processPurchase() {

        // The overlay is hidden again only on the grant paths or on purchase error.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);

        if (selectedPackage == null) {

            selectedPackage = oneMonthlyPackage;
        }

        User awsUser = SharedPrefsHelper.getInstance(getContext())
                .getAwsUser();

        // This login is not awaited; the purchase call below starts at once, and both callbacks
        // here are empty.
        Purchases.getSharedInstance().logIn(awsUser.getId(), new LogInCallback() {
            @Override
            public void onReceived(@NotNull CustomerInfo customerInfo, boolean b) {


            }

            @Override
            public void onError(@NotNull PurchasesError error) {


            }
        });

        // The activity is passed so the store's purchase flow can open over it.
        Purchases.getSharedInstance()
                .purchase(new PurchaseParams.Builder(getActivity(), selectedPackage).build(), new PurchaseCallback() {
                    @Override
                    public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {

                        try {
                            // RevenueCat reports price in micros, millionths of the currency unit,
                            // so 4990000 micros becomes 4.99 before it goes to Adjust as revenue
                            // with the product's currency code.
                            double price = (Double.parseDouble(String.valueOf(selectedPackage.getProduct()
                                    .getPrice()
                                    .getAmountMicros()))) / 1000000f;
                            AdjustEvent adjustEvent = new AdjustEvent("fs213t");
                            adjustEvent.setRevenue(price, selectedPackage.getProduct()
                                    .getPrice()
                                    .getCurrencyCode());
                            // The store order id goes with the event; email and language code are
                            // added only when the stored user has them.
                            adjustEvent.setOrderId(storeTransaction.getOrderId());
                            adjustEvent.addCallbackParameter("userId", awsUser.getId());
                            adjustEvent.addCallbackParameter("userName", awsUser.getName());
                            if (awsUser.getDeviceLanguageCode() != null)
                                adjustEvent.addCallbackParameter("userDeviceLanguageCode", awsUser.getDeviceLanguageCode());
                            if (awsUser.getEmail() != null)
                                adjustEvent.addCallbackParameter("userEmail", awsUser.getEmail());

                            Adjust.trackEvent(adjustEvent);
                        } catch (Exception adjustEx) {

                            PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                            paymentFailureInput.setType("1");
                            paymentFailureInput.setErrorMessage("Adjust track revenue event failure : " + adjustEx.getMessage());
                            UserController.getInstance(awsUser)
                                    .paymentFailureNotifier(awsUser, paymentFailureInput, null);
                        }

                        // A stored flag of "0" skips the server and grants premium locally; any
                        // other value goes through the server coin manager.
                        if (SharedPrefsHelper.getInstance(getContext())
                                .getIsPurchaseServiceCall()
                                .equals("0")) {

                            User awsUser = SharedPrefsHelper.getInstance(getContext())
                                    .getAwsUser();
                            // The local grant adds a fixed 300 coins and sets premium on a fresh
                            // copy read from preferences, then saves it back so other screens see
                            // the change.
                            awsUser.setCoin(awsUser.getCoin() + 300);
                            awsUser.setPremium(true);
                            SharedPrefsHelper.getInstance(getContext())
                                    .saveAwsUser(awsUser);

                            binding.linearLayoutLoading.setVisibility(View.GONE);

                            dismiss();
                            eventListener.onContinueButtonClicked(true);
                        }
                        else {

                            // Check purchase service
                            User awsUser = SharedPrefsHelper.getInstance(getContext())
                                    .getAwsUser();
                            CoinManagerInput input = new CoinManagerInput();
                            input.setType("buypremium");
                            input.setUserId(awsUser.getId());

                            UserController.getInstance(awsUser)
                                    .coinManager(awsUser, input, new OnServicePostExecute() {
                                        @Override
                                        public void onPostExecute(Object object) {

                                            // A null response and a response with success false
                                            // are handled the same way: the overlay is hidden, the
                                            // dialog closes and the listener gets false, even
                                            // though the store purchase already went through.
                                            if (object != null) {

                                                KayitGeneralOutput kayitGeneralOutput = ((KayitGeneralOutput) object);

                                                if (kayitGeneralOutput.isSuccess()) {

                                                    awsUser.setCoin(kayitGeneralOutput.getUserItem()
                                                            .getCoin());
                                                    awsUser.setPremium(true);
                                                    SharedPrefsHelper.getInstance(getContext())
                                                            .saveAwsUser(awsUser);

                                                    binding.linearLayoutLoading.setVisibility(View.GONE);

                                                    dismiss();
                                                    eventListener.onContinueButtonClicked(kayitGeneralOutput.isSuccess());
                                                }
                                                else {

                                                    binding.linearLayoutLoading.setVisibility(View.GONE);

                                                    dismiss();
                                                    eventListener.onContinueButtonClicked(false);
                                                }
                                            }
                                            else {

                                                binding.linearLayoutLoading.setVisibility(View.GONE);

                                                dismiss();
                                                eventListener.onContinueButtonClicked(false);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@NotNull PurchasesError error, boolean userCancelled) {

                        PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                        paymentFailureInput.setType("12");
                        paymentFailureInput.setErrorMessage(error.getMessage());
                        UserController.getInstance(awsUser)
                                .paymentFailureNotifier(awsUser, paymentFailureInput, null);

                        binding.linearLayoutLoading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The overlay color has alpha 0x88 (136 of 255, about 53 percent) over black; radius 20 sets
     * the blur strength, and the async policy decides whether blurring runs off the main thread.
     */
    @Override
    protected BlurConfig blurConfig() {

        return new BlurConfig.Builder().overlayColor(Color.argb(0x88, 0, 0, 0))
                .radius(20)
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .build();
    }

    /**
     * The host's callback; the boolean is true only after premium has been granted locally or
     * confirmed by the server.
     */
    public interface EventListener {

        void onContinueButtonClicked(boolean isPurchaseSuccess);
    }
}
