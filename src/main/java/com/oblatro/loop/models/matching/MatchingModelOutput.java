/*
 * Gson-mapped matching response. It can carry a type string, a FakeUserModel, and three UserModel
 * slots under the keys erkekUser, ownGirlUser and girlUser. It also holds the same hour and minute
 * invalidMatchingCount strings as MatchingModel. Each field is declared beside its accessors, but
 * Gson maps by the @SerializedName keys, not by position, so this layout has no effect on parsing.
 * Each absent key leaves its field null, so a reader checks the slot it needs before use.
 */
package com.oblatro.loop.models.matching;

import com.google.gson.annotations.SerializedName;

public class MatchingModelOutput {

    @SerializedName("type")
    private String type;

    public String getType() {

        return type;

    }

    public void setType(String type) {

        this.type = type;

    }

    @SerializedName("fakeUser")
    private FakeUserModel fakeUser;

    public FakeUserModel getFakeUser() {

        return fakeUser;

    }

    public void setFakeUser(FakeUserModel fakeUser) {

        this.fakeUser = fakeUser;

    }

    /**
     * The three UserModel fields share one type and differ only by JSON key, so swapping two
     * annotations would put one user into another's slot without any error.
     */
    @SerializedName("erkekUser")
    private UserModel erkekUser;

    public UserModel getErkekUser() {

        return erkekUser;

    }

    public void setErkekUser(UserModel erkekUser) {

        this.erkekUser = erkekUser;

    }

    @SerializedName("ownGirlUser")
    private UserModel ownGirlUser;

    public UserModel getOwnGirlUser() {

        return ownGirlUser;

    }

    public void setOwnGirlUser(UserModel ownGirlUser) {

        this.ownGirlUser = ownGirlUser;

    }

    @SerializedName("girlUser")
    private UserModel girlUser;

    public UserModel getGirlUser() {

        return girlUser;

    }

    public void setGirlUser(UserModel girlUser) {

        this.girlUser = girlUser;

    }

    @SerializedName("invalidMatchingCountHour")
    private String invalidMatchingCountHour;

    public String getInvalidMatchingCountHour() {

        return invalidMatchingCountHour;

    }

    public void setInvalidMatchingCountHour(String invalidMatchingCountHour) {

        this.invalidMatchingCountHour = invalidMatchingCountHour;

    }

    @SerializedName("invalidMatchingCountMinute")
    private String invalidMatchingCountMinute;

    public String getInvalidMatchingCountMinute() {

        return invalidMatchingCountMinute;

    }

    public void setInvalidMatchingCountMinute(String invalidMatchingCountMinute) {

        this.invalidMatchingCountMinute = invalidMatchingCountMinute;

    }

}
