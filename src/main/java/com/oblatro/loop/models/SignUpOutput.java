package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of signup: the flag and, on success, the created user with its new id.
 */
public class SignUpOutput {

    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("user")
    private User user;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
