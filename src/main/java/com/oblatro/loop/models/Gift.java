/*
 * Pairs an int icon resource id with a String value. It has no Gson annotations and no no-argument
 * constructor, so it is built in code with both values, which it stores without checking.
 */
package com.oblatro.loop.models;

public class Gift {

    private int giftIconResourceId;
    private String value;


    public Gift (int giftIconResourceId, String value) {
        this.giftIconResourceId = giftIconResourceId;
        this.value = value;

    }

    public int getGiftIconResourceId() {
        return giftIconResourceId;
    }

    public void setGiftIconResourceId(int giftIconResourceId) {
        this.giftIconResourceId = giftIconResourceId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
