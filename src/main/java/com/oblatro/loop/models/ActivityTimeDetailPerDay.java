/*
 * Holds one day of activity for Gson mapping: the date as an unparsed string, that day's
 * ActivityTime entries and a total time, each bound to the JSON key of the same name.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityTimeDetailPerDay {

    @SerializedName("activityDate")
    private String activityDate;

    @SerializedName("listActivityTimes")
    private List<ActivityTime> listActivityTimes;

    /**
     * Stored as given; nothing in this class sums the list, so this total can differ from the
     * entries it sits beside.
     */
    @SerializedName("totalTime")
    private int totalTime;

    public ActivityTimeDetailPerDay() {
    }

    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public List<ActivityTime> getListActivityTimes() {
        return listActivityTimes;
    }

    public void setListActivityTimes(List<ActivityTime> listActivityTimes) {
        this.listActivityTimes = listActivityTimes;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
