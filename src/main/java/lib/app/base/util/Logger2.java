/*
 * Writes app messages to the platform log at debug, info, warn and error level.
 */
package lib.app.base.util;

import android.util.Log;

/** Log lines of the app. */
public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into "null", so the log call never gets a null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        Log.w(tag, String.valueOf(msg), throwable);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
