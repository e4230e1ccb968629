/*
 * Forwards tag and message to the system log: info through Log.i, error through Log.e.
 */
package core.app.base.util;

import android.util.Log;

/** The app's log, written to the system log. */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
