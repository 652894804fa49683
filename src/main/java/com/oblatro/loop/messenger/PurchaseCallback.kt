package com.oblatro.loop.messenger

import com.revenuecat.purchases.PurchasesError

/**
 * Stateless, so one shared object serves every purchase call.
 */
internal object PurchaseCallback : (PurchasesError, Boolean) -> Unit {

    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        // Purchase errors are not handled here
    }
}
