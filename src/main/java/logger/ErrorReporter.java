/*
 * report logs at error level under a fixed prefix plus adnName, with the throwable's stack trace
 * attached.
 */
package logger;

import android.util.Log;

/** Records an ad network's unexpected exception (in the device log). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String adnName, Throwable throwable) {
        Log.e("TTMediationSDK_" + adnName, "adapter exception", throwable);
    }
}
