// Stand-in for RevenueCat's error: a code and its message.
package com.revenuecat.purchases;

/**
 * Carries no underlying error message, unlike RevenueCat's PurchasesError, which also holds one.
 */
public class PurchasesError {
    private final PurchasesErrorCode code;

    public PurchasesError(PurchasesErrorCode code) {
        this.code = code;
    }

    public PurchasesErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return code.getDescription();
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + code + ", message='" + getMessage() + "')";
    }
}
