// Stand-in for Adjust (SDK v4, attribution): a plain stand-in that sends nothing. It checks the
// config and events as the SDK does, counts sessions, skips events with an order id already
// tracked, keeps the push token in the app's shared preferences and logs (tag "Adjust").
package com.adjust.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Adjust {

    private static final String TAG = "Adjust";
    private static final long SESSION_INTERVAL_MS = 30 * 60 * 1000L;

    private static AdjustConfig config;
    private static final Set<String> trackedOrderIds = new HashSet<>();
    private static int sessionCount;
    private static long pausedAt = -1;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config != null) {
            log(LogLevel.ERROR, "Adjust already initialized");
            return;
        }
        if (adjustConfig.appToken == null || adjustConfig.appToken.isEmpty()) {
            Log.e(TAG, "Malformed App Token '" + adjustConfig.appToken + "', AdjustConfig not initialized correctly");
            return;
        }
        if (!AdjustConfig.ENVIRONMENT_PRODUCTION.equals(adjustConfig.environment)
                && !AdjustConfig.ENVIRONMENT_SANDBOX.equals(adjustConfig.environment)) {
            Log.e(TAG, "Unknown environment '" + adjustConfig.environment + "', AdjustConfig not initialized correctly");
            return;
        }
        config = adjustConfig;
        log(LogLevel.INFO, "Started for " + config.context.getPackageName() + " in " + config.environment);
    }

    /**
     * This counts sessions even before a successful onCreate, whereas the SDK ignores onResume and
     * onPause with an error log until it is initialized.
     */
    public static synchronized void onResume() {
        long now = SystemClock.elapsedRealtime();
        if (pausedAt < 0 || now - pausedAt > SESSION_INTERVAL_MS) {
            sessionCount++;
            log(LogLevel.INFO, "Session " + sessionCount + " started");
        }
        pausedAt = -1;
    }

    public static synchronized void onPause() {
        pausedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "Adjust not initialized correctly, event dropped");
            return;
        }
        if (event.eventToken == null || event.eventToken.isEmpty()) {
            log(LogLevel.ERROR, "Malformed Event Token '" + event.eventToken + "', event dropped");
            return;
        }
        if (event.orderId != null && !trackedOrderIds.add(event.orderId)) {
            log(LogLevel.INFO, "Skipping duplicated order ID '" + event.orderId + "'");
            return;
        }
        log(LogLevel.INFO, "Event tracked: " + event.eventToken
                + (event.revenue != null ? " revenue " + event.revenue + " " + event.currency : "")
                + " " + event.callbackParameters);
    }

    public static void setPushToken(String token, Context context) {
        context.getSharedPreferences("adjust_preferences", 0).edit().putString("push_token", token).apply();
        log(LogLevel.DEBUG, "Push token set");
    }

    static void log(LogLevel level, String message) {
        LogLevel threshold = config != null ? config.logLevel : LogLevel.INFO;
        if (level.priority >= threshold.priority) {
            Log.println(level.priority, TAG, message);
        }
    }
}
