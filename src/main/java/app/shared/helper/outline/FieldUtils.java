/*
 * Puts the value into params but sends the event with reported. The report carries the value only
 * when the caller passes the same object for both.
 */
package app.shared.helper.outline;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
/** Puts one more value into an event's parameters and reports the event. */
public final class FieldUtils {
    private FieldUtils() {
    }

    public static void putAndReport(int value, EventParams params, String key, String event, EventParams reported) {
        params.put(key, value);
        EventReporter.report(event, reported);
    }
}
