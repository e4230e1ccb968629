/*
 * Static pass-through to ABManager with no state of its own; the caller's default fixes the result
 * type T.
 */
package shared.app.biz.settings;

import lib.novel.app.settings.ABManager;

/** The server's experiment values, by key (see ABManager). */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static <T> T getServerABValue(String key, T defaultValue) {
        return ABManager.getServerABValue(key, defaultValue);
    }
}
