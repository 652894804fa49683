package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * One activity session of a day, as "HH:mm:ss" start and end times.
 */
public class ActivityTime {

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
