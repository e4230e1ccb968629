/*
 * Tells whether the app is marked debuggable.
 */
package common.infra.env.app.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app runs as a debug build. */
public final class DebugChecker {
    private DebugChecker() {
    }

    public static boolean isDebugMode(Context context) {
        // A null context gives false; otherwise the FLAG_DEBUGGABLE bit of the application flags
        // decides.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
