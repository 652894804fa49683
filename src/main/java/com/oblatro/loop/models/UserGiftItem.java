/*
 * Gson-mapped link between a user id and a giftModels value. giftModels is kept as one string and
 * is not split or parsed here.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class UserGiftItem {

    @SerializedName("giftModels")
    private String giftModels;

    @SerializedName("userId")
    private String userId;

    public String getGiftModels() {

        return giftModels;

    }

    public void setGiftModels(String giftModels) {

        this.giftModels = giftModels;

    }

    public String getUserId() {

        return userId;

    }

    public void setUserId(String userId) {

        this.userId = userId;

    }
}
