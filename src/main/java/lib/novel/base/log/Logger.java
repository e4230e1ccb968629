/*
 * A thin layer over android.util.Log: every method ends in Log.d, i, w or e, with either the
 * caller's tag or the fixed tag Logger. Formatted messages go through format, which calls
 * String.format in the US locale only when there are arguments, so a message with a stray percent
 * sign and no arguments is logged as written. The short names i, d, w and e are aliases, and log
 * writes at info level.
 */
package lib.novel.base.log;

import android.util.Log;

import java.util.Locale;

/** The app's log: a tag, and a message with optional String.format arguments. */
public final class Logger {
    private static final String TAG = "Logger";
    /**
     * DEFAULT_TAG lets callers log under the same tag the untagged methods use.
     */
    public static final String DEFAULT_TAG = TAG;
    private Logger() {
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

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void i(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        error(tag, format, args);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void w(String tag, String format, Object... args) {
        warn(tag, format, args);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void log(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    /** A message without a tag of its own. */
    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        info(message);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        debug(message);
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        warn(message);
    }

    public static void error(String message) {
        e(message);
    }

    public static void infoFormat(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void errorFormat(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void debugFormat(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    static String format(String format, Object... args) {
        // With no arguments the text is not parsed at all, so "100%" logs as 100%; a null format
        // logs as "null".
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            // Locale.US keeps ASCII digits and a dot decimal point whatever the device locale, so
            // %.1f of 2.5 gives 2.5, not 2,5.
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // A bad pattern or argument type logs the raw format instead of throwing, as with %d
            // given a String.
            return format;
        }
    }
}
