// Stand-in for the Facebook SDK's LoginManager: starts the stand-in FacebookActivity for a result
// and turns the account that result carries into the access token and profile.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {

    /** The request code the login screen is started with. */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private static final LoginManager instance = new LoginManager();

    private Set<String> pendingPermissions = new HashSet<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        pendingPermissions = new HashSet<>(permissions);
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        return onLoginResult(resultCode, data, callback);
                    }
                });
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ERROR);
        if (error != null) {
            callback.onError(new FacebookException(error));
            return true;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return true;
        }
        String id = data.getStringExtra(FacebookActivity.EXTRA_ID);
        if (id == null) {
            callback.onError(new FacebookException("The login result carries no account"));
            return true;
        }
        String firstName = data.getStringExtra(FacebookActivity.EXTRA_FIRST_NAME);
        String lastName = data.getStringExtra(FacebookActivity.EXTRA_LAST_NAME);
        JSONObject account = new JSONObject();
        try {
            account.put("id", id);
            account.putOpt("email", data.getStringExtra(FacebookActivity.EXTRA_EMAIL));
            account.putOpt("first_name", firstName);
            account.putOpt("last_name", lastName);
            account.put("name", ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim());
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return true;
        }
        String token = data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
        if (token == null) {
            byte[] random = new byte[48];
            new SecureRandom().nextBytes(random);
            token = "EAA" + Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        String pictureUrl = data.getStringExtra(FacebookActivity.EXTRA_PICTURE_URL);
        // Every permission asked for counts as granted, whereas Facebook lets the person decline
        // some and the token lists only those granted.
        AccessToken accessToken = new AccessToken(token, pendingPermissions, account);
        // The token and profile stay only in memory, whereas the Facebook SDK keeps them across
        // app restarts.
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(id,
                pictureUrl != null ? pictureUrl : "https://graph.facebook.com/" + id + "/picture"));
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
