/*
 * Describes one award package decoded from JSON: an id, a daily coin limit, seven numbered coin
 * amounts revenueCoin1 to revenueCoin7, and a totalRevenueCoin. All are passed through plain
 * accessors.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class TaskAwardPackage {
    /**
     * Gson uses this empty constructor. All int fields start at 0 and id starts null.
     */
    public TaskAwardPackage(){

    }


    @SerializedName("id")
    private String id;

    /**
     * dailyCoinLimit is only stored; nothing in this class caps any revenue field against it.
     */
    @SerializedName("dailyCoinLimit")
    private int dailyCoinLimit;

    /**
     * The seven amounts are separate fields rather than an array. Code that wants the nth amount
     * must call the matching getter, for example getRevenueCoin3 for the third.
     */
    @SerializedName("revenueCoin1")
    private int revenueCoin1;

    @SerializedName("revenueCoin2")
    private int revenueCoin2;

    @SerializedName("revenueCoin3")
    private int revenueCoin3;

    @SerializedName("revenueCoin4")
    private int revenueCoin4;

    @SerializedName("revenueCoin5")
    private int revenueCoin5;

    @SerializedName("revenueCoin6")
    private int revenueCoin6;

    @SerializedName("revenueCoin7")
    private int revenueCoin7;

    /**
     * totalRevenueCoin is not computed from the seven fields. With amounts of 10, 20, 30, 40, 50,
     * 60 and 70, the stored total is whatever the JSON supplied, not necessarily 280.
     */
    @SerializedName("totalRevenueCoin")
    private int totalRevenueCoin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDailyCoinLimit() {
        return dailyCoinLimit;
    }

    public void setDailyCoinLimit(int dailyCoinLimit) {
        this.dailyCoinLimit = dailyCoinLimit;
    }

    public int getRevenueCoin1() {
        return revenueCoin1;
    }

    public void setRevenueCoin1(int revenueCoin1) {
        this.revenueCoin1 = revenueCoin1;
    }

    public int getRevenueCoin2() {
        return revenueCoin2;
    }

    public void setRevenueCoin2(int revenueCoin2) {
        this.revenueCoin2 = revenueCoin2;
    }

    public int getRevenueCoin3() {
        return revenueCoin3;
    }

    public void setRevenueCoin3(int revenueCoin3) {
        this.revenueCoin3 = revenueCoin3;
    }

    public int getRevenueCoin4() {
        return revenueCoin4;
    }

    public void setRevenueCoin4(int revenueCoin4) {
        this.revenueCoin4 = revenueCoin4;
    }

    public int getRevenueCoin5() {
        return revenueCoin5;
    }

    public void setRevenueCoin5(int revenueCoin5) {
        this.revenueCoin5 = revenueCoin5;
    }

    public int getRevenueCoin6() {
        return revenueCoin6;
    }

    public void setRevenueCoin6(int revenueCoin6) {
        this.revenueCoin6 = revenueCoin6;
    }

    public int getRevenueCoin7() {
        return revenueCoin7;
    }

    public void setRevenueCoin7(int revenueCoin7) {
        this.revenueCoin7 = revenueCoin7;
    }

    public int getTotalRevenueCoin() {
        return totalRevenueCoin;
    }

    public void setTotalRevenueCoin(int totalRevenueCoin) {
        this.totalRevenueCoin = totalRevenueCoin;
    }
}
