/*
 * Sends a reader_time_spent event with the book id and the milliseconds just read. Ticks that add
 * no reading time are skipped, and no state is kept.
 */
package timinglistener;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the time spent reading ("ts") with each count of read time. */
public final class TsTimingListener implements TimingListener {
    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        // A zero or negative delta sends nothing.
        if (deltaMillis <= 0) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("book_id", bookId);
            params.put("duration", deltaMillis);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("reader_time_spent", params);
    }

    @Override
    public void release() {
    }
}
