/*
 * Gson-mapped user entry used in the three user slots of MatchingModelOutput. It holds gender,
 * userId, connectyCubeId, name, avatar link, country code, buyedTotalCoin and deviceLanguageCode.
 * The last two fields are declared at the end of the class while their accessors open it; Java
 * allows this inside a class, and Gson maps by annotation keys, so the order has no effect. Unlike
 * MatchingUser it has no coin, videoUrl or matchingUserType field, so Gson skips those keys when
 * parsing into this type.
 */
package com.oblatro.loop.models.matching;

import com.google.gson.annotations.SerializedName;

public class UserModel {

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

    @SerializedName("gender")
    private String gender;

    public String getGender() {

        return gender;

    }

    public void setGender(String gender) {

        this.gender = gender;

    }

    @SerializedName("userId")
    private String userId;

    public String getUserId() {

        return userId;

    }

    public void setUserId(String userId) {

        this.userId = userId;

    }

    /**
     * An int, so an absent key gives 0 rather than null.
     */
    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    public int getConnectyCubeId() {

        return connectyCubeId;

    }

    public void setConnectyCubeId(int connectyCubeId) {

        this.connectyCubeId = connectyCubeId;

    }

    @SerializedName("name")
    private String name;

    public String getName() {

        return name;

    }

    public void setName(String name) {

        this.name = name;

    }

    @SerializedName("profileAvatarUrl")
    private String profileAvatarUrl;

    public String getProfileAvatarUrl() {

        return profileAvatarUrl;

    }

    public void setProfileAvatarUrl(String profileAvatarUrl) {

        this.profileAvatarUrl = profileAvatarUrl;

    }

    @SerializedName("countryCode")
    private String countryCode;

    public String getCountryCode() {

        return countryCode;

    }

    public void setCountryCode(String countryCode) {

        this.countryCode = countryCode;

    }

    @SerializedName("buyedTotalCoin")
    private int buyedTotalCoin;

    @SerializedName("deviceLanguageCode")
    private String deviceLanguageCode;

}
