// Stand-in for the performance monitor SDK (APM, not served): tells the listener; it has none here.
package core.platform.apm;

public final class InitNotifyTask implements Runnable {
    private final ApmListener listener;

    public InitNotifyTask(ApmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
