/*
 * Static helpers that build strings and fill report parameters.
 */
package shared.common.helper.util;

import lib.novel.base.event.EventParams;

/** String and report helpers that the compiled code calls in these forms. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** A builder holding first, number and then second. */
    public static StringBuilder newBuilder(String first, int number, String second) {
        // For example, newBuilder("page_", 3, "_end") holds "page_3_end", and the caller can keep
        // appending to it.
        return new StringBuilder().append(first).append(number).append(second);
    }

    /** Puts key=value and stepKey=step. */
    public static void putWithStep(EventParams params, String key, String value, int step, String stepKey) {
        params.put(key, value);
        // The step goes in as an int under its own key, after the string value.
        params.put(stepKey, step);
    }
}
