/*
 * Stateless static helpers, each turning a short chain of calls into one: preference writes
 * finished with apply(), and filling EventParams with key-value pairs.
 */
package lib.common.util.helper;

import android.content.SharedPreferences;

import lib.novel.base.event.EventParams;

/** Small writes the reader's ads make to their stores and reports. */
public final class FieldUtils {
    /**
     * Not instantiable; every member is static.
     */
    private FieldUtils() {
    }

    public static void putBooleanAndApply(SharedPreferences prefs, String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Keeps the current time (milliseconds) under the key. */
    public static void putTimeAndApply(SharedPreferences.Editor editor, String key) {
        // The caller's editor is applied here, so any puts already made on it are applied together
        // with this one.
        editor.putLong(key, System.currentTimeMillis()).apply();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Report fields of two pairs; the first value is named by valueName (it must not be null) and
     * is the same as the first pair's value.
     */
    public static EventParams createEventParams(String value, String valueName, String key1, Object value1, String key2, Object value2) {
        // value is only checked and never stored; a null throws with valueName as the message
        // before any field is put.
        if (value == null) {
            throw new NullPointerException(valueName);
        }
        EventParams params = new EventParams();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** A text field and a number field. */
    public static void putStringAndInt(EventParams params, String stringKey, String stringValue, int intValue, String intKey) {
        params.put(stringKey, stringValue);
        params.put(intKey, intValue);
    }
}
