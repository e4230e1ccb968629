/*
 * Static helpers that build two-entry event params and read one experiment value.
 */
package lib.outline.code.shared;

import lib.novel.base.event.EventParams;
import lib.novel.biz.config.ABTestManager;
import lib.novel.biz.config.model.ReversalAbConfig;

/** Shared code pieces of the mall page. */
public final class CommonOutlines {
    private CommonOutlines() {
    }

    public static EventParams newEventParams(String key1, Object value1, String key2, Object value2) {
        EventParams params = new EventParams();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** Kotlin default-argument form of the reversal experiment read. */
    public static Object getAbValue(boolean exposure, int mask, String key, String description) {
        // exposure, mask and description are not read. Each call passes a new ReversalAbConfig
        // along with the key.
        return ABTestManager.getABValue(key, new ReversalAbConfig());
    }
}
