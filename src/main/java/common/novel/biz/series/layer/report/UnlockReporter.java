/*
 * Sends a series_unlock_result event with the series id, the episode's position in the list, its
 * episode number, and whether the unlock succeeded.
 */
package common.novel.biz.series.layer.report;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports the outcome of unlocking an episode. */
public final class UnlockReporter {
    public static final UnlockReporter INSTANCE = new UnlockReporter();
    public static final int UNLOCK_SUCCESS = 0;
    public static final int UNLOCK_FAIL = 1;

    private UnlockReporter() {
    }

    public void reportUnlock(String seriesId, int order, int episodeIndex, int result) {
        EventParams params = new EventParams();
        params.put("series_id", seriesId);
        params.put("order", order);
        params.put("episode", episodeIndex);
        // Only UNLOCK_SUCCESS becomes "success"; UNLOCK_FAIL and any other code are reported as
        // "fail".
        params.put("result", result == UNLOCK_SUCCESS ? "success" : "fail");
        EventReporter.report("series_unlock_result", params);
    }
}
