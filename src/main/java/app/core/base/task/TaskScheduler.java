/*
 * A lazily created singleton whose executor posts each runnable to a Handler on the main looper.
 * Tasks therefore run on the main thread in posting order, each after the current message
 * finishes.
 */
package app.core.base.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the app's view tasks in order on the main thread, each after the current one. */
public final class TaskScheduler {
    public static final TaskConfig config = new TaskConfig(true);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Executor executor = MAIN::post;

    private TaskScheduler() {
    }

    public static final class Holder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();
    }

    public static TaskScheduler getDefault() {
        return Holder.INSTANCE;
    }
}
