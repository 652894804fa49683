/*
 * A Gson-mapped favorite entry that links a user id string with two int ids, connectyCubeId and
 * ownGirlConnectyCubeId.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class FavoriteItem {
    @SerializedName("userId")
    private String userId;

    /**
     * Both ids are primitive ints: a missing JSON key reads as 0, and a default Gson always writes
     * them, so 0 also serves as "not set".
     */
    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    @SerializedName("ownGirlConnectyCubeId")
    private int ownGirlConnectyCubeId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getConnectyCubeId() {
        return connectyCubeId;
    }

    public void setConnectyCubeId(int connectyCubeId) {
        this.connectyCubeId = connectyCubeId;
    }

    public int getOwnGirlConnectyCubeId() {
        return ownGirlConnectyCubeId;
    }

    public void setOwnGirlConnectyCubeId(int ownGirlConnectyCubeId) {
        this.ownGirlConnectyCubeId = ownGirlConnectyCubeId;
    }
}
