/*
 * log always writes at warning level under one fixed tag, whoever the caller is.
 */
package logging;

import android.util.Log;

/** A hint for the host's developer about wrong use of an adapter. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String msg) {
        Log.w("TTMediationSDK", msg);
    }
}
