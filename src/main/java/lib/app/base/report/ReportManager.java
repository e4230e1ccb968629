/*
 * Sends an event with its parameters as JSON to the analytics log.
 */
package lib.app.base.report;

import com.ss.android.common.lib.AppLogNewUtils;

import lib.novel.base.event.EventParams;
/** Reports an event with its parameters to the analytics log. */
public final class ReportManager {
    private ReportManager() {
    }

    public static void onEvent(String event, EventParams params) {
        // Null params send no JSON at all, not an empty object.
        AppLogNewUtils.onEventV3(event, params != null ? params.toJson() : null);
    }

    /**
     * Only passes the call on to onEvent.
     */
    public static void report(String event, EventParams params) {
        onEvent(event, params);
    }
}
