// Stand-in for Adjust's LogLevel: the least severe message the SDK writes to logcat.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
