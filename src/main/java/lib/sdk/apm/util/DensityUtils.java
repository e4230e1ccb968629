/*
 * Opens SharedPreferences by name in private or multi-process mode, and logs survived exceptions
 * with their stack trace at error level.
 */
package lib.sdk.apm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Preferences for the settings stores, and the report of an exception the start survives. */
public final class DensityUtils {
    private static final String TAG = "DensityUtils";

    private DensityUtils() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE: only this app's own uid can read and write the file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Preferences that other processes of the app also write. */
    @SuppressWarnings("deprecation")
    public static SharedPreferences getMultiProcessPreferences(Context context, String name) {
        // Multi-process mode makes the platform check the file on disk again each time these
        // preferences are fetched, even when already loaded, so another process's writes are seen
        // after the next fetch.
        return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    public static void reportException(Throwable throwable) {
        Log.e(TAG, "reported exception", throwable);
    }
}
