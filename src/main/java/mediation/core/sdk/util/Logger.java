/*
 * Static pass-throughs to android.util.Log at four levels. Only e takes a throwable, and its stack
 * trace goes into the log.
 */
package mediation.core.sdk.util;

import android.util.Log;

/** Log lines of the ad adapters. */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
