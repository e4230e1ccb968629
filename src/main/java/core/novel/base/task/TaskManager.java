/*
 * Holder keeps the single TaskManager, created when Holder is first touched, and its Handler posts
 * work to the main looper's queue.
 */
package core.novel.base.task;

import android.os.Handler;
import android.os.Looper;

/** The app's task queues; mainQueue runs its tasks on the main thread, after the current one. */
public final class TaskManager {
    public final Handler mainQueue = new Handler(Looper.getMainLooper());

    private TaskManager() {
    }

    public static final class Holder {
        public static final TaskManager INSTANCE = new TaskManager();

        private Holder() {
        }
    }
}
