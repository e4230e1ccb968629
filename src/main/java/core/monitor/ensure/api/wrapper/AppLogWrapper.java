/*
 * Logs the throwable at error level under the tag "Ensure", with its message and full stack trace,
 * and does not rethrow it.
 */
package core.monitor.ensure.api.wrapper;

import android.util.Log;

/** Reports states the code expects never to reach: logged as errors with their stack. */
public final class AppLogWrapper {
    private AppLogWrapper() {
    }

    public static void ensureNotReachHere(Throwable throwable) {
        Log.e("Ensure", "not reach here: " + throwable.getMessage(), throwable);
    }
}
