/*
 * Runs work on a shared pool of background threads.
 */
package lib.app.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background threads. */
public final class ThreadUtils {
    /**
     * The cached pool makes threads as they are needed and reuses idle ones. Daemon threads don't
     * keep the process alive.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "app-background");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
