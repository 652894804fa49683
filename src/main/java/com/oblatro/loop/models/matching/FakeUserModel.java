/*
 * Gson-mapped holder filled from JSON with five fields: a name, two int ids, and two URL strings
 * for an avatar and a video. Gson fills fields by key, so a key missing from the response leaves
 * an int at 0 and a string at null.
 */
package com.oblatro.loop.models.matching;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a fake user offered as a match. Unlike the other matching models its userId
 * is an int.
 */
public class FakeUserModel {

    @SerializedName("name")
    private String name;

    /**
     * Gson still reads a quoted numeric string such as "12" into this int. A non-numeric string
     * makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    @SerializedName("profileAvatarUrl")
    private String profileAvatarUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getConnectyCubeId() {
        return connectyCubeId;
    }

    public void setConnectyCubeId(int connectyCubeId) {
        this.connectyCubeId = connectyCubeId;
    }

    public String getProfileAvatarUrl() {
        return profileAvatarUrl;
    }

    public void setProfileAvatarUrl(String profileAvatarUrl) {
        this.profileAvatarUrl = profileAvatarUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
