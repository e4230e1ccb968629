/*
 * Thin wrappers over android.util.Log: e writes at info level and c at error level.
 */
package h.i.a.e;

import android.util.Log;

/** Log lines of the hub ad SDK: e for progress, c for failures. */
public final class a {
    private a() {
    }

    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }
}
