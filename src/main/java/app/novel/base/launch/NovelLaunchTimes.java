/*
 * Public mutable statics for launch timing; finishLaunch stamps the end only on its first call.
 */
package app.novel.base.launch;

import android.app.Activity;
import android.os.SystemClock;

/** When the novel tab first showed, and when the launch ended. */
public final class NovelLaunchTimes {
    public static long novelFirstPageShowTime;
    public static long launchFinishTime;
    public static boolean launchFailed;

    private NovelLaunchTimes() {
    }

    /** Ends the launch once; a failure is recorded with it. */
    public static void finishLaunch(Activity activity, boolean failed) {
        // Zero marks not finished; after the first call, later calls change neither the time nor
        // the failure flag.
        if (launchFinishTime != 0L) {
            return;
        }
        // elapsedRealtime counts from boot, so compare it only with values from the same clock.
        launchFinishTime = SystemClock.elapsedRealtime();
        launchFailed = failed;
    }
}
