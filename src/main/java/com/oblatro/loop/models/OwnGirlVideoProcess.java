/*
 * Plain string-valued record of one video and its owner, filled by Gson from JSON and also usable
 * with Java serialization; getters and setters are its only behaviour.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one story video with its owner. statuCode is "0" pending, "1" live and "2"
 * rejected. It is also serialized into prefs and passed through CachePot.
 */
public class OwnGirlVideoProcess implements Serializable {

    /**
     * Gson matches JSON keys by the SerializedName values, while Java serialization matches by
     * field name, so renaming a field changes the Java serialized form even though the JSON keys
     * stay the same.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("userId")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("matchingUserType")
    private String matchingUserType;

    @SerializedName("profileAvatarUrl")
    private String profileAvatarUrl;

    /**
     * Every field, the ids included, is a String and is null when its key is absent from the JSON.
     */
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("url")
    private String url;

    /**
     * Kept as text, so status checks must compare strings with equals rather than compare numbers.
     */
    @SerializedName("statuCode")
    private String statuCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMatchingUserType() {
        return matchingUserType;
    }

    public void setMatchingUserType(String matchingUserType) {
        this.matchingUserType = matchingUserType;
    }

    public String getProfileAvatarUrl() {
        return profileAvatarUrl;
    }

    public void setProfileAvatarUrl(String profileAvatarUrl) {
        this.profileAvatarUrl = profileAvatarUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatuCode() {
        return statuCode;
    }

    public void setStatuCode(String statuCode) {
        this.statuCode = statuCode;
    }
}
