/*
 * Converts event parameters into a JSONObject and passes them to the app log's V3 event call.
 */
package app.core.common.report;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import org.json.JSONObject;

/** Reports an event with its parameters to the analytics service. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String event, Map<String, ?> args) {
        // A null map sends an empty JSON object, so the event is still reported.
        AppLogNewUtils.onEventV3(event, args != null ? new JSONObject(args) : new JSONObject());
    }
}
