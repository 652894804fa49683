/*
 * Bundles three values that Gson maps to JSON under the annotated keys: a callingSource string, an
 * isCallingFromVideo flag and a targetUserId.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class SpecialCallInputModel {
    @SerializedName("callingSource")
    private String callingSource;
    /**
     * The key stays "isCallingFromVideo" even though the accessors are isCallingFromVideo and
     * setCallingFromVideo. A new instance holds false until the flag is set.
     */
    @SerializedName("isCallingFromVideo")
    private boolean isCallingFromVideo;
    @SerializedName("targetUserId")
    private String targetUserId;

    public SpecialCallInputModel(){

    }

    public String getCallingSource() {
        return callingSource;
    }

    public void setCallingSource(String callingSource) {
        this.callingSource = callingSource;
    }

    public boolean isCallingFromVideo() {
        return isCallingFromVideo;
    }

    public void setCallingFromVideo(boolean callingFromVideo) {
        isCallingFromVideo = callingFromVideo;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
