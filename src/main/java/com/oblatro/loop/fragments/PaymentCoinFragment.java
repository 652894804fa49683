/*
 * Sells coin packages through RevenueCat and reports each completed purchase to Adjust. On
 * creation it refreshes the user from the server and shows the coin balance. It then logs
 * RevenueCat in with the user's id and asks the server whether the one-time campaign is available.
 * After login it loads the offerings, picks one by the user's total bought coins, keeps the
 * campaign package apart and lists the remaining in-app packages in a two-column grid. Tapping a
 * grid item or the campaign runs processPurchase. Login, offering and empty-list failures go to
 * paymentFailureNotifier with a stage type and are shown as a warning.
 */
package com.oblatro.loop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.oblatro.loop.R;
import com.oblatro.loop.adapters.PaymentPackageRecyclerViewAdapter;
import com.oblatro.loop.databinding.FragmentPaymentCoinBinding;
import com.oblatro.loop.listeners.HomeFragmentListener;
import com.oblatro.loop.models.KayitGeneralOutput;
import com.oblatro.loop.models.PaymentFailureInput;
import com.oblatro.loop.models.User;
import com.oblatro.loop.process.UserController;
import com.oblatro.loop.services.OnServicePostExecute;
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

public class PaymentCoinFragment extends Fragment implements PaymentPackageRecyclerViewAdapter.PaymentPackageRecyclerViewAdapterListener {

