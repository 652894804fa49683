// Stand-in for Firebase Crashlytics: keeps the user id that crash reports would carry; reports
// nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
        Log.d("FirebaseCrashlytics", "User id for crash reports: " + userId);
    }
}
