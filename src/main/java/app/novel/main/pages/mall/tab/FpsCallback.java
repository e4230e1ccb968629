/*
 * A stateless shared callback that turns each scroll measurement into one reported event. The
 * extras become parameters, and the measured duration is added.
 */
package app.novel.main.pages.mall.tab;

import java.util.Map;

import lib.novel.base.report.EventReporter;
import app.novel.base.fps.FpsMonitor;
import lib.novel.base.event.EventParams;

/** Reports each measured scroll of a mall tab. */
public final class FpsCallback implements FpsMonitor.Callback {
    public static final FpsCallback INSTANCE = new FpsCallback();

    @Override
    public void onResult(String scene, long durationMs, Map<String, Object> extras) {
        EventParams params = new EventParams();
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        // Put after the copy, so a duration key in extras is overwritten. extras must be non-null,
        // since it is iterated directly.
        params.put("duration", durationMs);
        EventReporter.report("fizzo_book_mall_fps", params);
    }
}