    private FragmentPaymentCoinBinding binding;
    private PaymentPackageRecyclerViewAdapter paymentPackageRecyclerViewAdapter;
    /**
     * Holds only in-app packages from the chosen offering, excluding the campaign package; the
     * grid adapter is built from it.
     */
    private List<Package> listPaymentPackage;
    /**
     * Stays null until an offering containing the campaign SKU is loaded; the campaign tile's
     * click passes it to processPurchase.
     */
    private Package packageCampaign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_coin, container, false);
        initviews();
        return binding.getRoot();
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

        User user = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

        // Parallel lists: the offering identifier at index i in listLevel goes with the coin
        // threshold at index i in listLevelValue.
        List<String> listLevel = SharedPrefsHelper.getInstance(getContext()).getListPaymentPackageCoinLevel();
        List<Integer> listLevelValue = SharedPrefsHelper.getInstance(getContext()).getListPaymentPackageCoinLevelValue();

        //get coin asenkron.
        UserController.getInstance(user).getUser(user, new OnServicePostExecute() {
            @Override
            public void onPostExecute(Object output) {
                // Everything below waits on this reply; with a null output the balance is not
                // updated and no packages are loaded.
                if (output != null) {
                    // Shadows the outer user, and this fresh server copy is saved over the cached
                    // one, so processPurchase later reads up-to-date coin totals.
                    User user = (User) output;
                    //save user model
                    SharedPrefsHelper.getInstance(getContext()).saveAwsUser(user);
                    binding.textViewCoinValue.setText(String.valueOf(user.getCoin()));
                    //update revenuecat id with aws user id
                    Purchases.getSharedInstance().logIn(user.getId(), new LogInCallback() {
                        // The results of this first login are ignored; it only sets the RevenueCat
                        // user id to the server id.
                        @Override
                        public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {

                        }

                        @Override
                        public void onError(@NonNull PurchasesError error) {

                        }
                    });

                    //get available campaign only once
                    UserController.getInstance(user).getCampaignOnlyOnceAvailable(user, new OnServicePostExecute() {
                        @Override
                        public void onPostExecute(Object output) {

                            KayitGeneralOutput kayitGeneralOutput = (KayitGeneralOutput) output;

                            // The campaign tile is made visible only on a successful reply; on
                            // null or failure it keeps the visibility set in the layout.
                            if (kayitGeneralOutput != null) {
                                if (kayitGeneralOutput.isSuccess()) {
                                    binding.constraintLayoutCampaign.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });

                    // Offerings are requested only after this login reports back, so they are
                    // loaded for the server user's id.
                    Purchases.getSharedInstance().logIn(user.getId(), new LogInCallback() {
                        @Override
                        public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {
                            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                                @Override
                                public void onReceived(@NonNull Offerings offerings) {
                                    // With no current offering, nothing is shown and no failure is
                                    // reported.
                                    if (offerings.getCurrent() != null) {
                                        //Display current offering with offerings.getCurrent()
                                        List<Package> packages = offerings.getCurrent().getAvailablePackages();

                                        //kullanıcı hangi levelda ise ona göre çekilecek
                                        for (int i = 0; i < listLevelValue.size(); i++) {
                                            // The first index whose threshold is strictly below
                                            // buyedTotalCoin wins. With thresholds [1000, 500] and
                                            // 700 bought coins, index 0 fails and index 1 matches,
                                            // so offering listLevel[1] is used; at 500 or less the
                                            // current offering stays. A list ordered from highest
                                            // to lowest threshold therefore picks the highest
                                            // level reached.
                                            if (user.getBuyedTotalCoin() > listLevelValue.get(i)) {
                                                packages = offerings.get(listLevel.get(i)).getAvailablePackages();
                                                break;
                                            }
                                        }

                                        listPaymentPackage = new ArrayList<>();
                                        for (Package p : packages) {
                                            // The package whose SKU equals "paket_kampanya" is
                                            // held for the campaign tile instead of being listed
                                            // in the grid.
                                            if (p.getProduct().getSku().equals("paket_kampanya")) {
                                                packageCampaign = p;

                                                //update coin value and product value
                                                binding.textViewCampaignCoinValue.setText(SharedPrefsHelper.getInstance(getContext()).getListPaymentPackageCoinValue().get(0).toString());
                                                // The coin text just above uses index 0 of the coin
                                                // value list, the same value the campaign click
                                                // credits; this line shows the store price.
                                                binding.textViewCampaignPackageValue.setText(packageCampaign.getProduct().getPrice().getFormatted());
                                            } else {
                                                // Only in-app products are listed; packages of any
                                                // other type are dropped.
                                                if (p.getProduct().getType().equals(ProductType.INAPP)) {
                                                    listPaymentPackage.add(p);
                                                }
                                            }
                                        }

                                        if (listPaymentPackage.size() > 0) {
                                            // The final orientation is vertical, so the span count
                                            // of 2 gives two columns.
                                            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
                                            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                            binding.recyclerViewPaymentPackage.setLayoutManager(mLayoutManager);
                                            binding.recyclerViewPaymentPackage.setItemAnimator(new DefaultItemAnimator());
                                            // The adapter calls back into onItemClicked with the
                                            // tapped package and its coin value.
                                            paymentPackageRecyclerViewAdapter = new PaymentPackageRecyclerViewAdapter(getContext(), listPaymentPackage, PaymentCoinFragment.this);
                                            binding.recyclerViewPaymentPackage.setAdapter(paymentPackageRecyclerViewAdapter);
                                        } else {

                                            //payment failure notify
                                            PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                                            // Type "3" marks a chosen offering that held no in-app
                                            // packages; the user is warned and the back press is
                                            // called.
                                            paymentFailureInput.setType("3");
                                            paymentFailureInput.setErrorMessage("listPaymentPackage is empty");
                                            UserController.getInstance(user).paymentFailureNotifier(user, paymentFailureInput, null);

                                            getMainListener().showInfoEvent(getString(R.string.uyari), getString(R.string.billing_not_available));
                                            getActivity().onBackPressed();
                                        }
                                    }
                                }

                                @Override
                                public void onError(@NonNull PurchasesError error) {

                                    //payment failure notify
                                    PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                                    // Type "2" marks a failure to fetch offerings, followed by the
                                    // same warning and back press as an empty list.
                                    paymentFailureInput.setType("2");
                                    paymentFailureInput.setErrorMessage(error.getMessage());
                                    UserController.getInstance(user).paymentFailureNotifier(user, paymentFailureInput, null);

                                    getMainListener().showInfoEvent(getString(R.string.uyari), getString(R.string.billing_not_available));
                                    getActivity().onBackPressed();
                                }
                            });

                        }

                        @Override
                        public void onError(@NonNull PurchasesError error) {

                            //payment failure notify
                            PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                            // Type "1" marks a RevenueCat login failure; unlike the other stages,
                            // the screen stays open and the warning shows the raw error text.
                            paymentFailureInput.setType("1");
                            paymentFailureInput.setErrorMessage(error.getMessage());
                            UserController.getInstance(user).paymentFailureNotifier(user, paymentFailureInput, null);

                            getMainListener().showInfoEvent(getString(R.string.uyari), error.getMessage() + "-" + error.toString());
                        }
                    });
                }
            }
        });

        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        binding.constraintLayoutCampaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same index-0 coin value that the campaign tile displays.
                processPurchase(packageCampaign, SharedPrefsHelper.getInstance(getContext()).getListPaymentPackageCoinValue().get(0));
            }
        });
    }

    /**
     * Starts a RevenueCat purchase of packageItem; on completion it tracks revenue and may credit
     * paymentPackageCoinValue coins locally. The loading overlay is hidden in both the success and
     * the error callback.
     */
    private void processPurchase(Package packageItem, int paymentPackageCoinValue) {
        Purchases.getSharedInstance().purchase(
                new PurchaseParams.Builder(getActivity(), packageItem).build(),
                new PurchaseCallback() {
                    @Override
                    public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                        // Reads the copy that initviews saved after refreshing from the server.
                        User user = SharedPrefsHelper.getInstance(getContext()).getAwsUser();

                        try {
                            // The price arrives in micros, so 4,990,000 micros gives a revenue of
                            // 4.99 in the product's currency code.
                            double amount = Double.parseDouble(String.valueOf(packageItem.getProduct().getPrice().getAmountMicros())) / 1000000;
                            AdjustEvent adjustEvent = new AdjustEvent("fs213t");
                            adjustEvent.setRevenue(amount, packageItem.getProduct().getPrice().getCurrencyCode());
                            // The purchase token serves as the order id.
                            adjustEvent.setOrderId(storeTransaction.getPurchaseToken());
                            adjustEvent.addCallbackParameter("userId", user.getId());
                            adjustEvent.addCallbackParameter("userName", user.getName());

                            // Optional user fields are added only when they are present.
                            if (user.getDeviceLanguageCode() != null) {
                                adjustEvent.addCallbackParameter("userDeviceLanguageCode", user.getDeviceLanguageCode());
                            }

                            if (user.getEmail() != null) {
                                adjustEvent.addCallbackParameter("userEmail", user.getEmail());
                            }

                            Adjust.trackEvent(adjustEvent);
                        } catch (Exception e) {
                            //payment failure notify
                            PaymentFailureInput paymentFailureInput = new PaymentFailureInput();
                            // Any exception while building or sending the Adjust event is reported
                            // with type "1", and the coin handling below still runs.
                            paymentFailureInput.setType("1");
                            paymentFailureInput.setErrorMessage("Adjust track revenue event failure : " + e.getMessage());
                            UserController.getInstance(user).paymentFailureNotifier(user, paymentFailureInput, null);
                        }

                        // When the flag is "0", coins are credited here: with 120 coins and a
                        // 500-coin package, coin becomes 620 and buyedTotalCoin grows by 500. Any
                        // other value only hides the loading overlay and leaves the saved user
                        // unchanged.
                        if (SharedPrefsHelper.getInstance(getContext()).getIsPurchaseServiceCall().equals("0")) {
                            binding.linearLayoutLoading.setVisibility(View.GONE);

                            //update coin value local
                            user.setCoin(user.getCoin() + paymentPackageCoinValue);
                            user.setBuyedTotalCoin(user.getBuyedTotalCoin() + paymentPackageCoinValue);
                            //save user model
                            SharedPrefsHelper.getInstance(getContext()).saveAwsUser(user);
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        } else {
                            binding.linearLayoutLoading.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                        // Runs for user cancellations as well as errors, and no failure report is
                        // sent from here.
                        binding.linearLayoutLoading.setVisibility(View.GONE);
                    }
                }
        );
    }

    private HomeFragmentListener getMainListener() {
        return (HomeFragmentListener) getActivity();
    }

    @Override
    public void onItemClicked(Package paymentPackage, int paymentPackageCoinValue) {
        // Shows the overlay that either purchase callback hides.
        binding.linearLayoutLoading.setVisibility(View.VISIBLE);
        processPurchase(paymentPackage, paymentPackageCoinValue);
    }
}
