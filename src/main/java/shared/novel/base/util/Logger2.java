/*
 * Forwards info and error messages unchanged to the Android log under the caller's tag.
 */
package shared.novel.base.util;

import android.util.Log;

/** The log of the cold start pages. */
public final class Logger2 {
    private Logger2() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
