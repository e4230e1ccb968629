/*
 * Thin static wrappers over android.util.Log for info and error lines.
 */
package common.base.lib.util;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

/** The log of the sliding book strip. */
public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, Object[] messages) {
        // The array prints as "[a, b]", and a null array as "null".
        Log.e(tag, Arrays.toString(messages));
    }

    public static void e(String tag, String format, Object[] args) {
        // Formatted with Locale.US, so decimals use a dot on every device.
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
