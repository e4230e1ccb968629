/*
 * info and debug pass the tag and message unchanged to android.util.Log, with no formatting and no
 * state.
 */
package platform.common.base.util;

import android.util.Log;

/** The app's log, written to the system log. */
public final class LogWrapper {
    private LogWrapper() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
