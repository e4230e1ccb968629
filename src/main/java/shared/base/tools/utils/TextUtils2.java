/*
 * Null or zero-length text counts as empty; text made only of spaces does not.
 */
package shared.base.tools.utils;

/** Text checks. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
