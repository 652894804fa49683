// Stand-in for ConnectyCube's user model (the fields the app reads and writes).
package com.connectycube.users.model;

import com.connectycube.core.helper.StringifyArrayList;

/**
 * Holds only id, login, password, full name, avatar, custom data and tags, unlike ConnectyCube's
 * user model, which also carries email and phone.
 */
public class ConnectycubeUser {
    private Integer id;
    private String login;
    private String password;
    private String fullName;
    private String avatar;
    private String customData;
    private StringifyArrayList<String> tags;

    public ConnectycubeUser() {
    }

    public ConnectycubeUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public StringifyArrayList<String> getTags() {
        return tags;
    }

    public void setTags(StringifyArrayList<String> tags) {
        this.tags = tags;
    }
}
