/*
 * Static switches for detailed logs and traces. Both start as false.
 */
package lib.base.core.config;

/** Switches of a debugging build: detailed logs and traces. Off in this build. */
public final class DebugConfig {
    public static boolean logEnabled;
    public static boolean traceEnabled;

    private DebugConfig() {
    }
}
