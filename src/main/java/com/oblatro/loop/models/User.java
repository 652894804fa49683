/*
 * Holds one user's profile, device, login and coin data as a Gson-mapped bean that Android can
 * also pass between components as a Parcelable. Gson fills each field from the JSON key in its
 * @SerializedName annotation, so a Java field can be renamed without affecting JSON as long as the
 * annotation stays. For parceling, writeToParcel flattens fifteen fields into a Parcel in a fixed
 * order. CREATOR then rebuilds an instance through the protected Parcel constructor, which must
 * read the same fields in the same order and with the same types. The accessors only read and
 * write fields, with no checks or defaults.
 */
package com.oblatro.loop.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User implements Parcelable {

    public String getCoinManagerType() {
        return coinManagerType;
    }

    public void setCoinManagerType(String coinManagerType) {
        this.coinManagerType = coinManagerType;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("androidId")
    private String androidId;

    /**
     * An int, so a missing JSON key leaves 0 rather than null; it is parceled with writeInt, not
     * writeString.
     */
    @SerializedName("connectyCubeId")
    private int connectyCubeId;

    @SerializedName("name")
    private String name;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("gender")
    private String gender;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("profileAvatarUrl")
    private String profileAvatarUrl;

    @SerializedName("matchingUserType")
    private String matchingUserType;

    /**
     * setCoin stores any int, negative values included, with no check against buyedTotalCoin or
     * anything else.
     */
    @SerializedName("coin")
    private int coin;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("buyedTotalCoin")
    private int buyedTotalCoin;

    @SerializedName("loginProviderType")
    private String loginProviderType;

    @SerializedName("deviceLanguageCode")
    private String deviceLanguageCode;

    /**
     * Filled from JSON and carried through the parcel as the last value written and read.
     */
    @SerializedName("coinManagerType")
    private String coinManagerType;


    @SerializedName("loginProviderUserId")
    private String loginProviderUserId;

    @SerializedName("loginProviderToken")
    private String loginProviderToken;

    @SerializedName("email")
    private String email;

    /**
     * Gson maps the key isPremium to this field through the annotation, while the accessors follow
     * the boolean bean form isPremium and setPremium.
     */
    @SerializedName("isPremium")
    private boolean isPremium;

    /**
     * The getter returns this list reference itself and the setter stores the caller's reference,
     * so changes made through either side are seen by the other; it is null when the JSON has no
     * such key.
     */
    @SerializedName("listMatchedUserId")
    private List<String> listMatchedUserId;

    @SerializedName("isGivedRating")
    private boolean isGivedRating;

    public String getAndroidId() {

        return androidId;

    }

    public void setAndroidId(String androidId) {

        this.androidId = androidId;

    }

    public int getBuyedTotalCoin() {

        return buyedTotalCoin;

    }

    public void setBuyedTotalCoin(int buyedTotalCoin) {

        this.buyedTotalCoin = buyedTotalCoin;

    }

    public String getLoginProviderType() {

        return loginProviderType;

    }

    public void setLoginProviderType(String loginProviderType) {

        this.loginProviderType = loginProviderType;

    }

    public String getLoginProviderUserId() {

        return loginProviderUserId;

    }

    public void setLoginProviderUserId(String loginProviderUserId) {

        this.loginProviderUserId = loginProviderUserId;

    }

    public String getLoginProviderToken() {

        return loginProviderToken;

    }

    public void setLoginProviderToken(String loginProviderToken) {

        this.loginProviderToken = loginProviderToken;

    }

    public String getEmail() {

        return email;

    }

    public void setEmail(String email) {

        this.email = email;

    }

    public String getDeviceLanguageCode() {

        return deviceLanguageCode;

    }

    public void setDeviceLanguageCode(String deviceLanguageCode) {

        this.deviceLanguageCode = deviceLanguageCode;

    }

    public String getName() {

        return name;

    }

    public void setName(String name) {

        this.name = name;

    }

    public String getGender() {

        return gender;

    }

    public void setGender(String gender) {

        this.gender = gender;

    }

    public String getId() {

        return id;

    }

    public void setId(String id) {

        this.id = id;

    }

    public int getConnectyCubeId() {

        return connectyCubeId;

    }

    public void setConnectyCubeId(int connectyCubeId) {

        this.connectyCubeId = connectyCubeId;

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

    public boolean isPremium() {

        return isPremium;

    }

    public void setPremium(boolean premium) {

        isPremium = premium;

    }

    public List<String> getListMatchedUserId() {

        return listMatchedUserId;

    }

    public void setListMatchedUserId(List<String> listMatchedUserId) {

        this.listMatchedUserId = listMatchedUserId;

    }

    public boolean isGivedRating() {

        return isGivedRating;

    }

    public void setGivedRating(boolean givedRating) {

        isGivedRating = givedRating;

    }

    public String getBirthDate() {

        return birthDate;

    }

    public void setBirthDate(String birthDate) {

        this.birthDate = birthDate;

    }

    public String getDeviceType() {

        return deviceType;

    }

    public void setDeviceType(String deviceType) {

        this.deviceType = deviceType;

    }

    /**
     * Leaves every field at its Java default (null, 0 or false) until Gson or the setters fill it;
     * Gson uses a no-argument constructor like this one when it is present.
     */
    public User() {

    }

    /**
     * Writes the fifteen parceled fields in their declaration order and ignores flags. This order
     * and these types are the parcel layout. Moving or adding a write without the matching read in
     * User(Parcel) makes the reader take the wrong bytes for every later field. The login provider
     * user id and token, email, isPremium, listMatchedUserId and isGivedRating are not written, so
     * a copy rebuilt from a parcel holds null or false for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.androidId);
        dest.writeInt(this.connectyCubeId);
        dest.writeString(this.name);
        dest.writeString(this.birthDate);
        dest.writeString(this.gender);
        dest.writeString(this.countryCode);
        dest.writeString(this.profileAvatarUrl);
        dest.writeString(this.matchingUserType);
        dest.writeInt(this.coin);
        dest.writeString(this.deviceType);
        dest.writeInt(this.buyedTotalCoin);
        dest.writeString(this.loginProviderType);
        dest.writeString(this.deviceLanguageCode);
        dest.writeString(this.coinManagerType);

    }

    /**
     * Reads back in exactly the order writeToParcel wrote: two strings, then the int
     * connectyCubeId, six strings, the int coin, deviceType, the int buyedTotalCoin, and three
     * more strings. CREATOR.createFromParcel calls it.
     */
    protected User(Parcel in) {

        this.id = in.readString();
        this.androidId = in.readString();
        this.connectyCubeId = in.readInt();
        this.name = in.readString();
        this.birthDate = in.readString();
        this.gender = in.readString();
        this.countryCode = in.readString();
        this.profileAvatarUrl = in.readString();
        this.matchingUserType = in.readString();
        this.coin = in.readInt();
        this.deviceType = in.readString();
        this.buyedTotalCoin = in.readInt();
        this.loginProviderType = in.readString();
        this.deviceLanguageCode = in.readString();
        this.coinManagerType = in.readString();

    }

    /**
     * Android looks up this public static field named CREATOR to rebuild User objects from a
     * parcel. createFromParcel delegates to the Parcel constructor, and newArray supplies typed
     * arrays; for example, newArray(3) gives an array of three null slots.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {

        @Override
        public User createFromParcel(Parcel source) {

            return new User(source);

        }

        @Override
        public User[] newArray(int size) {

            return new User[size];

        }

    };

    /**
     * 0 declares that the parcel holds no file descriptors, which matches writeToParcel writing
     * only strings and ints.
     */
    @Override
    public int describeContents() {

        return 0;

    }

}
