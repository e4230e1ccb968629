/*
 * Every path ends in AppLogNewUtils.onEventV3 with a JSONObject: EventParams go through toJson,
 * maps are first copied into EventParams, and a null argument sends an empty object. onEvent,
 * reportMetric and reportDirect are the same send under other names.
 */
package lib.novel.base.report;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

import java.util.Map;

import lib.novel.base.event.EventParams;

/** Sends report events to the analytics service. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void onEvent(String event, EventParams params) {
        report(event, params);
    }

    public static void report(String event, EventParams params) {
        // A null params object still sends the event, only with no fields.
        AppLogNewUtils.onEventV3(event, params != null ? params.toJson() : new JSONObject());
    }

    public static void report(String event, Map<String, ?> args) {
        // Map keys become text through the EventParams constructor, so key 7 is sent as "7".
        report(event, new EventParams(args));
    }

    public static void report(String event, JSONObject args) {
        AppLogNewUtils.onEventV3(event, args != null ? args : new JSONObject());
    }

    public static void onEvent(String event, Map<String, ?> args) {
        report(event, args);
    }

    public static void onEvent(String event, JSONObject args) {
        report(event, args);
    }

    /** With the fields of the page it happened on, when given, added to the event's own. */
    public static void onEvent(String event, JSONObject args, EventParams pageParams, EventParams extraParams) {
        // Fields merge in rising priority, page params, then extra params, then the event's own
        // args, each later source overwriting equal keys; page position 1 and args position 2 send
        // 2.
        EventParams all = new EventParams();
        if (pageParams != null) {
            all.putAll(pageParams);
        }
        if (extraParams != null) {
            all.putAll(extraParams);
        }
        JSONObject merged = all.toJson();
        if (args != null) {
            java.util.Iterator<String> keys = args.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // opt copies each value as it is, including nested objects and
                    // JSONObject.NULL.
                    merged.put(key, args.opt(key));
                } catch (org.json.JSONException ignored) {
                    // keys of a JSONObject are never null
                }
            }
        }
        report(event, merged);
    }

    /** Whether an optional report or monitor is switched on; none is in this build. */
    public static boolean isEventEnabled(String event) {
        return false;
    }

    public static boolean isEnabled(String event) {
        return isEventEnabled(event);
    }

    /** A measured value, sent like any other event. */
    public static void reportMetric(String event, EventParams params) {
        report(event, params);
    }

    public static void reportDirect(String event, EventParams params) {
        report(event, params);
    }
}
