package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson result of getPaymentPackage: the store packages to offer, in order.
 */
public class PaymentPackageOutput {

    @SerializedName("paymentPackageItems")
    private List<PaymentPackageItem> paymentPackageItems;

    public List<PaymentPackageItem> getPaymentPackageItems() {
        return paymentPackageItems;
    }

    public void setPaymentPackageItems(List<PaymentPackageItem> paymentPackageItems) {
        this.paymentPackageItems = paymentPackageItems;
    }
}
