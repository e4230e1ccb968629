// Stand-in for the performance monitor SDK (APM, not served): told when the monitor inits and starts.
package core.platform.apm;

public final class ApmListener {
    private ApmListener() {
    }

    public static final class Holder {
        public static final ApmListener INSTANCE = new ApmListener();

        private Holder() {
        }
    }
}
