/*
 * Holds one user's revenue snapshot decoded from JSON: a user id, a month number, and five float
 * amounts for today, the month and the reference-related totals. Each amount is stored and
 * returned as is, with no arithmetic between them.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class OwnGirlRevenue {
    @SerializedName("userId")
    private String userId;

    /**
     * currentMonth is an int with no range check here, and a missing key gives 0.
     */
    @SerializedName("currentMonth")
    private int currentMonth;
    /**
     * A float keeps about seven significant digits, so 123456.78 comes back as 123456.78125. Sums
     * built from these fields can drift by small amounts.
     */
    @SerializedName("todayRevenue")
    private float todayRevenue;

    @SerializedName("totalMonthRevenue")
    private float totalMonthRevenue;

    @SerializedName("totalTodayRevenueForReference")
    private float totalTodayRevenueForReference;

    @SerializedName("totalMonthRevenueForReference")
    private float totalMonthRevenueForReference;

    /**
     * totalMonthRevenueWithReference is not computed here from totalMonthRevenue and
     * totalMonthRevenueForReference; it holds whatever the JSON supplied.
     */
    @SerializedName("totalMonthRevenueWithReference")
    private float totalMonthRevenueWithReference;

    public OwnGirlRevenue(){

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public float getTodayRevenue() {
        return todayRevenue;
    }

    public void setTodayRevenue(float todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public float getTotalMonthRevenue() {
        return totalMonthRevenue;
    }

    public void setTotalMonthRevenue(float totalMonthRevenue) {
        this.totalMonthRevenue = totalMonthRevenue;
    }

    public float getTotalTodayRevenueForReference() {
        return totalTodayRevenueForReference;
    }

    public void setTotalTodayRevenueForReference(float totalTodayRevenueForReference) {
        this.totalTodayRevenueForReference = totalTodayRevenueForReference;
    }

    public float getTotalMonthRevenueForReference() {
        return totalMonthRevenueForReference;
    }

    public void setTotalMonthRevenueForReference(float totalMonthRevenueForReference) {
        this.totalMonthRevenueForReference = totalMonthRevenueForReference;
    }

    public float getTotalMonthRevenueWithReference() {
        return totalMonthRevenueWithReference;
    }

    public void setTotalMonthRevenueWithReference(float totalMonthRevenueWithReference) {
        this.totalMonthRevenueWithReference = totalMonthRevenueWithReference;
    }
}
