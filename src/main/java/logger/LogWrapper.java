/*
 * debug and info pass the tag through unchanged and build the message with format, which falls
 * back instead of throwing.
 */
package logger;

import android.util.Log;

import java.util.Locale;

/** The app's log: a tag, and a message with optional String.format arguments. */
public final class LogWrapper {
    private LogWrapper() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        // Without arguments the text is logged as it is, so a stray % in a plain message is not
        // read as a pattern.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps numbers the same on every device. A bad pattern or a mismatched
            // argument, such as "%d" with "x", logs the raw pattern instead.
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
