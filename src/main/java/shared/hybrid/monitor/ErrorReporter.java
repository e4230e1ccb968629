/*
 * Sends a message as the hybrid_error analytics event, with one message field.
 */
package shared.hybrid.monitor;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports an error of the hybrid (page) layer to the analytics log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        JSONObject params = new JSONObject();
        // A null message leaves the field out, because JSONObject.put with a null value removes
        // the key. The event is sent either way.
        try {
            params.put("message", message);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("hybrid_error", params);
    }
}
