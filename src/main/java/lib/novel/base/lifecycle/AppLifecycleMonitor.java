/*
 * Asks ActivityRecordManager for the top activity and reads its lifecycle state.
 */
package lib.novel.base.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.novel.biz.activity.ActivityRecordManager;

/** Whether the app is in the foreground: its newest page is resumed. */
public final class AppLifecycleMonitor {
    private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        Activity top = ActivityRecordManager.getInstance().getTopActivity();
        // No top activity, or one that is not a LifecycleOwner, counts as background, and so does
        // a page that is only started, not resumed.
        return top instanceof LifecycleOwner
                && ((LifecycleOwner) top).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
