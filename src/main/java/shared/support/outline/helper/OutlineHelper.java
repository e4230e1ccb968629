/*
 * Builds a fresh event params object with two key-value pairs after checking two Kotlin parameters
 * for null.
 */
package shared.support.outline.helper;

import lib.novel.base.event.EventParams;

/** Helpers the compiled code inlines. */
public final class OutlineHelper {
    private OutlineHelper() {
    }

    /**
     * Checks the two named values and starts an ad event's params with two entries:
     * (adType, "adType", position, "position", key1, value1, key2, value2).
     */
    public static EventParams newAdEventParams(String first, String firstName, String second, String secondName,
                                               String key1, Object value1, String key2, Object value2) {
        // Runs before any params are built, so a null first or second throws, with firstName or
        // secondName given as the parameter's name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        return new EventParams().put(key1, value1).put(key2, value2);
    }
}
