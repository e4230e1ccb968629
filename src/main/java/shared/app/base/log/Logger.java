/*
 * Writes info and error lines to the Android log, formatting the message only when arguments are
 * given.
 */
package shared.app.base.log;

import android.util.Log;

/** The app log; a message with arguments is a format string. */
public final class Logger {
    private Logger() {
    }

    private static String format(String message, Object... args) {
        // With no arguments the message is passed through as it is, so a literal % in it is not
        // read as a format.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void i(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void e(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }
}
