/*
 * Sends the gold coin timer's show and click events through AppLogNewUtils.onEventV3. Both events
 * are built by params with the same four fields, so they differ only in name.
 */
package timerreport;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the reading reward timer being shown or clicked, with today's reading time. */
public final class TimerEventReporter {
    private TimerEventReporter() {
    }

    public static void reportShow(String contentType, String position, String taskType, long todaySeconds) {
        AppLogNewUtils.onEventV3("gold_coin_timer_show", params(contentType, position, taskType, todaySeconds));
    }

    public static void reportClick(String contentType, String position, String taskType, long todaySeconds) {
        AppLogNewUtils.onEventV3("gold_coin_timer_click", params(contentType, position, taskType, todaySeconds));
    }

    private static JSONObject params(String contentType, String position, String taskType, long todaySeconds) {
        JSONObject params = new JSONObject();
        try {
            // Android's put with a null value removes the key, so a null argument leaves its field
            // out of the event.
            params.put("content_type", contentType);
            params.put("position", position);
            params.put("task_type", taskType);
            params.put("read_time", todaySeconds);
        } catch (JSONException ignored) {
        }
        // A failed put drops that field and the ones after it, but the event is still sent.
        return params;
    }
}
