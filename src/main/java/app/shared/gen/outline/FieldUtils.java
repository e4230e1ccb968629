/*
 * Static helpers that fill event parameters in the argument orders their callers use.
 */
package app.shared.gen.outline;

import lib.novel.base.event.EventParams;

/** Report field helpers of the mall rows. */
public final class FieldUtils {
    private FieldUtils() {
    }

    public static void putStringAndInt(EventParams params, String stringKey, String stringValue, int intValue, String intKey) {
        params.put(stringKey, stringValue);
        // The int goes in as text: 3 is stored as "3".
        params.put(intKey, String.valueOf(intValue));
    }

    public static void putIntAndString(int intValue, EventParams params, String intKey, String stringKey, String stringValue) {
        // Same as putStringAndInt, with the two pairs written in the opposite order.
        params.put(intKey, String.valueOf(intValue));
        params.put(stringKey, stringValue);
    }

    /**
     * Params of a post report: the checked value is named in the two labels, then the two
     * key-value pairs.
     */
    public static EventParams createArgs(String checked, String name, String page, String label, String key1, Object value1, String key2, Object value2) {
        EventParams params = new EventParams();
        // key1 is added with put and key2 with putOptional, in that order.
        params.put(key1, value1);
        params.putOptional(key2, value2);
        return params;
    }
}
