/*
 * Describes one referred user's revenue line from JSON: a nested User object, a display name and
 * avatar URL, and today's and the month's revenue as floats.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class ReferenceGirlRevenue {

    /**
     * Gson parses girlUser as a nested object. The separate name and profileAvatarUrl strings are
     * stored on their own and are not read from it.
     */
    @SerializedName("girlUser")
    private User girlUser;

    @SerializedName("name")
    private String name;

    /**
     * These are floats, as in the other revenue models, so a missing key gives 0.0.
     */
    @SerializedName("todayRevenue")
    private float todayRevenue;

    @SerializedName("monthRevenue")
    private float monthRevenue;

    @SerializedName("profileAvatarUrl")
    private String profileAvatarUrl;

    public ReferenceGirlRevenue(){

    }

    public User getGirlUser() {
        return girlUser;
    }

    public void setGirlUser(User girlUser) {
        this.girlUser = girlUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getTodayRevenue() {
        return todayRevenue;
    }

    public void setTodayRevenue(float todayRevenue) {
        this.todayRevenue = todayRevenue;
    }

    public float getMonthRevenue() {
        return monthRevenue;
    }

    public void setMonthRevenue(float monthRevenue) {
        this.monthRevenue = monthRevenue;
    }

    public String getProfileAvatarUrl() {
        return profileAvatarUrl;
    }

    public void setProfileAvatarUrl(String profileAvatarUrl) {
        this.profileAvatarUrl = profileAvatarUrl;
    }
}
