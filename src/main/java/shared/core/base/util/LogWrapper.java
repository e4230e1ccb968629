/*
 * Thin static forwards to android.util.Log at the verbose, debug, info and error levels.
 */
package shared.core.base.util;

import android.util.Log;

/** Log lines of the app. */
public final class LogWrapper {
    private LogWrapper() {
    }

    public static void verbose(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
