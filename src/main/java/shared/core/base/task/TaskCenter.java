/*
 * Wraps a Handler bound to a looper; Companion.defaultCenter posts to the main looper.
 */
package shared.core.base.task;

import android.os.Handler;
import android.os.Looper;

/** A named queue of the app's work; the default center runs its tasks on the main thread. */
public final class TaskCenter {
    private final Handler handler;

    private TaskCenter(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Runs the task after the current work of the center's thread. */
    public void post(String name, Runnable task) {
        // The task is queued and runs later, never inline, even when post is called on the
        // center's own thread.
        handler.post(task);
    }

    public static final class Companion {
        public static final TaskCenter defaultCenter = new TaskCenter(Looper.getMainLooper());

        private Companion() {
        }
    }
}
