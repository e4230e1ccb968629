package app.novel.base.text;

/** Text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The part of the text from start to end, cut to its length; null stays null. */
    public static CharSequence safeSubSequence(CharSequence text, int start, int end) {
        if (text == null) {
            return null;
        }
        // Clamps both ends into range and keeps to no earlier than from. Example: length 5, start
        // -2, end 9 gives 0..5; start 4, end 2 gives 4..4, an empty result.
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.subSequence(from, to);
    }
}
