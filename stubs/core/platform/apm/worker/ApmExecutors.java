// Stand-in for the performance monitor SDK (APM, not served): its worker thread.
package core.platform.apm.worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApmExecutors {
    private static final ApmExecutors INSTANCE = new ApmExecutors();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ApmExecutors() {
    }

    public static ApmExecutors getInstance() {
        return INSTANCE;
    }
}
