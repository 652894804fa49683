/*
 * Carries three values received as JSON: a premium count and a premium money total, both whole
 * ints, and an isShow flag.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class OwnGirlPremiumRevenuePayment {
    @SerializedName("totalRevenuePremiumCount")
    private int totalRevenuePremiumCount;

    @SerializedName("totalRevenuePremiumMoney")
    private int totalRevenuePremiumMoney;

    /**
     * A missing isShow key leaves the flag false, so callers see false rather than an error. Gson
     * matches the key "isShow" from the annotation, not from the setShow accessor.
     */
    @SerializedName("isShow")
    private boolean isShow;

    public OwnGirlPremiumRevenuePayment(){

    }

    public int getTotalRevenuePremiumCount() {
        return totalRevenuePremiumCount;
    }

    public void setTotalRevenuePremiumCount(int totalRevenuePremiumCount) {
        this.totalRevenuePremiumCount = totalRevenuePremiumCount;
    }

    public int getTotalRevenuePremiumMoney() {
        return totalRevenuePremiumMoney;
    }

    public void setTotalRevenuePremiumMoney(int totalRevenuePremiumMoney) {
        this.totalRevenuePremiumMoney = totalRevenuePremiumMoney;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
