package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson result of the loop check: whether any own girl is waiting in the loop now.
 */
public class LoopAvailability {

    @SerializedName("isAvailable")
    private boolean isAvailable;

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        this.isAvailable = available;
    }
}
