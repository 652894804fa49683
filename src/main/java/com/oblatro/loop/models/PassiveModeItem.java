/*
 * Plain holder of four values that Gson writes under JSON keys equal to the field names. The
 * setters store values unchecked. connectyCubeId is a primitive int, so an id that was never set
 * is sent as 0 rather than left out, while null strings are dropped by Gson's default settings.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that turns an own girl's passive mode on.
 */
public class PassiveModeItem {

    @SerializedName("userId")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    @SerializedName("deviceType")
    private String deviceType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getConnectyCubeId() {
        return connectyCubeId;
    }

    public void setConnectyCubeId(int connectyCubeId) {
        this.connectyCubeId = connectyCubeId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
