/*
 * Checks for null or zero length, so whitespace-only text counts as not empty.
 */
package common.util.base.context;

/** Text checks of the reader's views. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
