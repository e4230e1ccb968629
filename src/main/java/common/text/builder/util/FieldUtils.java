/*
 * Helpers for generated toString and hashCode: building a field list, replacing its leading
 * separator, and folding field hashes together.
 */
package common.text.builder.util;

/** The small helpers the Wire messages' generated toString and hashCode share. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** A builder that starts with the first field's text, as ", name=". */
    public static StringBuilder builderOf(String first) {
        return new StringBuilder(first);
    }

    /** Replaces the leading ", " (start to end) with the prefix and closes with the suffix. */
    public static String wrapFields(StringBuilder builder, int start, int end, String prefix, char suffix) {
        // For example, the builder ", id=1, name=a" with start 0, end 2, prefix "User{" and suffix
        // '}' gives "User{id=1, name=a}".
        return builder.replace(start, end, prefix).append(suffix).toString();
    }

    /** Adds one field's hash (0 for null) to the running hash and multiplies it for the next field. */
    public static int addHash(Object field, int hash, int multiplier) {
        // With hash 0, a field that hashes to 5 and multiplier 37, the result is (0 + 5) * 37 =
        // 185.
        return (hash + (field != null ? field.hashCode() : 0)) * multiplier;
    }
}
