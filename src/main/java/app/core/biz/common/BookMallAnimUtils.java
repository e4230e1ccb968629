/*
 * Builds a BooleanState with a start value, and starts a task reward request on the task service.
 */
package app.core.biz.common;

import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import org.json.JSONObject;

import lib.state.BooleanState;

/** Helpers of the reward pages. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static BooleanState createBooleanState(boolean initial) {
        return new BooleanState(initial);
    }

    /**
     * Asks the task service for the task's reward. Called in the Kotlin default-argument form:
     * defaults bit 4 leaves extra at its default (none); auto and marker are not used.
     */
    public static void launchRequest(ILuckyCatLiteService.TaskApi api, Long taskId, JSONObject extra, boolean auto,
            ILuckyCatLiteService.TaskRewardCallback callback, int defaults, Object marker) {
        // Only taskId and callback reach the request; extra, auto, defaults and marker are dropped
        // whatever they hold.
        api.request(taskId, callback);
    }
}
