package com.oblatro.loop;

/**
 * Automatic-generated configuration file.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.oblatro.loop";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 82;

    public static final String VERSION_NAME = "4.3.2";
}
