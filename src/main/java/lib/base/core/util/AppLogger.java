/*
 * Writes app messages to the platform log at debug, info and error level.
 */
package lib.base.core.util;

import android.util.Log;

/** The app log; debugFormat takes a format string and its arguments. */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void debugFormat(String format, Object... args) {
        // Always formats, even with no arguments, so a lone "%" in the format throws. The tag is
        // always "AppLogger".
        Log.d(TAG, String.format(format, args));
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
