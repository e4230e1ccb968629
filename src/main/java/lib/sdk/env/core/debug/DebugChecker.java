/*
 * Forwards to the DebugChecker in app.tools.debug.core.check, written out in full because this
 * class has the same simple name.
 */
package lib.sdk.env.core.debug;

import android.content.Context;

/** Whether the app runs as a debuggable build. */
public final class DebugChecker {
    private DebugChecker() {
    }

    public static boolean isDebug(Context context) {
        return app.tools.debug.core.check.DebugChecker.isDebug(context);
    }
}
