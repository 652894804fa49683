package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * One day of a task-award week. statu is "1" earned, "x" today and "-" otherwise.
 */
public class TaskAwardRevenueItem {

    @SerializedName("statu")
    private String statu;

    @SerializedName("revenueCoin")
    private int revenueCoin;

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public int getRevenueCoin() {
        return revenueCoin;
    }

    public void setRevenueCoin(int revenueCoin) {
        this.revenueCoin = revenueCoin;
    }
}
