/*
 * Keeps page-opening parameters in a serializable map with string keys.
 */
package app.core.common.report;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The parameters a page was opened with. */
public final class EventParams implements Serializable {
    public final HashMap<String, Object> extras = new HashMap<>();

    public EventParams() {
    }

    /**
     * Each key is stored as its String.valueOf form, so a key of 1 and a key of "1" collide and
     * one entry overwrites the other.
     */
    public EventParams(Map<?, ?> params) {
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            extras.put(String.valueOf(entry.getKey()), entry.getValue());
        }
    }

    public String getString(String key, String defaultValue) {
        Object value = extras.get(key);
        // Any stored object is returned through toString; only a missing or null value yields the
        // default.
        return value != null ? value.toString() : defaultValue;
    }
}
