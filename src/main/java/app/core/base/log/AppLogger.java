/*
 * Forwards debug messages straight to android.util.Log.d with the given tag.
 */
package app.core.base.log;

import android.util.Log;

/** The mall view model's log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
