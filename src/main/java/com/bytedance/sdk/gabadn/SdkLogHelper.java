/*
 * Writes messages to the Android log under one tag, each prefixed with its source; log uses
 * warning level, info uses info level.
 */
package com.bytedance.sdk.gabadn;

import android.util.Log;

/** The GAB SDK's hints to the host developer, in the device log. */
public final class SdkLogHelper {
    private static final String TAG = "GAB-SDK";

    private SdkLogHelper() {
    }

    public static void log(String where, String msg) {
        Log.w(TAG, where + ": " + msg);
    }

    public static void info(String where, String msg) {
        Log.i(TAG, where + ": " + msg);
    }
}
