/*
 * Runs tasks in the order they are submitted on one shared daemon thread, so they never overlap.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for the monitor's work, so it never runs on the thread that calls it. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * A single-thread executor: a task waits while an earlier one runs, so one long task delays
     * all later ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "monitor-task");
        // As a daemon, this thread does not keep the JVM alive; queued tasks may never run if the
        // process exits.
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
