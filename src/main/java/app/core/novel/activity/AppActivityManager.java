/*
 * Passes top-activity lookups through to the shared activity record manager behind a singleton,
 * and keeps no state of its own.
 */
package app.core.novel.activity;

import android.app.Activity;

import app.novel.biz.activity.ActivityRecordManager;

/** The live activities as the book mall asks for them; {@link ActivityRecordManager} keeps them. */
public final class AppActivityManager {
    private static final AppActivityManager INSTANCE = new AppActivityManager();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityRecordManager.inst().getTopActivity();
    }
}
