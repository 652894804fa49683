// Stand-in for Facebook's login screen: a plain page naming the permissions asked for. The host
// answers it with a result Intent carrying these extras (LoginManager reads them).
package com.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

public class FacebookActivity extends Activity {

    /** Result extras (RESULT_OK): the account's id (required), email, first and last name. */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_LAST_NAME = "last_name";
    /** Optional result extras: the access token (else one is made) and the picture's address. */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_PICTURE_URL = "picture_url";
    /** Result extra: an error message, reported through onError. RESULT_CANCELED without it: onCancel. */
    public static final String EXTRA_ERROR = "error";
    /** Extra of the starting Intent: the permissions asked for. */
    public static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setText("Continue with Facebook\n\nThe app asks for: "
                + (permissions == null ? "" : TextUtils.join(", ", permissions)));
        setContentView(text);
    }
}
