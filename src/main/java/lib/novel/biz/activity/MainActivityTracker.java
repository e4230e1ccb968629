/*
 * Searches the activities that ActivityRecordManager returns by depth, starting at 1, and returns
 * the first one that is a MainFragmentActivity. The single instance keeps no state of its own.
 */
package lib.novel.biz.activity;

import android.app.Activity;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import app.novel.biz.activity.ActivityRecordManager;

/** Finds the live main page among the activities that {@link ActivityRecordManager} keeps. */
public final class MainActivityTracker {
    private static final MainActivityTracker INSTANCE = new MainActivityTracker();

    public static MainActivityTracker getInstance() {
        return INSTANCE;
    }

    /** The newest live main page, or null. */
    public MainFragmentActivity getMainActivity() {
        ActivityRecordManager records = ActivityRecordManager.inst();
        for (int depth = 1; ; depth++) {
            Activity activity = records.getActivity(depth);
            // A null entry ends the search, so the loop stops at the first empty depth even if a
            // main page lies deeper.
            if (activity == null) {
                return null;
            }
            if (activity instanceof MainFragmentActivity) {
                return (MainFragmentActivity) activity;
            }
        }
    }
}
