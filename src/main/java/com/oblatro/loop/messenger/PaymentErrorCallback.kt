/*
 * Reports a failed RevenueCat request for the fragment's awsUser as a type "2" payment failure
 * carrying the error's message; nothing is shown to the user.
 */
package com.oblatro.loop.messenger

import com.oblatro.loop.models.PaymentFailureInput
import com.oblatro.loop.process.UserController
import com.revenuecat.purchases.PurchasesError

internal class PaymentErrorCallback(private val fragment: VideoCallFragment) : (PurchasesError) -> Unit {

    override fun invoke(error: PurchasesError) {
        val paymentFailureInput = PaymentFailureInput()
        paymentFailureInput.type = "2"
        paymentFailureInput.errorMessage = error.message
        UserController.getInstance(fragment.awsUser)
            .paymentFailureNotifier(fragment.awsUser, paymentFailureInput, null)
    }
}
