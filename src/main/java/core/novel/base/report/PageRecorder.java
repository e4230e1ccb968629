/*
 * Rebuilds the opening page's parameters from an activity intent into a serializable map with
 * string keys, so they can be read back with defaults or passed on again.
 */
package core.novel.base.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Where a page was opened from: the parameters the opening page handed over in the intent extra
 * "enter_from_params".
 */
public final class PageRecorder implements Serializable {
    public static final String EXTRA = "enter_from_params";

    public final HashMap<String, Serializable> extras = new HashMap<>();

    public String getString(String key, String defaultValue) {
        Serializable value = extras.get(key);
        // A stored value comes back as its toString(), so a stored 3 is returned as "3", and a
        // missing key gives defaultValue.
        return value != null ? value.toString() : defaultValue;
    }

    /** The parameters the page of the context was opened with, or null when there are none. */
    public static PageRecorder from(Context context) {
        // Unwraps wrapper contexts, such as a themed wrapper around an activity, until it reaches
        // an Activity or a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        Serializable params = ((Activity) context).getIntent().getSerializableExtra(EXTRA);
        if (!(params instanceof Map)) {
            return null;
        }
        PageRecorder recorder = new PageRecorder();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            // Entries whose value is not Serializable are dropped, and keys become strings, so a
            // key 7 is stored as "7".
            if (entry.getValue() instanceof Serializable) {
                recorder.extras.put(String.valueOf(entry.getKey()), (Serializable) entry.getValue());
            }
        }
        return recorder;
    }
}
