/*
 * Holds one shared TaskManager, reached through Companion.getInstance(), whose ExecutorService
 * posts every task to a Handler on the main looper. Tasks therefore run on the main thread one at
 * a time, in the order they were posted. submit() from AbstractExecutorService wraps a task in a
 * future and then goes through execute().
 */
package common.novel.base.task;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** The app's task queue: tasks submitted to its executor run one by one on the main thread. */
public final class TaskManager {
    public static final Companion Companion = new Companion();
    private static final TaskManager INSTANCE = new TaskManager();

    public final ExecutorService executor = new MainThreadExecutor();

    public static final class Companion {
        private Companion() {
        }

        public TaskManager getInstance() {
            return INSTANCE;
        }
    }

    /** Posts each task to the main looper; it never shuts down. */
    private static final class MainThreadExecutor extends AbstractExecutorService {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Returns at once, and the task runs on a later pass of the main loop, even when
            // execute() is called from the main thread itself.
            handler.post(command);
        }

        /**
         * The lifecycle methods do nothing: the executor keeps accepting tasks, and shutdownNow()
         * returns no pending tasks because posted ones stay in the looper's queue.
         */
        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
