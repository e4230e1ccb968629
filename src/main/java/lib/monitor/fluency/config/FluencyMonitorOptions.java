/*
 * Immutable value holder. Both constructors end in the three-field one; the longer one discards
 * everything except enabled, listener and the interval.
 */
package lib.monitor.fluency.config;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

/** Options of the fluency monitor: whether it runs, who gets results and the frame interval. */
public final class FluencyMonitorOptions {
    public final boolean enabled;
    public final FluencyMonitorContext.Listener listener;
    public final long frameIntervalMs;

    public FluencyMonitorOptions(boolean enabled, FluencyMonitorContext.Listener listener, long frameIntervalMs) {
        this.enabled = enabled;
        this.listener = listener;
        this.frameIntervalMs = frameIntervalMs;
    }

    /**
     * Kotlin default-argument form: the unused slots stand for options this build leaves at their
     * defaults; bit 16 of the mask defaults the frame interval to 16 ms.
     */
    public FluencyMonitorOptions(boolean enabled, FluencyMonitorContext.Listener listener, Object sceneName, Object reporter,
            long frameIntervalMs, Object extra1, Object extra2, Object extra3, boolean flag1, boolean flag2, int mask) {
        // Mask example: 16 (binary 10000) sets 16 ms whatever frameIntervalMs holds, while mask 0
        // keeps the passed value. Other bits are ignored, so enabled and listener are always taken
        // as passed, and the Object and flag arguments are dropped.
        this(enabled, listener, (mask & 16) != 0 ? 16L : frameIntervalMs);
    }
}
