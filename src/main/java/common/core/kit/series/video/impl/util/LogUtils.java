/*
 * Logging helper of the video kit. log builds a message from an argument array and maps a LogLevel
 * name to an android.util.Log priority, and print writes a debug line.
 */
package common.core.kit.series.video.impl.util;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

import common.core.kit.series.video.api.model.LogLevel;

/** The video kit's log: a level name, a tag and a format with its arguments. */
public final class LogUtils {
    private LogUtils() {
    }

    /** args[0] is the format, the rest its arguments. */
    public static void log(String level, String tag, Object[] args) {
        // Null or empty args log nothing.
        if (args == null || args.length == 0) {
            return;
        }
        // A single element is logged as is, so a lone string containing % is not parsed; ["id=%d",
        // 7] gives "id=7", and arguments that do not fit the format make String.format throw.
        String message = args.length == 1 ? String.valueOf(args[0])
                : String.format(Locale.ROOT, String.valueOf(args[0]), Arrays.copyOfRange(args, 1, args.length));
        int priority;
        // The level must be an exact constant name such as "INFO"; any other name throws
        // IllegalArgumentException, and null throws NullPointerException.
        switch (LogLevel.valueOf(level)) {
            case VERBOSE:
                priority = Log.VERBOSE;
                break;
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            // ERROR, the only constant left, lands here.
            default:
                priority = Log.ERROR;
        }
        Log.println(priority, tag, message);
    }

    public static void print(String tag, String message) {
        Log.d(tag, message);
    }
}
