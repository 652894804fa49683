/*
 * Gson-mapped record of one call: a call id, the id of the calling user and the call time, each
 * kept as a raw string.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class UserCalling {

    @SerializedName("callingId")
    private String callingId;

    @SerializedName("callingUserId")
    private String callingUserId;

    /**
     * Stored exactly as the JSON string, with no parsing into a date or time, so any format
     * handling happens wherever it is read.
     */
    @SerializedName("callingTime")
    private String callingTime;


    public String getCallingId() {

        return callingId;

    }

    public void setCallingId(String callingId) {

        this.callingId = callingId;

    }

    public String getCallingUserId() {

        return callingUserId;

    }

    public void setCallingUserId(String callingUserId) {

        this.callingUserId = callingUserId;

    }

    public String getCallingTime() {

        return callingTime;

    }

    public void setCallingTime(String callingTime) {

        this.callingTime = callingTime;

    }
}
