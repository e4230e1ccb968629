/*
 * Collects the values that page stage events are reported with. onLoadStart stamps the start time
 * and writes the url and load type into the shared pageParams object. buildParams later copies any
 * given parameters and adds the time elapsed since that stamp, so onLoadStart must run first for a
 * duration to appear.
 */
package shared.app.novel.page.webview.event;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** The parameters the web page's stage events are reported with: its url and how long it has been loading. */
public final class CommonPageHookEvent {
    public final JSONObject pageParams = new JSONObject();
    private long loadStartTime;

    public void onLoadStart(String url, LoadType type) {
        // elapsedRealtime counts from boot, including sleep, so changes to the wall clock do not
        // skew the duration.
        loadStartTime = SystemClock.elapsedRealtime();
        try {
            pageParams.put("url", url);
            pageParams.put("load_type", type.name().toLowerCase());
        } catch (JSONException ignored) {
        }
    }

    /** A copy of the given parameters with the time since the load started. */
    public JSONObject buildParams(JSONObject params) {
        JSONObject result = new JSONObject();
        try {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, params.get(key));
            }
            // Zero means onLoadStart never ran, so no duration is added. For example, a start at
            // 5000 ms and a call at 5750 ms give a duration of 750.
            if (loadStartTime > 0) {
                result.put("duration", SystemClock.elapsedRealtime() - loadStartTime);
            }
        } catch (JSONException ignored) {
        }
        return result;
    }
}
