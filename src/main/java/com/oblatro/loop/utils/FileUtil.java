package com.oblatro.loop.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    private static final String RTM_LOG_FILE = "agora-rtm.log";

    /** The log file of the RTC and RTM engines, in the app's own files directory. */
    public static String rtmLogFile(Context context) {
        return new File(context.getFilesDir(), RTM_LOG_FILE).getAbsolutePath();
    }
}
