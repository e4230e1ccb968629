package lib.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared background executors. */
public final class AppExecutors {
    /**
     * Cached pool: idle threads are reused, and new ones are made on demand with no upper bound;
     * daemon threads do not keep the JVM alive.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-io");
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutors() {
    }

    /**
     * Handed out as a plain Executor, so callers see only execute().
     */
    public static Executor getIoExecutor() {
        return IO;
    }
}
