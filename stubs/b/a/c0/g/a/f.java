/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the executor of its background inflations. */
package b.a.c0.g.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "and-inflater");
        thread.setDaemon(true);
        return thread;
    });

    private f() {
    }

    public static ExecutorService c() {
        return EXECUTOR;
    }
}
