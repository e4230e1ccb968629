/*
 * Reads experiment values by key from the A/B test manager.
 */
package lib.app.base.config;

import lib.novel.biz.config.ABTestManager;

/** The server's experiment values by key, as {@link ABTestManager} reads them; a key nobody set gives the default. */
public final class AbConfigManager {
    private AbConfigManager() {
    }

    /**
     * Returns defaultValue when the key has no value.
     */
    public static <T> T getABValue(String key, T defaultValue) {
        return ABTestManager.getABValue(key, defaultValue);
    }

    /**
     * Goes to the server-side lookup of the same manager; a missing key again yields defaultValue.
     */
    public static <T> T getServerABValue(String key, T defaultValue) {
        return ABTestManager.getServerABValue(key, defaultValue);
    }
}
