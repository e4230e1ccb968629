/*
 * Both onEvent and report end in EventReporter.report, with the event name and params passed on
 * unchanged.
 */
package core.app.base.report;

import java.util.Map;

import lib.novel.base.report.EventReporter;

/** Sends the report events of the comment pages. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void report(String event, Map<String, ?> params) {
        EventReporter.report(event, params);
    }

    public static void onEvent(String event, Map<String, ?> params) {
        report(event, params);
    }
}
