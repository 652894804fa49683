/*
 * Gson-mapped matching result. It holds a type string, a nested MatchingUser that Gson builds from
 * the matchingUser JSON object, and separate hour and minute invalidMatchingCount values. Any
 * field whose key is absent stays null, including matchingUser.
 */
package com.oblatro.loop.models.matching;

import com.google.gson.annotations.SerializedName;

public class MatchingModel {

    public MatchingModel() {

    }

    @SerializedName("type")
    private String type;

    @SerializedName("matchingUser")
    private MatchingUser matchingUser;

    /**
     * Kept as strings rather than numbers, so any arithmetic or comparison needs parsing by the
     * reader; hours and minutes arrive under two separate keys.
     */
    @SerializedName("invalidMatchingCountHour")
    private String invalidMatchingCountHour;

    @SerializedName("invalidMatchingCountMinute")
    private String invalidMatchingCountMinute;

    public String getType() {

        return type;

    }

    public void setType(String type) {

        this.type = type;

    }

    public MatchingUser getMatchingUser() {

        return matchingUser;

    }

    public void setMatchingUser(MatchingUser matchingUser) {

        this.matchingUser = matchingUser;

    }

    public String getInvalidMatchingCountHour() {

        return invalidMatchingCountHour;

    }

    public void setInvalidMatchingCountHour(String invalidMatchingCountHour) {

        this.invalidMatchingCountHour = invalidMatchingCountHour;

    }

    public String getInvalidMatchingCountMinute() {

        return invalidMatchingCountMinute;

    }

    public void setInvalidMatchingCountMinute(String invalidMatchingCountMinute) {

        this.invalidMatchingCountMinute = invalidMatchingCountMinute;

    }
}
