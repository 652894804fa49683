// Stand-in for RevenueCat's offerings: all offerings by id, and the current one.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {
    private final Offering current;
    private final Map<String, Offering> all;

    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = all;
    }

    public Offering getCurrent() {
        return current;
    }

    public Map<String, Offering> getAll() {
        return all;
    }

    /** Null for an unknown id. */
    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
