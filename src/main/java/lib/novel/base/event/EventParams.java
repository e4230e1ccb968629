/*
 * A LinkedHashMap of event parameters in insertion order, with many alias methods that all end in
 * put or get, so callers of different styles share one store. Values leave as JSON through toJson,
 * or as Serializable through get and getParams, where values that are not Serializable become
 * their toString text. putOpt and putOptional skip null or empty values, and putAll ignores a null
 * map.
 */
package lib.novel.base.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a report event, a map from name to value; a page's params may be built on a
 * parent page's. paramMap, params, extras, extraParams, extraInfo, extraMap and extra are the map itself, under the names callers read it by.
 */
public class EventParams extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /**
     * Typed as HashMap, which LinkedHashMap extends, so callers see a HashMap while the insertion
     * order still holds.
     */
    public final HashMap<String, Object> paramMap = this;
    public final HashMap<String, Object> params = this;
    public final HashMap<String, Object> extras = this;
    public final HashMap<String, Object> extraParams = this;
    public final HashMap<String, Object> extraInfo = this;
    public final HashMap<String, Object> extraMap = this;
    public final HashMap<String, Object> extra = this;

    public EventParams() {
    }

    /**
     * Keys become text with String.valueOf, so a null key becomes "null" and an Integer key 1
     * becomes "1"; a null map gives empty params.
     */
    public EventParams(Map<?, ?> values) {
        if (values != null) {
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    public EventParams(String page, String module, String position) {
        this(page, module, position, null);
    }

    /** Params with the parent's entries; the three names are unused labels of the caller. */
    public EventParams(String page, String module, String position, EventParams parent) {
        // The parent's entries are copied, not linked, so later puts on either map do not show in
        // the other.
        if (parent != null) {
            paramMap.putAll(parent.paramMap);
        }
    }

    @Override
    @androidx.annotation.NonNull
    public EventParams put(String key, Object value) {
        // Returning this lets calls chain, as in new EventParams().put("a", 1).put("b", 2).
        super.put(key, value);
        return this;
    }

    @Override
    public void putAll(Map<? extends String, ?> values) {
        // A null map is ignored instead of throwing.
        if (values != null) {
            super.putAll(values);
        }
    }

    public EventParams putString(String key, String value) {
        return put(key, value);
    }

    public EventParams putNullable(String key, Object value) {
        return put(key, value);
    }

    public EventParams addParam(String key, Object value) {
        return put(key, value);
    }

    public EventParams add(String key, Object value) {
        return put(key, value);
    }

    public EventParams addParams(Map<String, ?> values) {
        putAll(values);
        return this;
    }

    public Object getParam(String key) {
        return super.get(key);
    }

    /** The value under the key, or the default when there is none. */
    @SuppressWarnings("unchecked")
    public <V> V getParam(String key, V defaultValue) {
        Object value = super.get(key);
        // A stored null and a missing key both give the default; the cast is unchecked, so a wrong
        // V shows up only where the result is used.
        return value != null ? (V) value : defaultValue;
    }

    public Object getValue(String key) {
        return super.get(key);
    }

    public String getString(String key, String defaultValue) {
        Object value = super.get(key);
        return value != null ? value.toString() : defaultValue;
    }

    /** The entries as serializable values (other values as their text). */
    public Map<String, Serializable> getParams() {
        Map<String, Serializable> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entrySet()) {
            // get(String) does the conversion: an Integer stays as it is, a JSONObject value
            // becomes its text, and null stays null.
            result.put(entry.getKey(), get(entry.getKey()));
        }
        return result;
    }

    /** New params with only the given keys that are present. */
    public EventParams getFilterParams(String... keys) {
        EventParams result = new EventParams();
        for (String key : keys) {
            // containsKey is checked, so a key holding null is still copied while absent keys are
            // left out.
            if (containsKey(key)) {
                result.put(key, super.get(key));
            }
        }
        return result;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : entrySet()) {
            try {
                // Each entry is put on its own, so one refused value drops only that key.
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // a value the JSON object refuses (NaN) is left out
            }
        }
        return json;
    }

    public Serializable get(String key) {
        Object value = super.get(key);
        // Overloads Map.get(Object) for String keys; a call through a Map reference still gets the
        // raw value.
        return value instanceof Serializable ? (Serializable) value : (value != null ? value.toString() : null);
    }

    public Map<String, Object> getParamMap() {
        return this;
    }

    /** Puts the value unless it is null. */
    public EventParams putOpt(String key, Object value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    public EventParams putExtra(String key, Object value) {
        return put(key, value);
    }

    /** Puts the value unless it is null or an empty text. */
    public EventParams putOptional(String key, Object value) {
        // Unlike putOpt, empty text is skipped as well: "" is dropped, but " " is kept.
        if (value != null && !(value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            paramMap.put(key, value);
        }
        return this;
    }
}
