/*
 * Tests the debuggable bit in the app's ApplicationInfo flags, so a build marked
 * android:debuggable="true" counts as debug mode.
 */
package core.common.env.app.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** A debug build is a debuggable one. */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
