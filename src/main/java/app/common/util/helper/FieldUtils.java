/*
 * Static helpers: two layout inflaters, a two-part string builder, and a reporter that sends one
 * event built from two key-value fields. The overload with a name ignores it and delegates to the
 * plain inflater.
 */
package app.common.util.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Small helpers the search rows call: inflating a row, building text, reporting one event. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** Inflates the layout for the parent; name is the parameter name Kotlin checked. */
    public static View inflate(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The parent only supplies the context. The view is attached to root, not to parent, and
        // only when attach is true.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder newBuilder(String first, String second) {
        // first must not be null, since the StringBuilder constructor throws on null; a null
        // second is appended as the text "null".
        return new StringBuilder(first).append(second);
    }

    /** Reports the event with two fields. */
    public static void reportEvent(String key, Object value, String key2, Object value2, String event) {
        // A fresh EventParams is built for every call, so fields never carry over between reports.
        EventParams params = new EventParams();
        params.put(key, value);
        params.put(key2, value2);
        EventReporter.report(event, params);
    }
}
