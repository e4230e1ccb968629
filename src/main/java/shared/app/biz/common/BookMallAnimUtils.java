/*
 * Static helpers for the treasure box page. One wraps the initial flag in a new f0.a.a, and the
 * other passes a benefit request to the task service with only the task id and the callback.
 */
package shared.app.biz.common;

import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import org.json.JSONObject;

/** Helpers of the treasure box page. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static f0.a.a createLoadingState(boolean initial) {
        return new f0.a.a(initial);
    }

    /**
     * Asks the benefit service for the treasure box's reward. Called in the Kotlin default-argument
     * form: defaults bit 4 leaves extra at its default (none); auto and marker are not used.
     */
    public static void requestBenefit(ILuckyCatLiteService.TaskApi service, Long taskId, JSONObject extra, boolean auto,
            ILuckyCatLiteService.TaskRewardCallback callback, int defaults, Object marker) {
        service.request(taskId, callback);
    }
}
