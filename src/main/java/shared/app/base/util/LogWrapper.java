/*
 * Routes the app's log calls to the Android log by level. Each method formats its message only
 * when arguments are given, and exception logs a throwable with its stack trace.
 */
package shared.app.base.util;

import android.util.Log;

/** The app's log, written to the system log; messages take format arguments when given. */
public final class LogWrapper {
    private LogWrapper() {
    }

    private static String text(String format, Object... args) {
        // With no arguments the text is used as it is, so a lone % does not make String.format
        // throw.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void verbose(String tag, String format, Object... args) {
        Log.v(tag, text(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, text(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, text(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, text(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, text(format, args));
    }

    public static void exception(String tag, String message, Throwable throwable) {
        // The message is not formatted here; the throwable is passed to Log.e so that its stack
        // trace is written.
        Log.e(tag, message, throwable);
    }
}
