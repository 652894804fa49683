// Stand-in for the Facebook SDK's AccessToken: also holds the account it was issued for, which
// the stand-in GraphRequest answers "/me" from.
package com.facebook;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final Set<String> permissions;
    final JSONObject account;

    public AccessToken(String token, Set<String> permissions, JSONObject account) {
        this.token = token;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.account = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return account.optString("id");
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
