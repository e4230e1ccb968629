/*
 * createParams puts two key-value pairs into a new EventParams and returns it without sending it.
 * reportEvent builds a one-pair EventParams and reports it under the event name at once.
 */
package h.f.b.a;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Builds and reports events of a field or two. */
public final class EventHelper {
    private EventHelper() {
    }

    public static EventParams createParams(String key, Object value, String key2, Object value2) {
        EventParams params = new EventParams();
        params.put(key, value);
        params.put(key2, value2);
        return params;
    }

    public static void reportEvent(String key, Object value, String event) {
        EventParams params = new EventParams();
        params.put(key, value);
        EventReporter.report(event, params);
    }
}
