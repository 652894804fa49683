/*
 * Models a single message as read from or written to JSON: sender and target ids, the text, an
 * integer id each for sender and target, names, avatar URLs, a type string, and the send time held
 * both as a string and as a boxed Long.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Gson uses. Every
 * reference field starts null and both int ids start at 0.
 */
public class MessageItem {


    @SerializedName("senderUserId")
    private String senderUserId;
    @SerializedName("targetUserId")
    private String targetUserId;
    /**
     * sendedDate and sendedDateLong are independent fields. Nothing here keeps them in step, so
     * setting one leaves the other unchanged.
     */
    @SerializedName("sendedDate")
    private String sendedDate;
    @SerializedName("messageValue")
    private String messageValue;
    /**
     * This is a primitive int, so an absent or null key yields 0. A JSON number outside the int
     * range makes Gson fail the whole parse.
     */
    @SerializedName("senderConnectyCubeId")
    private int senderConnectyCubeId;
    @SerializedName("targetConnectyCubeId")
    private int targetConnectyCubeId;
    @SerializedName("creatorUserName")
    private String creatorUserName;
    @SerializedName("targetUserName")
    private String targetUserName;
    @SerializedName("creatorUserProfileAvatarUrl")
    private String creatorUserProfileAvatarUrl;
    @SerializedName("targetUserProfileAvatarUrl")
    private String targetUserProfileAvatarUrl;
    /**
     * type is a free string; this class checks it against no set of values.
     */
    @SerializedName("type")
    private String type;
    /**
     * This is a boxed Long, so it is null when the key is missing. Unboxing it then, as in long t
     * = getSendedDateLong(), throws NullPointerException.
     */
    @SerializedName("sendedDateLong")
    private Long sendedDateLong;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getSendedDate() {
        return sendedDate;
    }

    public void setSendedDate(String sendedDate) {
        this.sendedDate = sendedDate;
    }

    public String getMessageValue() {
        return messageValue;
    }

    public void setMessageValue(String messageValue) {
        this.messageValue = messageValue;
    }

    public int getSenderConnectyCubeId() {
        return senderConnectyCubeId;
    }

    public void setSenderConnectyCubeId(int senderConnectyCubeId) {
        this.senderConnectyCubeId = senderConnectyCubeId;
    }

    public int getTargetConnectyCubeId() {
        return targetConnectyCubeId;
    }

    public void setTargetConnectyCubeId(int targetConnectyCubeId) {
        this.targetConnectyCubeId = targetConnectyCubeId;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public void setCreatorUserName(String creatorUserName) {
        this.creatorUserName = creatorUserName;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getCreatorUserProfileAvatarUrl() {
        return creatorUserProfileAvatarUrl;
    }

    public void setCreatorUserProfileAvatarUrl(String creatorUserProfileAvatarUrl) {
        this.creatorUserProfileAvatarUrl = creatorUserProfileAvatarUrl;
    }

    public String getTargetUserProfileAvatarUrl() {
        return targetUserProfileAvatarUrl;
    }

    public void setTargetUserProfileAvatarUrl(String targetUserProfileAvatarUrl) {
        this.targetUserProfileAvatarUrl = targetUserProfileAvatarUrl;
    }

    public Long getSendedDateLong() {
        return sendedDateLong;
    }

    public void setSendedDateLong(Long sendedDateLong) {
        this.sendedDateLong = sendedDateLong;
    }
}
