/*
 * Records each launch point once in a concurrent set and logs its first start.
 */
package shared.core.biz.launch.task;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the launch task batch of a launch point, once per point. The tree names no task of any
 * batch, so a start only marks its launch point as reached.
 */
public final class TaskHelper {
    public static final TaskHelper INSTANCE = new TaskHelper();

    /** The launch points whose batch has started. */
    public final Set<String> started = ConcurrentHashMap.newKeySet();

    private TaskHelper() {
    }

    public void start(String from) {
        // add returns false for a point already in the set, so repeated or concurrent starts of
        // the same point log only once. For example, start("home") twice logs one line.
        if (started.add(from)) {
            Log.i("TaskHelper", "start task batch " + from);
        }
    }
}
