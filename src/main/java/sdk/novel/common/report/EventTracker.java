/*
 * Passes the event name and its EventBuilder fields straight to EventReporter without adding any.
 */
package sdk.novel.common.report;

import lib.novel.base.report.EventReporter;
import sdk.novel.common.event.EventBuilder;

/** Sends the book end page's report events. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void report(String event, EventBuilder builder) {
        EventReporter.report(event, builder);
    }
}
