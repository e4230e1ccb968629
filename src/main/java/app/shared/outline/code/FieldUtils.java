package app.shared.outline.code;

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
        return builder.append(first).append(second).toString();
    }

    /**
     * Kotlin default-argument form of the reversal experiment read; the key names the experiment
     * and the description is the expression the value came from.
     */
    public static Object getAbConfig(boolean exposure, int mask, String key, String description) {
        return ABTestManager.getABValue(key, new ReversalAbConfig());
    }
}
