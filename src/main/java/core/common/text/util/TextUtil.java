/*
 * True for null or zero-length text; text made only of whitespace is not empty.
 */
package core.common.text.util;

/** Text checks. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
