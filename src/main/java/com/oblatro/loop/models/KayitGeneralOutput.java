/*
 * Holds one JSON response that Gson maps key by key onto the private fields below. Each setter and
 * getter simply stores or returns its field, so no value is checked or derived here.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class KayitGeneralOutput {

    /**
     * Gson can build the object through this empty public constructor. Every field keeps its Java
     * default until it is filled, so a key absent from the JSON reads back as null, false or 0.
     */
    public KayitGeneralOutput(){

    }
    @SerializedName("callingId")
    private String callingId;

    @SerializedName("translaterResponse")
    private TranslaterOutput translaterResponse;

    /**
     * The JSON key comes from the annotation, not from the field or accessor name. Renaming
     * isPremiumMust or setPremiumMust leaves the wire key unchanged, while editing the annotation
     * string stops the key from matching.
     */
    @SerializedName("isPremiumMust")
    private boolean isPremiumMust;

    @SerializedName("isCoinMust")
    private boolean isCoinMust;

    /**
     * As a primitive int, a missing or null revenueCoin reads as 0 and cannot be told apart from a
     * real zero.
     */
    @SerializedName("revenueCoin")
    private int revenueCoin;

    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("userItem")
    private User userItem;

    @SerializedName("isBlocked")
    private boolean isBlocked;

    public String getCallingId() {
        return callingId;
    }

    public void setCallingId(String callingId) {
        this.callingId = callingId;
    }

    public TranslaterOutput getTranslaterResponse() {
        return translaterResponse;
    }

    public void setTranslaterResponse(TranslaterOutput translaterResponse) {
        this.translaterResponse = translaterResponse;
    }

    public boolean isPremiumMust() {
        return isPremiumMust;
    }

    public void setPremiumMust(boolean premiumMust) {
        isPremiumMust = premiumMust;
    }

    public boolean isCoinMust() {
        return isCoinMust;
    }

    public void setCoinMust(boolean coinMust) {
        isCoinMust = coinMust;
    }

    public int getRevenueCoin() {
        return revenueCoin;
    }

    public void setRevenueCoin(int revenueCoin) {
        this.revenueCoin = revenueCoin;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public User getUserItem() {
        return userItem;
    }

    public void setUserItem(User userItem) {
        this.userItem = userItem;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }
}
