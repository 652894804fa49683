// Stand-in for RevenueCat's Purchases client and its Kotlin helpers: offerings come from the store
// catalog (StoreCatalog), which is unpaid: a purchase fails as not paid and no entitlement is active.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction
import java.util.UUID

class Purchases private constructor() {
    private var appUserID = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

    fun logIn(newAppUserID: String?, callback: LogInCallback) = post {
        if (newAppUserID.isNullOrBlank()) {
            callback.onError(PurchasesError(PurchasesErrorCode.InvalidAppUserIdError))
        } else {
            val created = StoreCatalog.register(newAppUserID)
            appUserID = newAppUserID
            log("logged in as $newAppUserID")
            callback.onReceived(customerInfo(), created)
        }
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) = post { listener.onReceived(StoreCatalog.offerings()) }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) = post {
        val product = purchaseParams.packageToPurchase.product
        val transaction = StoreCatalog.charge(appUserID, product)
        if (transaction == null) {
            log("purchase of ${product.sku} not paid")
            callback.onError(PurchasesError(PurchasesErrorCode.PaymentPendingError), false)
        } else {
            callback.onCompleted(transaction, customerInfo())
        }
    }

    internal fun customerInfo(): CustomerInfo = StoreCatalog.customerInfo(appUserID)

    /** Answers arrive on the main thread, as the SDK's do. */
    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun log(message: String) {
        if (debugLogsEnabled) Log.d("[Purchases]", message)
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled = false

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases.configure must be called first")

        /**
         * The configuration, API key included, is ignored and nothing reaches a server; the real
         * client uses the key for its backend requests.
         */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { instance = it }
    }
}

/**
 * onError is never called here, and the customer info comes from StoreCatalog rather than the
 * RevenueCat backend.
 */
fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    post { onSuccess(customerInfo()) }

fun Purchases.logInWith(appUserID: String?, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) =
    logIn(appUserID, object : LogInCallback {
        override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = onSuccess.invoke(customerInfo, created)
        override fun onError(error: PurchasesError) = onError.invoke(error)
    })

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess.invoke(offerings)
        override fun onError(error: PurchasesError) = onError.invoke(error)
    })

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
        onSuccess.invoke(storeTransaction, customerInfo)

    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError.invoke(error, userCancelled)
})
