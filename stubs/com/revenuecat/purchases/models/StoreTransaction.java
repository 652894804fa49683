// Stand-in for RevenueCat's record of a store purchase.
package com.revenuecat.purchases.models;

public class StoreTransaction {
    private final String orderId;
    private final String purchaseToken;

    public StoreTransaction(String orderId, String purchaseToken) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
