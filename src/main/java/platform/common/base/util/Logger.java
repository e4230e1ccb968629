/*
 * Binds one tag at construction. info formats with String.format in the default locale only when
 * arguments are given, so a plain message containing % is logged as it is.
 */
package platform.common.base.util;

import android.util.Log;

/** A log with a fixed tag whose messages take format arguments. */
public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
