// Stand-in for the APM SDK's page instrumentation (com.bytedance.apm, not served): the app marks the
// start and end of its lifecycle methods; there is no performance monitor here, so it records nothing.
package com.bytedance.apm.agent.v2.instrumentation;

public final class ActivityAgent {
    private ActivityAgent() {
    }

    public static void onTrace(String className, String methodName, boolean isStart) {
    }
}
