/*
 * Shows the user's coin balance, a grid of purchasable coin packages and an optional one-off
 * campaign package, and runs the in-app purchase when one is picked. initviews first refreshes the
 * stored user from the backend. It then logs that user in to RevenueCat and, only inside that
 * login callback, loads offerings. Which offering is listed depends on the user's total bought
 * coins and on tier lists kept in SharedPrefsHelper. Grid taps arrive through onItemClicked and
 * campaign taps through a click listener; both end in processPurchase, which reports revenue to
 * Adjust and may credit coins locally. Failures along the way go to paymentFailureNotifier with a
 * numeric type code.
 */
package com.oblatro.loop.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.PaymentPackageRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentPaymentCoinBinding;
import com.oblatro.loop.fragments.dialogs.InfoDialogFragment;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.PaymentFailureInput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
import com.oblatro.loop.utils.FullyTransparentStatusBar;
import com.oblatro.loop.utils.SharedPrefsHelper;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.ProductType;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.ArrayList;
import java.util.List;

public class PaymentCoinActivity extends AppCompatActivity implements PaymentPackageRecyclerViewAdapter.PaymentPackageRecyclerViewAdapterListener {

    private FragmentPaymentCoinBinding binding;
    private PaymentPackageRecyclerViewAdapter paymentPackageRecyclerViewAdapter;
    /**
     * In-app packages from the chosen offering, rebuilt on each offerings load; the campaign
     * package is kept out of this list.
     */
    private List<Package> listPaymentPackage;
    /**
     * The package whose SKU is paket_kampanya, captured during the offerings load and bought when
     * the campaign panel is tapped. It stays null until that load finds one.
     */
    private Package packageCampaign;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_payment_coin);
        new FullyTransparentStatusBar(PaymentCoinActivity.this, getWindow()).setFullTransparentStatus();

        initviews();


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initviews() {



        // Tier offering identifiers and their coin thresholds. Both are read once here and used by
        // index in the offerings callback, so the two lists must line up entry for entry.
        List<String> listLevel = SharedPrefsHelper.getInstance(getApplicationContext()).getListPaymentPackageCoinLevel();
        List<Integer> listLevelValue = SharedPrefsHelper.getInstance(getApplicationContext()).getListPaymentPackageCoinLevelValue();



        User user = SharedPrefsHelper.getInstance(getApplicationContext()).getAwsUser();
        // Fetches fresh user data first. All later setup, including the purchase setup, runs only
        // when this returns a non-null User, so a null result leaves the screen with no packages
        // and no message.
        UserController.getInstance(user).getUser(user, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    User userOzel = (User) o;
                    SharedPrefsHelper.getInstance(getApplicationContext()).saveAwsUser(userOzel);

                    binding.textViewCoinValue.setText(String.valueOf(userOzel.getCoin()));

                    // The result of this first login is ignored; the offerings load is chained to
                    // the second login below.
                    Purchases.getSharedInstance().logIn(userOzel.getId(), new LogInCallback() {
                        @Override
                        public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {

                        }

                        @Override
                        public void onError(@NonNull PurchasesError error) {

                        }
                    });

                    // Runs independently of the offerings load. The campaign panel becomes visible
                    // only when the backend reports success, so it can appear before or after the
                    // campaign package is known.
                    UserController.getInstance(userOzel).getCampaignOnlyOnceAvailable(userOzel, new OnServicePostExecute() {
                        @Override
                        public void onPostExecute(Object o) {
                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) o;
                            if(kayitGeneralOutput != null && kayitGeneralOutput.isSuccess()){
                                binding.constraintLayoutCampaign.setVisibility(View.VISIBLE);
                            }
                        }
                    });


                    Purchases.getSharedInstance().logIn(userOzel.getId(), new LogInCallback() {
                        @Override
                        public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {
                            // Offerings are requested only after login succeeds, so they are
                            // fetched for this user's RevenueCat identity.
                            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                                @Override
                                public void onReceived(@NonNull Offerings offerings) {
                                    // The current offering is the default; a tier offering
                                    // replaces it below when the user qualifies.
                                    List<Package> packages = offerings.getCurrent().getAvailablePackages();

                                    // Picks the first tier whose threshold is strictly below the
                                    // bought total. Example: with values [1000, 500] and 700
                                    // bought coins, 700 > 1000 fails and 700 > 500 holds, so
                                    // offering listLevel.get(1) is used. With exactly 500 bought,
                                    // no tier matches and the current offering stays.
                                    for(int i=0; i< listLevelValue.size();i++){
                                        Integer levelValue = listLevelValue.get(i);

                                        if(userOzel.getBuyedTotalCoin() > levelValue.intValue()){
                                            packages  = offerings.get(listLevel.get(i)).getAvailablePackages();
                                            break;
                                        }
                                    }





                                    listPaymentPackage = new ArrayList<Package>() ;
                                    for(Package packge : packages){
                                        // The campaign product goes in its own panel rather than
                                        // the grid. The panel shows the store price and the first
                                        // configured coin value.
                                        if(packge.getProduct().getSku().equals("paket_kampanya")){
                                            packageCampaign = packge;
                                            int coin = SharedPrefsHelper.getInstance(getApplicationContext()).getListPaymentPackageCoinValue().get(0);
                                            binding.textViewCampaignCoinValue.setText(Integer.valueOf(coin).toString());
                                            binding.textViewCampaignPackageValue.setText(packageCampaign.getProduct().getPrice().getFormatted());
                                            continue;
                                        }


                                        // Only one-time products go into the grid; other product
                                        // types are dropped.
                                        if(packge.getProduct().getType().equals(ProductType.INAPP)){
                                            listPaymentPackage.add(packge);
                                        }


                                    }

                                    if(listPaymentPackage.size() > 0){
                                        // The vertical orientation set right after construction is
                                        // the one that applies, giving two columns that scroll
                                        // vertically.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.HORIZONTAL, false);
                                        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                        binding.recyclerViewPaymentPackage.setLayoutManager(gridLayoutManager);
                                        binding.recyclerViewPaymentPackage.setItemAnimator(new DefaultItemAnimator());
                                        paymentPackageRecyclerViewAdapter = new PaymentPackageRecyclerViewAdapter(getApplicationContext(), listPaymentPackage,PaymentCoinActivity.this);
                                        binding.recyclerViewPaymentPackage.setAdapter(paymentPackageRecyclerViewAdapter);
                                    }
                                    else {

                                        // No in-app packages remain after filtering. This is
                                        // reported as type 6, the user is told billing is
                                        // unavailable and the screen closes.
                                        PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                                        paymentFailureInput.setType("6");
                                        paymentFailureInput.setErrorMessage("listPaymentPackage is empty");

                                        UserController.getInstance(userOzel).paymentFailureNotifier(userOzel, paymentFailureInput, null);


                                        showInfoEvent(getString(R.string.uyari),  getString(R.string.billing_not_available));
                                        onBackPressed();
                                    }




                                }

                                @Override
                                public void onError(@NonNull PurchasesError error) {


                                    // Offerings could not be fetched. This is reported as type 5
                                    // with the library's message, followed by the same warning and
                                    // exit as the empty case.
                                    PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                                    paymentFailureInput.setType("5");
                                    paymentFailureInput.setErrorMessage(error.getMessage());

                                    UserController.getInstance(userOzel).paymentFailureNotifier(userOzel, paymentFailureInput, null);


                                    showInfoEvent(getString(R.string.uyari),  getString(R.string.billing_not_available));
                                    onBackPressed();
                                }
                            });
                        }

                        @Override
                        public void onError(@NonNull PurchasesError error) {

                            // A login failure is reported as type 4. Unlike the offerings errors,
                            // the screen stays open and the dialog shows the raw error text.
                            PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                            paymentFailureInput.setType("4");
                            paymentFailureInput.setErrorMessage(error.getMessage());

                            UserController.getInstance(userOzel).paymentFailureNotifier(userOzel, paymentFailureInput, null);


                            showInfoEvent(getString(R.string.uyari), error.getMessage()+"-"+error.toString());
                        }
                    });

                }
            }
        });


        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        binding.constraintLayoutCampaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The campaign always credits the first configured coin value, the same value
                // shown on its label. Unlike onItemClicked, no loading overlay is shown first.
                int coinVal = SharedPrefsHelper.getInstance(getApplicationContext()).getListPaymentPackageCoinValue().get(0);
                processPurchase(packageCampaign, coinVal);
            }
        });

    }




    /**
     * Launches the store purchase flow for packge. coinVal is the amount credited locally on
     * success when the purchase-service flag allows it. Every outcome hides the loading overlay.
     */
    private void processPurchase(Package packge, int coinVal){
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(this, packge).build(), new PurchaseCallback() {
            @Override
            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                User user = SharedPrefsHelper.getInstance(getApplicationContext()).getAwsUser();

                //adjust

                try {
                    // Converts micros to currency units; for example, 4990000 micros gives 4.99.
                    double productRevenue = Double.parseDouble(String.valueOf(packge.getProduct().getPrice().getAmountMicros())) / 1000000;
                    AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                    event.setRevenue(productRevenue, packge.getProduct().getPrice().getCurrencyCode());
                    event.setOrderId(storeTransaction.getOrderId());
                    event.addCallbackParameter("userId", user.getId());
                    event.addCallbackParameter("userName", user.getName());
                    // Optional fields are added only when present, while id and name are always
                    // sent.
                    if (user.getDeviceLanguageCode() != null)
                        event.addCallbackParameter("userDeviceLanguageCode", user.getDeviceLanguageCode());
                    if (user.getEmail() != null)
                        event.addCallbackParameter("userEmail", user.getEmail());



                    Adjust.trackEvent(event);

                }
                catch (Exception ex){
                    // Any exception while building or sending the Adjust event is reported as type
                    // 1 and does not stop the coin update below.
                    PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                    paymentFailureInput.setType("1");
                    paymentFailureInput.setErrorMessage("Adjust track revenue event failure : "+ex.getMessage());

                    UserController.getInstance(user).paymentFailureNotifier(user, paymentFailureInput, null);



                }



                // When the flag is "0", the app credits coins itself: both the balance and the
                // bought total grow by coinVal, the user is saved and the screen closes. Example:
                // coin 120, bought 300 and coinVal 50 give 170 and 350. The bought total also
                // feeds the tier choice on the next load.
                if(SharedPrefsHelper.getInstance(getApplicationContext()).getIsPurchaseServiceCall().equals("0")){
                    binding.linearLayoutLoading.setVisibility(View.GONE);
                    user.setCoin(user.getCoin() + coinVal);
                    user.setBuyedTotalCoin(user.getBuyedTotalCoin() + coinVal);
                    SharedPrefsHelper.getInstance(getApplicationContext()).saveAwsUser(user);
                    onBackPressed();
                }
                else {
                    // Any other flag value makes no local change to the user and keeps the screen
                    // open.
                    binding.linearLayoutLoading.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError, boolean b) {
                // Purchase errors, including a user cancel, only hide the overlay and are not
                // reported.
                binding.linearLayoutLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets the backgrounds of the four package layouts and hides the selection and suggested
     * markers.
     */
    private void clearAllPackages() {
        binding.constraintLayoutPaket1.setBackground(null);
        binding.constraintLayoutPaket2.setBackground(null);
        binding.constraintLayoutPaket4.setBackground(null);
        binding.constraintLayoutPaket5.setBackground(null);

        binding.imageViewSelectedBackground.setVisibility(View.GONE);
        binding.linearLayoutSuggested.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    /**
     * Callback from PaymentPackageRecyclerViewAdapter for grid taps. The loading overlay is shown
     * before purchasing so it covers the store flow, and processPurchase hides it in each
     * callback.
     */
    @Override
    public void onItemClicked(Package packge, int coinVal) {
        //show loading
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        processPurchase(packge, coinVal);
    }


    private void showInfoEvent(String title, String message){
        // On API 21 and above, the window is set to draw a transparent status bar before the
        // dialog shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(title, message, null);
        infoDialogFragment.show(getSupportFragmentManager(), "InfoDialogFragment");
    }
}
