/*
 * Tells whether the app was built debuggable.
 */
package lib.common.dev.env.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app is a debuggable build. */
public final class DebugHelper {
    private DebugHelper() {
    }

    public static boolean isDebugBuild(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
