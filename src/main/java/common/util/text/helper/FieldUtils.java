/*
 * Checks two named values for null, then builds two-pair event params; also joins a string with
 * any object.
 */
package common.util.text.helper;

import lib.novel.base.event.EventParams;

/** Small helpers the compiled code inlines. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /**
     * Checks the two named ids and starts the event params with two entries:
     * (bookId, "bookId", chapterId, "chapterId", key1, value1, key2, value2).
     */
    public static EventParams buildEventParams(String first, String firstName, String second, String secondName,
                                               String key1, Object value1, String key2, Object value2) {
        // Each check throws with firstName or secondName as the name. first and second are only
        // checked and never put into the params.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        return new EventParams().put(key1, value1).put(key2, value2);
    }

    /** String concatenation as the compiled code writes it: a + b. */
    public static String concat(String a, Object b) {
        // A null a or b joins as the text "null".
        return a + b;
    }
}
