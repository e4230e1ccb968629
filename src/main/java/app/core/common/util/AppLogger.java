/*
 * Forwards info messages straight to android.util.Log with no filtering or formatting.
 */
package app.core.common.util;

import android.util.Log;

/** The app's log, written to the system log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
