/*
 * Top level of a user's activity-time data as Gson maps it: a user id, a list of per-day
 * ActivityTimeDetailPerDay records, and an overall total time.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityTimeGeneral {

    @SerializedName("userId")
    private String userId;

    @SerializedName("listActivityTimeDetailPerDay")
    private List<ActivityTimeDetailPerDay> listActivityTimeDetailPerDay;

    /**
     * Kept apart from the per-day totals; no code in this class adds them up, so a caller that
     * needs a consistent sum must compute or check it.
     */
    @SerializedName("totalTime")
    private int totalTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ActivityTimeDetailPerDay> getListActivityTimeDetailPerDay() {
        return listActivityTimeDetailPerDay;
    }

    public void setListActivityTimeDetailPerDay(List<ActivityTimeDetailPerDay> listActivityTimeDetailPerDay) {
        this.listActivityTimeDetailPerDay = listActivityTimeDetailPerDay;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
