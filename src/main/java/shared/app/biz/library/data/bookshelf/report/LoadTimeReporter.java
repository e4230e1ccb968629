/*
 * Sends one analytics event, read_history_load_time, with the given milliseconds under the key
 * duration.
 */
package shared.app.biz.library.data.bookshelf.report;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how long the library's lists took to load. */
public final class LoadTimeReporter {
    private LoadTimeReporter() {
    }

    public static void reportHistoryLoadTime(long durationMs) {
        JSONObject params = new JSONObject();
        // The checked exception has to be caught. With a literal key and a long value put does not
        // throw, and the event is sent either way.
        try {
            params.put("duration", durationMs);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("read_history_load_time", params);
    }
}
