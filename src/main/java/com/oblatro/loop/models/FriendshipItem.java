/*
 * Describes a friendship between one side and a target for Gson. The first side has only
 * connectyCubeId and matchingUserType, while the target side also has targetUserId alongside
 * targetConnectyCubeId and targetUserMatchingUserType. No user id for the first side is stored, so
 * this object alone does not identify it by user id.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class FriendshipItem {
    /**
     * Defaults to 0 if the key is absent from the JSON.
     */
    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    @SerializedName("targetUserId")
    private String targetUserId;

    @SerializedName("targetConnectyCubeId")
    private int targetConnectyCubeId;

    /**
     * A free-form String: no set of allowed values is checked here, and a missing key leaves it
     * null.
     */
    @SerializedName("matchingUserType")
    private String matchingUserType;

    @SerializedName("targetUserMatchingUserType")
    private String targetUserMatchingUserType;

    public String getMatchingUserType() {
        return matchingUserType;
    }

    public void setMatchingUserType(String matchingUserType) {
        this.matchingUserType = matchingUserType;
    }

    public String getTargetUserMatchingUserType() {
        return targetUserMatchingUserType;
    }

    public void setTargetUserMatchingUserType(String targetUserMatchingUserType) {
        this.targetUserMatchingUserType = targetUserMatchingUserType;
    }

    public int getConnectyCubeId() {
        return connectyCubeId;
    }

    public void setConnectyCubeId(int connectyCubeId) {
        this.connectyCubeId = connectyCubeId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getTargetConnectyCubeId() {
        return targetConnectyCubeId;
    }

    public void setTargetConnectyCubeId(int targetConnectyCubeId) {
        this.targetConnectyCubeId = targetConnectyCubeId;
    }
}
