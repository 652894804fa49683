/*
 * Represents one dialog record from JSON: its id, the creator and target user ids, their names and
 * avatar URLs, a creation date kept as text, and a nested list of MessageItem entries that Gson
 * fills element by element.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageDialogItem {

    /**
     * The empty public constructor lets Gson create the object before setting fields. Unset String
     * fields and the list start as null.
     */
    public MessageDialogItem(){

    }
    @SerializedName("id")
    private String id;
    @SerializedName("creatorUserId")
    private String creatorUserId;
    @SerializedName("targetUserId")
    private String targetUserId;
    /**
     * createDate stays a raw string with no parsing or format check in this class, so callers must
     * parse it themselves.
     */
    @SerializedName("createDate")
    private String createDate;
    /**
     * Gson builds each element as a MessageItem. If the key is missing the field is null rather
     * than an empty list, so callers must check it before iterating.
     */
    @SerializedName("listMessage")
    private List<MessageItem> listMessage;
    @SerializedName("creatorUserName")
    private String creatorUserName;
    @SerializedName("targetUserName")
    private String targetUserName;
    @SerializedName("creatorUserProfileAvatarUrl")
    private String creatorUserProfileAvatarUrl;
    @SerializedName("targetUserProfileAvatarUrl")
    private String targetUserProfileAvatarUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * dialog's contents.
     */
    public List<MessageItem> getListMessage() {
        return listMessage;
    }

    public void setListMessage(List<MessageItem> listMessage) {
        this.listMessage = listMessage;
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
}
