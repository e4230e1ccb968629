/*
 * A static pass-through to Log.i that keeps no state.
 */
package platform.novel.base.util;

import android.util.Log;

/** The app's log, written to the system log. */
public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
