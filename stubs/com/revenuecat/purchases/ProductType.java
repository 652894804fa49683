// Stand-in for RevenueCat's product type: one-time (INAPP) or subscription (SUBS).
package com.revenuecat.purchases;

public enum ProductType {
    INAPP, SUBS
}
