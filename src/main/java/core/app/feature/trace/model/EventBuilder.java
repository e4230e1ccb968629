/*
 * Mutable trace record: callers set the type and the start timestamp, then call finish when the
 * operation ends. That reports a trace_event with the scene, the outcome, the message and the
 * elapsed time.
 */
package core.app.feature.trace.model;

import android.os.SystemClock;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** One traced operation: when it started; finish reports how long it took and how it ended. */
public final class EventBuilder {
    public String type;
    public String description;
    public Object extra;
    public long timestamp;
    public final String scene;

    public EventBuilder(String scene) {
        this.scene = scene;
    }

    public void finish(boolean success, String message) {
        EventParams params = new EventParams();
        params.put("type", type);
        params.put("scene", scene);
        params.put("success", success ? 1 : 0);
        params.put("message", message);
        // The timestamp must come from SystemClock.elapsedRealtime(); if it is left at 0, the
        // duration becomes the time since boot.
        params.put("duration", SystemClock.elapsedRealtime() - timestamp);
        EventReporter.report("trace_event", params);
    }
}
