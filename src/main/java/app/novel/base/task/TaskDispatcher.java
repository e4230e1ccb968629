/*
 * One shared dispatcher, created on first use through the Holder class, runs tasks in submission
 * order on a single background thread.
 */
package app.novel.base.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs named background tasks one at a time. */
public final class TaskDispatcher {
    public static final class Holder {
        public static final TaskDispatcher DEFAULT = new TaskDispatcher();

        private Holder() {
        }
    }

    /**
     * A daemon thread does not keep the JVM alive; every task runs on this one thread named
     * mall-task.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mall-task");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(String name, Runnable task) {
        // A task that throws ends its thread, and the single-thread executor starts a new one for
        // the next task.
        executor.execute(task);
    }
}
