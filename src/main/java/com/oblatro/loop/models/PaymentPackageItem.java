/*
 * Gson-mapped pair of strings. Load.product uses offeringIdentifier as a key into the store's
 * offerings map. It matches packageIdentifier against each available package's product SKU, not
 * against the package's own identifier.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * One store package to offer, named by its RevenueCat offering and package identifiers.
 */
public class PaymentPackageItem {

    @SerializedName("offeringIdentifier")
    private String offeringIdentifier;

    /**
     * Compared with equals, so case and whitespace must match the store SKU exactly.
     */
    @SerializedName("packageIdentifier")
    private String packageIdentifier;

    public String getOfferingIdentifier() {
        return offeringIdentifier;
    }

    public void setOfferingIdentifier(String offeringIdentifier) {
        this.offeringIdentifier = offeringIdentifier;
    }

    public String getPackageIdentifier() {
        return packageIdentifier;
    }

    public void setPackageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
    }
}
