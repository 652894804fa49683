/*
 * Gson-mapped pair of strings written under the keys userId and notificationToken. The setters
 * store values unchecked, and a field left null is dropped from the output by Gson's default
 * settings.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that stores a user's push token on the server.
 */
public class UserNotificationToken {

    @SerializedName("userId")
    private String userId;

    @SerializedName("notificationToken")
    private String notificationToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }
}
