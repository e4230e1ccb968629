// Stand-in for the push SDK (not served): its log.
package com.ss.android.pull.utils;

import android.util.Log;

public final class PullLogUtil {
    private PullLogUtil() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
