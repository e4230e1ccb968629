// Stand-in for the performance monitor SDK (APM, not served): how the launch is traced.
package core.platform.apm.trace;

public final class LaunchTraceConfig {
    public LaunchTraceConfig(boolean enable, boolean traceActivity, boolean traceFragment, long maxTime,
            boolean traceMethod, long threshold, boolean upload) {
    }
}
