/*
 * Exposes one eager instance whose getCurrentActivity asks ActivityRecordManager again on every
 * call and keeps no activity reference of its own.
 */
package shared.novel.business.activity;

import android.app.Activity;

import app.novel.biz.activity.ActivityRecordManager;

/** The foreground activity as the widget guide asks for it; {@link ActivityRecordManager} keeps it. */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityRecordManager.inst().getCurrentActivity();
    }
}
