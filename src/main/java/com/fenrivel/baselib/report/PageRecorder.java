/*
 * Two string-keyed maps of serializable values travel between pages in an intent extra under
 * EXTRA. put and its aliases write to extraInfo, while addParam and putParam write to params;
 * every value is made serializable on the way in. Reads look in params first, then extraInfo. from
 * rebuilds a recorder from the opening activity's intent.
 */
package com.fenrivel.baselib.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The report parameters a page hands to the page it opens: extraInfo travels along, params are
 * the fields of the click itself.
 */
public class PageRecorder implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * extraInfo and params are final and never replaced, so extras and pageParams keep aliasing
     * the same map objects, and writes through either name show in both.
     */
    public final HashMap<String, Serializable> extraInfo = new HashMap<>();
    public final HashMap<String, Serializable> params = new HashMap<>();
    /** extraInfo under the name some callers read it by. */
    public final HashMap<String, Serializable> extras = extraInfo;

    /** params under the name the search page writes its scene by. */
    public final HashMap<String, Serializable> pageParams = params;

    /** The intent extra that carries the opening page's fields to the page it opens. */
    public static final String EXTRA = "enter_from_params";

    /** The fields the page of the context was opened with, or null when there are none. */
    public static PageRecorder from(Context context) {
        // Unwraps context wrappers until an Activity is reached; a context with no activity
        // underneath, such as the application, gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || ((Activity) context).getIntent() == null) {
            return null;
        }
        Serializable fields = ((Activity) context).getIntent().getSerializableExtra(EXTRA);
        if (fields instanceof PageRecorder) {
            return (PageRecorder) fields;
        }
        // A plain map is accepted too; its keys become strings and its values go into extraInfo.
        if (!(fields instanceof Map)) {
            return null;
        }
        PageRecorder recorder = new PageRecorder();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) fields).entrySet()) {
            recorder.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return recorder;
    }

    /** add under the short name the series dialogs call. */
    public PageRecorder d(String key, Object value) {
        return add(key, value);
    }

    public PageRecorder add(String key, Object value) {
        return put(key, value);
    }

    public PageRecorder putString(String key, String value) {
        return put(key, value);
    }

    public PageRecorder putParam(String key, Object value) {
        return addParam(key, value);
    }

    /** The field under the key (params before extraInfo), or null. */
    public Serializable getParam(String key) {
        Serializable value = params.get(key);
        // Example: with tab = "a" in extraInfo and tab = "b" in params, getParam("tab") returns
        // "b".
        return value != null ? value : extraInfo.get(key);
    }

    /** The field under the key, or the default when there is none. */
    @SuppressWarnings("unchecked")
    public <V> V getParam(String key, V defaultValue) {
        Serializable value = getParam(key);
        // The cast is unchecked: asking for the wrong V fails with ClassCastException where the
        // caller uses the value, not here.
        return value != null ? (V) value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Serializable value = getParam(key);
        // Any stored value is turned to text; for example, an Integer 3 gives "3".
        return value != null ? value.toString() : defaultValue;
    }

    public Map<String, Serializable> getParams() {
        return params;
    }

    /** Moves the field under oldKey to newKey; returns this recorder. */
    public PageRecorder replaceKey(String oldKey, String newKey) {
        if (extraInfo.containsKey(oldKey)) {
            // An existing value under newKey is overwritten; the move is done in each map
            // separately.
            extraInfo.put(newKey, extraInfo.remove(oldKey));
        }
        if (params.containsKey(oldKey)) {
            params.put(newKey, params.remove(oldKey));
        }
        return this;
    }

    public PageRecorder put(String key, Object value) {
        extraInfo.put(key, toSerializable(value));
        return this;
    }

    /** Puts the value unless it is null. */
    public PageRecorder putOptional(String key, Object value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    public PageRecorder addParam(String key, Object value) {
        params.put(key, toSerializable(value));
        return this;
    }

    /** Every field: params over extraInfo. */
    public Map<String, Serializable> getAll() {
        Map<String, Serializable> all = new HashMap<>(extraInfo);
        // params is copied last so it wins on a shared key; the result is a new map, so changing
        // it leaves the recorder alone.
        all.putAll(params);
        return all;
    }

    /** A new recorder with only the given fields of this one. */
    public PageRecorder withFields(String... keys) {
        PageRecorder copy = new PageRecorder();
        for (String key : keys) {
            if (extraInfo.containsKey(key)) {
                // Values are shared with this recorder; only the maps are new.
                copy.extraInfo.put(key, extraInfo.get(key));
            }
            if (params.containsKey(key)) {
                copy.params.put(key, params.get(key));
            }
        }
        return copy;
    }

    public <V> V getOrDefault(String key, V defaultValue) {
        return getParam(key, defaultValue);
    }

    public <V> V getExtra(String key, V defaultValue) {
        return getParam(key, defaultValue);
    }

    public <V> V getNoReportParam(String key, V defaultValue) {
        return getParam(key, defaultValue);
    }

    /** The event fields of the given keys that this recorder holds. */
    public lib.novel.base.event.EventParams buildEventParams(String... keys) {
        lib.novel.base.event.EventParams eventParams = new lib.novel.base.event.EventParams();
        Map<String, Serializable> all = getAll();
        for (String key : keys) {
            // Keys this recorder does not hold are left out of the event fields.
            if (all.containsKey(key)) {
                eventParams.put(key, all.get(key));
            }
        }
        return eventParams;
    }

    /** The event fields of every field of this recorder but the given keys. */
    public lib.novel.base.event.EventParams getArgsExcept(String... keys) {
        // Starts from getAll, so params win over extraInfo, then removes each given key.
        lib.novel.base.event.EventParams eventParams = new lib.novel.base.event.EventParams(getAll());
        for (String key : keys) {
            eventParams.remove(key);
        }
        return eventParams;
    }

    public lib.novel.base.event.EventParams getParamsExcept(String... keys) {
        return getArgsExcept(keys);
    }

    private static Serializable toSerializable(Object value) {
        // null stays null and a Serializable is kept as the same object; anything else is stored
        // as its toString text.
        return value == null || value instanceof Serializable ? (Serializable) value : value.toString();
    }
}
