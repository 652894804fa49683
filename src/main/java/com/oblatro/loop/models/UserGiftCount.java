/*
 * Gson-mapped pair of a gift index and a count, both plain ints, so an absent JSON key leaves 0
 * and setters accept any value.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class UserGiftCount {

    @SerializedName("giftIndex")
    private int giftIndex;

    @SerializedName("count")
    private int count;

    public int getGiftIndex() {

        return giftIndex;

    }

    public void setGiftIndex(int giftIndex) {

        this.giftIndex = giftIndex;

    }

    public int getCount() {

        return count;

    }

    public void setCount(int count) {

        this.count = count;

    }
}
