// Stand-in for RevenueCat's entitlement of a customer.
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final boolean active;

    public EntitlementInfo(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
