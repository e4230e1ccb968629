package app.novel.base.utils;

import app.novel.base.text.StringUtils;

/** Text helpers of the search rows. */
public final class TextUtilsHelper {
    private TextUtilsHelper() {
    }

    public static CharSequence safeSubSequence(CharSequence text, int start, int end) {
        CharSequence part = StringUtils.safeSubSequence(text, start, end);
        // Turns the null that StringUtils gives for null text into an empty string, so callers
        // never get null.
        return part == null ? "" : part;
    }
}
