/*
 * One shared Tracker is built at class load; its report hands the event name and JSON parameters
 * unchanged to EventReporter.report.
 */
package gj0;

import org.json.JSONObject;

import lib.novel.base.report.EventReporter;

/** The event tracker the series player reports its own measurements through. */
public final class TrackerHolder {
    public static final Tracker tracker = new Tracker();

    private TrackerHolder() {
    }

    public static final class Tracker {
        public void report(String event, JSONObject params) {
            EventReporter.report(event, params);
        }
    }
}
