// Stand-in for the performance monitor SDK (APM, not served): starts the monitor from its start
// config; it collects and uploads nothing.
package core.platform.apm.start;

import com.bytedance.apm.internal.ApmDelegate;

public final class ApmStartTask implements Runnable {
    private final ApmDelegate delegate;

    public ApmStartTask(ApmDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
    }
}
