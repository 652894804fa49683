// Stand-in for the AppLovin SDK: a plain stand-in with no ad network behind it.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        Log.d("AppLovinSdk", "Initialized for " + context.getPackageName());
    }
}
