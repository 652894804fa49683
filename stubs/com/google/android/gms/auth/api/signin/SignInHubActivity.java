// Stand-in for Google's sign-in screen: a plain page naming what the app asks for. The host
// answers it with a result Intent carrying these extras (getSignedInAccountFromIntent reads them).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

public class SignInHubActivity extends Activity {

    /** Result extras: the account's id (required for a sign-in), email, name, id token, photo URL. */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    /** Result extra: status code, 0 = success; no extra and no id (or no Intent) = cancelled. */
    public static final String EXTRA_STATUS = "status";
    /** Status codes of Google Sign-In (GoogleSignInStatusCodes). */
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    /** Extra of the starting Intent: what the app asked the account to share. */
    static final String EXTRA_REQUESTED = "requested";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> requested = getIntent().getStringArrayListExtra(EXTRA_REQUESTED);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setText("Sign in with Google\n\nThe app asks for: "
                + (requested == null ? "" : TextUtils.join(", ", requested)));
        setContentView(text);
    }
}
