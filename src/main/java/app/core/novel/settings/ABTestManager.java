/*
 * Offers four static names that all forward to the library's getABValue with the same key and
 * default, so each one returns the same value for a given key.
 */
package app.core.novel.settings;

/** Experiment values of the mall rows, read from the app's one experiment store. */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static Object getConfigValue(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }

    public static Object getABValue(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }

    public static Object getAbValue(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }

    /** An experiment's config object; the default when none is set. */
    public static <T> T getConfig(String key, T defaultValue) {
        // The generic form returns the library's answer typed as T, while the three
        // Object-returning forms need a cast at the caller.
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }
}
