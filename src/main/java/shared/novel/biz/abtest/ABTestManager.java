/*
 * Passes each untyped lookup straight to SettingsManager's server value for the key and returns
 * whatever that gives.
 */
package shared.novel.biz.abtest;

import shared.app.novel.settings.SettingsManager;

/** The server's experiment values; an absent value gives the caller's default. */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static Object getABValue(String key, Object defaultValue) {
        return SettingsManager.getServerABValue(key, defaultValue);
    }
}
