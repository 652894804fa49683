// Stand-in for RevenueCat's error codes (those the stand-in answers).
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PaymentPendingError("The payment is pending."),
    InvalidAppUserIdError("The app user id is not valid.");

    private final String description;

    PurchasesErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
