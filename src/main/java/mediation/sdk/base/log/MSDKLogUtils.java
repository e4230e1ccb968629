/*
 * Static pass-throughs to android.util.Log at debug, info and error level. The tag and message go
 * through unchanged, and nothing is kept.
 */
package mediation.sdk.base.log;

import android.util.Log;

/** Log lines of the ad adapters. */
public final class MSDKLogUtils {
    private MSDKLogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
