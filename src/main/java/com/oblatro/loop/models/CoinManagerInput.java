/*
 * Carries coin-related data for Gson: who acts (userId), an operation type string, a coin amount,
 * three package indexes, call identifiers, a translation flag with its nested TranslaterInput, and
 * timing strings. Every field maps to the JSON key in its @SerializedName, so renaming a Java
 * field leaves the wire format alone, but changing an annotation changes it. With a default Gson,
 * null strings and a null translaterItem are left out of the output, while the ints and the
 * boolean are always written.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class CoinManagerInput {

    @SerializedName("userId")
    private String userId;
    @SerializedName("type")
    private String type;
    @SerializedName("coinUsed")
    private int coinUsed;

    /**
     * There is no sentinel value: an index that is never set stays 0, which a reader cannot tell
     * apart from a deliberately chosen index of 0.
     */
    @SerializedName("buyedCoinPackageIndex")
    private int buyedCoinPackageIndex;

    @SerializedName("buyedOneCikarPackageIndex")
    private int buyedOneCikarPackageIndex;

    @SerializedName("buyedMatchingCountPackageIndex")
    private int buyedMatchingCountPackageIndex;

    @SerializedName("callingUserId")
    private String callingUserId;

    @SerializedName("callingId")
    private String callingId;

    /**
     * The key is fixed here, so Gson uses isRequestTranslate whatever the accessor names
     * isRequestTranslate()/setRequestTranslate are; an absent key reads as false.
     */
    @SerializedName("isRequestTranslate")
    private boolean isRequestTranslate;

    public String getCoinManagerForOwnGirlFirstRevenueSeconds() {
        return coinManagerForOwnGirlFirstRevenueSeconds;
    }

    public void setCoinManagerForOwnGirlFirstRevenueSeconds(String coinManagerForOwnGirlFirstRevenueSeconds) {
        this.coinManagerForOwnGirlFirstRevenueSeconds = coinManagerForOwnGirlFirstRevenueSeconds;
    }

    /**
     * Seconds are kept as a String, not a number, so any arithmetic needs the caller to parse it
     * and handle null.
     */
    @SerializedName("coinManagerForOwnGirlFirstRevenueSeconds")
    private String coinManagerForOwnGirlFirstRevenueSeconds;

    public String getCallingId() {
        return callingId;
    }

    public void setCallingId(String callingId) {
        this.callingId = callingId;
    }

    public boolean isRequestTranslate() {
        return isRequestTranslate;
    }

    public void setRequestTranslate(boolean requestTranslate) {
        isRequestTranslate = requestTranslate;
    }

    public TranslaterInput getTranslaterItem() {
        return translaterItem;
    }

    public void setTranslaterItem(TranslaterInput translaterItem) {
        this.translaterItem = translaterItem;
    }

    @SerializedName("translaterItem")
    private TranslaterInput translaterItem;

    /**
     * Also a String, in a format that nothing in this class checks.
     */
    @SerializedName("videoCallingTime")
    private String videoCallingTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCoinUsed() {
        return coinUsed;
    }

    public void setCoinUsed(int coinUsed) {
        this.coinUsed = coinUsed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBuyedMatchingCountPackageIndex() {
        return buyedMatchingCountPackageIndex;
    }

    public void setBuyedMatchingCountPackageIndex(int buyedMatchingCountPackageIndex) {
        this.buyedMatchingCountPackageIndex = buyedMatchingCountPackageIndex;
    }

    public String getCallingUserId() {
        return callingUserId;
    }

    public void setCallingUserId(String callingUserId) {
        this.callingUserId = callingUserId;
    }

    public int getBuyedCoinPackageIndex() {
        return buyedCoinPackageIndex;
    }

    public void setBuyedCoinPackageIndex(int buyedCoinPackageIndex) {
        this.buyedCoinPackageIndex = buyedCoinPackageIndex;
    }

    public int getBuyedOneCikarPackageIndex() {
        return buyedOneCikarPackageIndex;
    }

    public void setBuyedOneCikarPackageIndex(int buyedOneCikarPackageIndex) {
        this.buyedOneCikarPackageIndex = buyedOneCikarPackageIndex;
    }

    public String getVideoCallingTime() {
        return videoCallingTime;
    }

    public void setVideoCallingTime(String videoCallingTime) {
        this.videoCallingTime = videoCallingTime;
    }
}
