package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson result of adding a friend or a favorite. isAlreadyExists is true when the pair was
 * already stored, and false when it has just been added.
 */
public class FriendshipOutput {

    @SerializedName("isAlreadyExists")
    private boolean isAlreadyExists;

    public boolean isAlreadyExists() {
        return isAlreadyExists;
    }

    public void setAlreadyExists(boolean alreadyExists) {
        this.isAlreadyExists = alreadyExists;
    }
}
