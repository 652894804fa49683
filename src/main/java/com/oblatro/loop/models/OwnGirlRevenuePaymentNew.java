/*
 * Holds a larger revenue breakdown decoded from JSON as thirteen ints. These are overall, money,
 * reference, bonus, single and today revenue; three totals named with the Hak prefix; three
 * matching counts; and a matching coin revenue. Getters and setters store and return the fields
 * unchanged.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class OwnGirlRevenuePaymentNew {
    /**
     * Every amount is a primitive int, so an absent or null key reads as 0. A JSON value with a
     * fraction, such as 12.5, makes Gson reject the parse instead of truncating it.
     */
    @SerializedName("totalRevenue")
    private int totalRevenue;

    @SerializedName("totalMoneyRevenue")
    private int totalMoneyRevenue;

    /**
     * The reference, bonus and single totals are separate fields, and this class never adds them
     * into totalRevenue. Whatever the JSON holds for each is kept as is.
     */
    @SerializedName("totalReferenceRevenue")
    private int totalReferenceRevenue;

    @SerializedName("totalBonusRevenue")
    private int totalBonusRevenue;

    @SerializedName("totalSingleRevenue")
    private int totalSingleRevenue;

    @SerializedName("todayRevenue")
    private int todayRevenue;

    /**
     * The Hak totals parallel the money, revenue and reference fields by name but are stored
     * independently of them.
     */
    @SerializedName("totalHakMoneyRevenue")
    private int totalHakMoneyRevenue;

    @SerializedName("totalHakRevenue")
    private int totalHakRevenue;

    @SerializedName("totalHakReferenceRevenue")
    private int totalHakReferenceRevenue;

    /**
     * totalCountMatching is not derived from the positive and negative counts. With 7 positive and
     * 3 negative, the stored total is whatever arrived, not necessarily 10.
     */
    @SerializedName("totalCountMatching")
    private int totalCountMatching;

    @SerializedName("totalCountNegativeMatching")
    private int totalCountNegativeMatching;

    @SerializedName("totalCountPositiveMatching")
    private int totalCountPositiveMatching;

    /**
     * totalMatchingCoinRevenue is kept apart from the counts, and no per-match rate is applied
     * here.
     */
    @SerializedName("totalMatchingCoinRevenue")
    private int totalMatchingCoinRevenue;


    /**
     * Gson uses this empty public constructor, and all thirteen fields start at 0.
     */
    public OwnGirlRevenuePaymentNew(){

    }

    public int getTotalMatchingCoinRevenue() {
        return totalMatchingCoinRevenue;
    }

    public void setTotalMatchingCoinRevenue(int totalMatchingCoinRevenue) {
        this.totalMatchingCoinRevenue = totalMatchingCoinRevenue;
    }

    public int getTotalCountPositiveMatching() {
        return totalCountPositiveMatching;
    }

    public void setTotalCountPositiveMatching(int totalCountPositiveMatching) {
        this.totalCountPositiveMatching = totalCountPositiveMatching;
    }

    public int getTotalCountNegativeMatching() {
        return totalCountNegativeMatching;
    }

    public void setTotalCountNegativeMatching(int totalCountNegativeMatching) {
        this.totalCountNegativeMatching = totalCountNegativeMatching;
    }

    public int getTotalCountMatching() {
        return totalCountMatching;
    }

    public void setTotalCountMatching(int totalCountMatching) {
        this.totalCountMatching = totalCountMatching;
    }

    public int getTotalHakReferenceRevenue() {
        return totalHakReferenceRevenue;
    }

    public void setTotalHakReferenceRevenue(int totalHakReferenceRevenue) {
        this.totalHakReferenceRevenue = totalHakReferenceRevenue;
    }

    public int getTotalHakRevenue() {
        return totalHakRevenue;
    }

    public void setTotalHakRevenue(int totalHakRevenue) {
        this.totalHakRevenue = totalHakRevenue;
    }

    public int getTotalHakMoneyRevenue() {
        return totalHakMoneyRevenue;
    }

    public void setTotalHakMoneyRevenue(int totalHakMoneyRevenue) {
        this.totalHakMoneyRevenue = totalHakMoneyRevenue;
    }

    public int getTodayRevenue() {
        return todayRevenue;
    }

    public void setTodayRevenue(int todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public int getTotalSingleRevenue() {
        return totalSingleRevenue;
    }

    public void setTotalSingleRevenue(int totalSingleRevenue) {
        this.totalSingleRevenue = totalSingleRevenue;
    }

    public int getTotalBonusRevenue() {
        return totalBonusRevenue;
    }

    public void setTotalBonusRevenue(int totalBonusRevenue) {
        this.totalBonusRevenue = totalBonusRevenue;
    }

    public int getTotalReferenceRevenue() {
        return totalReferenceRevenue;
    }

    public void setTotalReferenceRevenue(int totalReferenceRevenue) {
        this.totalReferenceRevenue = totalReferenceRevenue;
    }

    public int getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(int totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public int getTotalMoneyRevenue() {
        return totalMoneyRevenue;
    }

    public void setTotalMoneyRevenue(int totalMoneyRevenue) {
        this.totalMoneyRevenue = totalMoneyRevenue;
    }
}
