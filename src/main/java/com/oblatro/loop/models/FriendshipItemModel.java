package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the friend and favorite lists: only the other user's id, the rest is fetched.
 */
public class FriendshipItemModel {

    @SerializedName("userId")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
