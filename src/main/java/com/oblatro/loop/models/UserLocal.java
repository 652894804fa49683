package com.oblatro.loop.models;

import android.net.Uri;

/**
 * Sign-up wizard scratch state, kept in memory by SignupActivity across its steps. It is never
 * sent as is: the wizard copies it into a User at the end. avatarUri stays null until a crop.
 */
public class UserLocal {

    private String name;

    private String birthDate;

    private String gender;

    private String country;

    private String countryCode;

    private Uri avatarUri;

    private int connectyCubeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
    }

    public int getConnectyCubeId() {
        return connectyCubeId;
    }

    public void setConnectyCubeId(int connectyCubeId) {
        this.connectyCubeId = connectyCubeId;
    }
}
