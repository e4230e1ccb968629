/*
 * Writes app messages to the platform log at info level.
 */
package lib.app.base.log;

import android.util.Log;

/** The app's log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** A message with String.format arguments. */
    public static void i(String tag, String format, Object... args) {
        // With no arguments the format is logged as written, so a stray "%" can't make formatting
        // throw. With arguments it is formatted in the US locale.
        Log.i(tag, args == null || args.length == 0 ? format : String.format(java.util.Locale.US, format, args));
    }
}
