/*
 * Static Android log helpers at info and debug level.
 */
package app.novel.base.util;

import android.util.Log;

/** Log lines with a tag; the message is a String.format pattern over the arguments. */
public final class Logger2 {
    private Logger2() {
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        // With no arguments the message is logged as is, so a lone % in it is not parsed; with
        // arguments String.format uses the default locale.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
