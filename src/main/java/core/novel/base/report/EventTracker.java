/*
 * Forwards a click event to EventReporter with only the extras map of the given ReportArgs, so
 * args must not be null.
 */
package core.novel.base.report;

import lib.novel.base.report.EventReporter;
import lib.novel.base.report.ReportArgs;

/** Reports the reader's clicks. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void onEvent(String event, ReportArgs args) {
        EventReporter.report(event, args.extras);
    }
}
