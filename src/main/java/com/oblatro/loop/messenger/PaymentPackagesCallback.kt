/*
 * Turns RevenueCat offerings into the fragment's grid of payment packages. It picks an offering by
 * comparing the user's bought coin total with thresholds kept in shared preferences. It then keeps
 * only in-app products, stores them in fragment.listPaymentPackage and binds that list to
 * recyclerViewPaymentPackage through a horizontal grid adapter. If nothing is left after
 * filtering, it reports a type "3" payment failure instead.
 */
package com.oblatro.loop.messenger

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatro.loop.R
import com.oblatro.loop.adapters.PaymentPackageRecyclerViewAdapter
import com.oblatro.loop.models.PaymentFailureInput
import com.oblatro.loop.process.UserController
import com.oblatro.loop.utils.SharedPrefsHelper
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.ProductType

internal class PaymentPackagesCallback(private val fragment: VideoCallFragment) : (Offerings) -> Unit {

    override fun invoke(offerings: Offerings) {
        // Runs only when a current offering exists and has at least one package; otherwise the
        // callback does nothing and the fragment's list stays as it was.
        offerings.current?.availablePackages?.takeIf { it.isNotEmpty() }?.let {

            val listPaymentPackageCoinLevel: List<String> =
                SharedPrefsHelper.getInstance(fragment.context).listPaymentPackageCoinLevel
            val listPaymentPackageCoinLevelValue: List<Int> =
                SharedPrefsHelper.getInstance(fragment.context).listPaymentPackageCoinLevelValue


            // Pick the offering matching the user's total purchased coins
            var availablePackages: List<Package> = offerings.current!!.availablePackages
            // Thresholds are checked in list order and the first one the total exceeds wins. For
            // example, with values [1000, 500, 100] a total of 600 fails 1000, passes 500 and
            // selects the offering named at index 1. A total of 100 or less keeps the current
            // offering. A short list or a missing named offering throws.
            if (fragment.awsUser.buyedTotalCoin > listPaymentPackageCoinLevelValue[0]) {
                availablePackages =
                    offerings[listPaymentPackageCoinLevel[0]]!!.availablePackages
            } else if (fragment.awsUser.buyedTotalCoin > listPaymentPackageCoinLevelValue[1]) {
                availablePackages =
                    offerings[listPaymentPackageCoinLevel[1]]!!.availablePackages
            } else if (fragment.awsUser.buyedTotalCoin > listPaymentPackageCoinLevelValue[2]) {
                availablePackages =
                    offerings[listPaymentPackageCoinLevel[2]]!!.availablePackages
            }

            // A fresh list is made on every call, so packages from an earlier call never carry
            // over.
            fragment.listPaymentPackage = ArrayList()
            for (pack: Package in availablePackages) {
                // Drops the package with this sku and any product that is not INAPP, such as a
                // subscription.
                if (pack.product.sku != "paket_kampanya" && pack.product.type == ProductType.INAPP) {
                    fragment.listPaymentPackage!!.add(pack)
                }
            }

            if (fragment.listPaymentPackage!!.size > 0) {
                // With horizontal orientation the grid scrolls sideways and SPAN_COUNT sets the
                // number of rows.
                val layoutManagerPackage: RecyclerView.LayoutManager = GridLayoutManager(
                    fragment.context,
                    SPAN_COUNT, RecyclerView.HORIZONTAL, false
                )
                (layoutManagerPackage as GridLayoutManager).orientation = RecyclerView.HORIZONTAL

                fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewPaymentPackage).layoutManager =
                    layoutManagerPackage

                fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewPaymentPackage).itemAnimator =
                    DefaultItemAnimator()
                // The adapter gets the same list instance the fragment holds.
                fragment.paymentPackageRecyclerViewAdapter = PaymentPackageRecyclerViewAdapter(
                    fragment.context, fragment.listPaymentPackage,
                    true, fragment
                )
                fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewPaymentPackage).adapter =
                    fragment.paymentPackageRecyclerViewAdapter
            } else {
                val paymentFailureInput = PaymentFailureInput()
                paymentFailureInput.type = "3"
                paymentFailureInput.errorMessage = "listPaymentPackage is empty"
                UserController.getInstance(fragment.awsUser)
                    .paymentFailureNotifier(fragment.awsUser, paymentFailureInput, null)
            }
        }
    }
}
