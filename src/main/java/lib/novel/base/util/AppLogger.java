/*
 * Wraps android.util.Log with printf-style methods: each level formats its message through format
 * and logs it under the given tag. The one-argument methods log under the class's own tag instead.
 * The short names and the other aliases only forward to the full-named methods, so all formatting
 * goes through one place.
 */
package lib.novel.base.util;

import android.util.Log;

import java.util.Locale;

/** The app's log. */
public final class AppLogger {
    public static final String TAG = "AppLogger";
    private AppLogger() {
    }

    public static void verbose(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    /**
     * Logs at info level, the same as info.
     */
    public static void log(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void i(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        warn(tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        error(tag, format, args);
    }

    public static void e(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    /** A message without a tag of its own. */
    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Returns the pattern untouched when there is nothing to fill in, so a message with a literal
     * % and no args still logs, and a null pattern becomes "null". Locale.US keeps number
     * formatting the same on every device, so 1.5 never becomes 1,5. A pattern that doesn't match
     * its args throws a RuntimeException, and the raw pattern is logged instead.
     */
    static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
