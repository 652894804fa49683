/*
 * Holds one block record for Gson, which matches JSON keys by the SerializedName values, so those
 * strings, not the field names, must agree with the JSON.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one block: whom the user blocked and the reasons chosen in the report dialog.
 */
public class BlockedUserItem {

    /**
     * Null when the JSON has no blockedUserId key.
     */
    @SerializedName("blockedUserId")
    private String blockedUserId;

    /**
     * The three flags are separate booleans, so any mix of them may be set; a key missing from the
     * JSON leaves its flag false.
     */
    @SerializedName("selectSpam")
    private boolean selectSpam;

    @SerializedName("selectUygunsuzIcerik")
    private boolean selectUygunsuzIcerik;

    @SerializedName("selectEngelle")
    private boolean selectEngelle;

    public String getBlockedUserId() {
        return blockedUserId;
    }

    public void setBlockedUserId(String blockedUserId) {
        this.blockedUserId = blockedUserId;
    }

    public boolean isSelectSpam() {
        return selectSpam;
    }

    public void setSelectSpam(boolean selectSpam) {
        this.selectSpam = selectSpam;
    }

    public boolean isSelectUygunsuzIcerik() {
        return selectUygunsuzIcerik;
    }

    public void setSelectUygunsuzIcerik(boolean selectUygunsuzIcerik) {
        this.selectUygunsuzIcerik = selectUygunsuzIcerik;
    }

    public boolean isSelectEngelle() {
        return selectEngelle;
    }

    public void setSelectEngelle(boolean selectEngelle) {
        this.selectEngelle = selectEngelle;
    }
}
