/*
 * Gives app code one shared queue that posts tasks to the main thread's looper.
 */
package shared.app.base.task;

import android.os.Handler;
import android.os.Looper;

/** Runs the app's view work on the main thread. */
public final class TaskScheduler {
    public static final TaskConfig config = new TaskConfig();

    public final TaskQueue taskQueue = new TaskQueue();

    /**
     * Holds the single scheduler, which is created when Holder is first used.
     */
    public static final class Holder {
        public static final TaskScheduler instance = new TaskScheduler();
    }

    /** The queue of the main thread. */
    public static final class TaskQueue {
        private final Handler main = new Handler(Looper.getMainLooper());

        public void addTask(Runnable task) {
            // post queues the task behind the work already waiting on the main looper, even when
            // it is called from the main thread.
            main.post(task);
        }
    }
}
