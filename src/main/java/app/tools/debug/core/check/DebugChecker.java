/*
 * Reads the debuggable flag that the system keeps in the app's info; a null context counts as not
 * debuggable.
 */
package app.tools.debug.core.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app runs as a debuggable build. */
public final class DebugChecker {
    private DebugChecker() {
    }

    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
