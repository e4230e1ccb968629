// Stand-in for the push SDK (not served): runs work off the caller's thread.
package com.ss.android.message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnrOptManager {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AnrOptManager() {
    }

    public static void postRunnable(Runnable task) {
        EXECUTOR.execute(task);
    }
}
