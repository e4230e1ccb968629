/*
 * Times one interval between start and stop on the elapsed-real-time clock, then merges the event
 * params with the extras and hands scene, duration and the merged map to the callback. setExtra
 * writes each key into both the extras map and the tracer's tags, which are kept apart after that.
 */
package app.novel.base.fps;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.novel.base.event.EventParams;

/** Measures one scroll of a list from start to stop and hands the result to its callback. */
public final class FpsMonitor {
    /** Gets the measured scroll: its duration and extras. */
    public interface Callback {
        void onResult(String scene, long durationMs, Map<String, Object> extras);
    }

    /** The tags reported with a result. */
    public static final class Tracer {
        public final Map<String, Object> tags = new LinkedHashMap<>();

        /**
         * Removes a tag from the tracer only; the same key stays in extras and is still reported.
         */
        public void removeTag(String key) {
            tags.remove(key);
        }
    }

    public final String scene;
    public final EventParams params;
    public final Callback callback;
    public final Map<String, Object> extras = new LinkedHashMap<>();
    public final Tracer tracer = new Tracer();
    /**
     * 0 means not running; start sets it and stop resets it.
     */
    private long startTime;

    public FpsMonitor(String scene, EventParams params, Callback callback, boolean enabled, String tag) {
        this.scene = scene;
        this.params = params;
        this.callback = callback;
    }

    public void setExtra(String key, Object value) {
        extras.put(key, value);
        tracer.tags.put(key, value);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // A stop without a prior start, or a second stop, returns here without reporting.
        if (startTime == 0L) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        startTime = 0L;
        // With no callback the measurement is dropped, though the timer is already reset.
        if (callback != null) {
            // Extras are added after the params, so on a shared key the extra wins. Example:
            // params {a=1} and extras {a=2, b=3} give {a=2, b=3}.
            Map<String, Object> result = new LinkedHashMap<>(params.paramMap);
            result.putAll(extras);
            callback.onResult(scene, duration, result);
        }
    }
}
