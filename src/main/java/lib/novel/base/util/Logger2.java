/*
 * Static passthroughs to android.util.Log at info and error level, using the caller's tag, without
 * formatting.
 */
package lib.novel.base.util;

import android.util.Log;

/** The log of the launch and user growth code. */
public final class Logger2 {
    private Logger2() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
