/*
 * Answers true exactly when the app's debuggable flag bit is set, so a build without that flag
 * always gets false.
 */
package shared.sdk.env.boe.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Only a debuggable build may send its requests to a test environment. */
public final class BoeChecker {
    private BoeChecker() {
    }

    public static boolean isBoe(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
