/*
 * Each scene maps to a two-slot array: start time, then frame count. A self-reposting
 * Choreographer callback raises the count on each frame. Once the duration has passed it calls
 * finish, which removes the entry and reports frames per second.
 */
package lib.novel.biz.pages.bookmall.monitor;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Counts frames from a named start until the timeout and reports the frame rate. */
public final class FpsMonitor {
    public static final FpsMonitor INSTANCE = new FpsMonitor();

    private final Map<String, long[]> running = new LinkedHashMap<>();

    public synchronized void start(String scene, long durationMs) {
        final long[] state = {SystemClock.elapsedRealtime(), 0L};
        running.put(scene, state);
        final long end = state[0] + durationMs;
        // Choreographer.getInstance throws on a thread without a Looper. The entry is then
        // removed, so no half-started scene remains.
        try {
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    // The frame that ends the window is counted too.
                    state[1]++;
                    if (SystemClock.elapsedRealtime() < end) {
                        Choreographer.getInstance().postFrameCallback(this);
                    } else {
                        finish(scene);
                    }
                }
            });
        } catch (RuntimeException e) {
            running.remove(scene);
        }
    }

    synchronized void finish(String scene) {
        // A missing entry, already finished or removed, reports nothing.
        long[] state = running.remove(scene);
        if (state == null) {
            return;
        }
        // A floor of 1 ms avoids division by zero. Example: 120 frames over 2000 ms give 60 fps.
        long cost = Math.max(1L, SystemClock.elapsedRealtime() - state[0]);
        EventParams params = new EventParams();
        params.put("scene", scene);
        params.put("fps", state[1] * 1000f / cost);
        EventReporter.reportMetric("mall_fps", params);
    }

    /** Kotlin default-argument form: bit 2 defaults the extra, bit 4 the duration (2 s). */
    public static void startDefault(FpsMonitor monitor, String scene, Object extra, long durationMs, int mask) {
        // Example: mask 4 runs for 2000 ms whatever durationMs is, while mask 0 uses durationMs.
        monitor.start(scene, (mask & 4) != 0 ? 2000L : durationMs);
    }
}
