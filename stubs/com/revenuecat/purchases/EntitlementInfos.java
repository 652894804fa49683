// Stand-in for RevenueCat's entitlements of a customer, by entitlement id.
package com.revenuecat.purchases;

import java.util.Map;

public class EntitlementInfos {
    private final Map<String, EntitlementInfo> all;

    public EntitlementInfos(Map<String, EntitlementInfo> all) {
        this.all = all;
    }

    /** Null for an entitlement the customer never had. */
    public EntitlementInfo get(String identifier) {
        return all.get(identifier);
    }
}
