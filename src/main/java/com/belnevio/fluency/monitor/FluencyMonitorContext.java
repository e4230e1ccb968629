/*
 * Turns a scroll's frame count and length into a dropped-frame share for the listener in its
 * options. Nothing is reported when the options are missing or off, or no listener is set.
 */
package com.belnevio.fluency.monitor;

import androidx.fragment.app.Fragment;

import lib.monitor.fluency.config.FluencyMonitorOptions;

/** Measures how smoothly a page's lists scroll, when its options turn the measuring on. */
public final class FluencyMonitorContext {
    /** Gets the share of frames dropped while a list scrolled. */
    public interface Listener {
        void onFluencyResult(String scene, float droppedRate);
    }

    public final Fragment owner;
    public final FluencyMonitorOptions options;

    public FluencyMonitorContext(Fragment owner, FluencyMonitorOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public boolean isEnabled() {
        return options != null && options.enabled;
    }

    /** Hands a measured scroll to the listener: frames seen against frames expected. */
    public void onScrollMeasured(String scene, long frames, long durationMs) {
        if (!isEnabled() || options.listener == null || durationMs <= 0L) {
            return;
        }
        // Both the interval and the result are clamped to at least 1, so nothing divides by zero:
        // 1000 ms at 16 ms gives 62 expected frames.
        long expected = Math.max(1L, durationMs / Math.max(1L, options.frameIntervalMs));
        // One minus seen over expected, floored at 0: 50 frames of 62 gives about 0.19, and more
        // frames than expected give 0.
        float dropped = Math.max(0f, 1f - frames / (float) expected);
        options.listener.onFluencyResult(scene, dropped);
    }
}
