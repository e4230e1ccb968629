/*
 * Static helpers for building report strings and parameters, plus a reversal experiment lookup;
 * none of them keep state.
 */
package app.shared.outline.code;

import java.util.Collection;

import lib.novel.base.event.EventParams;
import lib.novel.biz.config.ABTestManager;
import lib.novel.biz.config.model.ReversalAbConfig;

/** String building and experiment reading helpers shared by the mall tabs. */
public final class FieldUtils {
    private FieldUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        // Returns the text, and the builder keeps the appended parts for further use.
        return builder.append(first).append(second).toString();
    }

    /** A builder holding start followed by separator. */
    public static StringBuilder newBuilderWithChar(String start, char separator) {
        // Given start id and separator ':', the builder holds id: followed by nothing else.
        return new StringBuilder().append(start).append(separator);
    }

    /** The builder's text with the collection's size appended (0 for none). */
    public static String appendSize(Collection<?> collection, StringBuilder builder) {
        // A null collection counts as 0: a builder holding n= with a three-item collection gives
        // n=3.
        return builder.append(collection != null ? collection.size() : 0).toString();
    }

    /** Puts a value and, under its own key, a number that goes with it (such as its rank). */
    public static void putValueWithRank(EventParams params, String key, Object value, int number, String numberKey) {
        params.put(key, value);
        // The number goes in as an int, not as text.
        params.put(numberKey, number);
    }

    /**
     * Kotlin default-argument form of the reversal experiment read; the key names the experiment
     * and the description is the expression the value came from.
     */
    public static Object getAbConfig(boolean exposure, int mask, String key, String description) {
        // Always reads key with a fresh ReversalAbConfig as the default; the result is whatever
        // the experiment store holds for key.
        return ABTestManager.getABValue(key, new ReversalAbConfig());
    }
}
