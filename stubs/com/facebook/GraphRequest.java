// Stand-in for the Facebook SDK's GraphRequest: answers "/me" with the requested fields of the
// account that the access token was issued for (email only with the "email" permission).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private static final String TAG = "GraphRequest";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = execute();
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null || accessToken.account == null) {
            Log.e(TAG, "An active access token must be used to query information about the current user.");
            // A failed request gives only a null object, unlike the Facebook SDK, whose
            // GraphResponse also carries the error.
            return new GraphResponse(null);
        }
        String fields = parameters.getString("fields", "id,name");
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.equals("email") && !accessToken.getPermissions().contains("email")) {
                    continue;
                }
                // A field the stored account lacks is left out, even one such as picture that the
                // Graph API would answer.
                if (accessToken.account.has(field)) {
                    answer.put(field, accessToken.account.get(field));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Graph request failed", e);
            return new GraphResponse(null);
        }
        return new GraphResponse(answer);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
