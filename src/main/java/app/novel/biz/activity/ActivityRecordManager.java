/*
 * A single lifecycle observer that records activities on create and drops them on destroy, while
 * separately tracking the one currently resumed. Lookups read the list from its newest end. List
 * and resumed access is synchronized on the instance, so queries from other threads see a
 * consistent state.
 */
package app.novel.biz.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created, the newest last. The
 * application registers it at start.
 */
public final class ActivityRecordManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityRecordManager INSTANCE = new ActivityRecordManager();

    private final List<Activity> activities = new ArrayList<>();
    /**
     * The activity between its resume and its pause, or null.
     */
    private Activity resumed;

    private ActivityRecordManager() {
    }

    public static ActivityRecordManager inst() {
        return INSTANCE;
    }

    /**
     * Returns the same object as inst.
     */
    public static ActivityRecordManager getInstance() {
        return INSTANCE;
    }

    /** The newest live activity that is not finishing, or null. */
    public synchronized Activity getTopActivity() {
        // Walks from the newest end, so a finishing top activity is passed over for the one below
        // it.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The activity in the foreground, or the newest live one while none is resumed. */
    public synchronized Activity getCurrentActivity() {
        // Between one activity's pause and the next one's resume, resumed is null, so this falls
        // back to the newest live activity.
        return resumed != null ? resumed : getTopActivity();
    }

    /** The activity {@code depth} places below the top (1 is the top), or null. */
    public synchronized Activity getActivity(int depth) {
        // Example: with three activities, depth 1 gives index 2, the newest; depth 3 gives index
        // 0; depth 0 or 4 falls outside and gives null. Finishing activities are counted.
        int index = activities.size() - depth;
        return index >= 0 && index < activities.size() ? activities.get(index) : null;
    }

    /** A finishing or destroyed activity is no longer a place to show anything. */
    public boolean isIgnored(Activity activity) {
        // Reads only the activity itself, so it takes no lock; a null activity counts as ignored.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True for an activity this manager does not hold. */
    public synchronized boolean isExcluded(Activity activity) {
        // A null activity and one already destroyed both count as excluded.
        return !activities.contains(activity);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // The newest resume wins; a pause clears it only when the paused activity is still the one
        // recorded.
        resumed = activity;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Clearing here means a destroyed activity is never returned by getCurrentActivity, even
        // if its pause left it recorded.
        if (resumed == activity) {
            resumed = null;
        }
    }
}
