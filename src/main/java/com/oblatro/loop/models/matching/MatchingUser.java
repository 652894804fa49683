/*
 * Gson-mapped profile of a matched user: ids, name, gender, country, avatar and video links,
 * device language, matching type and coin figures. Several keys match those in User, but this
 * class adds videoUrl and uses userId where User uses id. Gson sets fields by their
 * @SerializedName keys, starting from the public no-argument constructor. The accessors only read
 * and write fields, with no checks.
 */
package com.oblatro.loop.models.matching;

import com.google.gson.annotations.SerializedName;

public class MatchingUser {

    public MatchingUser() {

    }

    @SerializedName("userId")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("profileAvatarUrl")
    private String profileAvatarUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * This int and the ones below default to 0 when the key is absent, so a stored 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    @SerializedName("deviceLanguageCode")
    private String deviceLanguageCode;

    @SerializedName("matchingUserType")
    private String matchingUserType;

    /**
     * coin and buyedTotalCoin are independent ints; no relation between them is enforced, and the
     * setters take any value, negative included.
     */
    @SerializedName("coin")
    private int coin;

    @SerializedName("buyedTotalCoin")
    private int buyedTotalCoin;

    public String getMatchingUserType() {

        return matchingUserType;

    }

    public void setMatchingUserType(String matchingUserType) {

        this.matchingUserType = matchingUserType;

    }

    public int getCoin() {

        return coin;

    }

    public void setCoin(int coin) {

        this.coin = coin;

    }

    public int getBuyedTotalCoin() {

        return buyedTotalCoin;

    }

    public void setBuyedTotalCoin(int buyedTotalCoin) {

        this.buyedTotalCoin = buyedTotalCoin;

    }

    public String getDeviceLanguageCode() {

        return deviceLanguageCode;

    }

    public void setDeviceLanguageCode(String deviceLanguageCode) {

        this.deviceLanguageCode = deviceLanguageCode;

    }

    public String getUserId() {

        return userId;

    }

    public void setUserId(String userId) {

        this.userId = userId;

    }

    public String getGender() {

        return gender;

    }

    public void setGender(String gender) {

        this.gender = gender;

    }

    public String getName() {

        return name;

    }

    public void setName(String name) {

        this.name = name;

    }

    public String getCountryCode() {

        return countryCode;

    }

    public void setCountryCode(String countryCode) {

        this.countryCode = countryCode;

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

    public int getConnectyCubeId() {

        return connectyCubeId;

    }

    public void setConnectyCubeId(int connectyCubeId) {

        this.connectyCubeId = connectyCubeId;

    }

}
