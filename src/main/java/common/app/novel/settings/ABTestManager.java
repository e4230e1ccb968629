/*
 * Both methods forward key and default unchanged to the library ABTestManager's getABValue, so
 * they behave identically.
 */
package common.app.novel.settings;

/** Experiment values of the short series feed, read from the app's one experiment store. */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static <T> T getConfig(String key, T defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }

    public static <T> T getConfigValue(String key, T defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }
}
