package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body asking for the coin packages to offer. offerings is "1" to ask for them.
 */
public class PaymentPackageInput {

    @SerializedName("offerings")
    private String offerings;

    public String getOfferings() {
        return offerings;
    }

    public void setOfferings(String offerings) {
        this.offerings = offerings;
    }
}
