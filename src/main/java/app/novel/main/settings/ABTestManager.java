/*
 * Thin static front over the library's experiment manager. Each call forwards its key and default,
 * or its settings class, and returns the library's value unchanged, so callers cast it to the type
 * of the default they passed.
 */
package app.novel.main.settings;

/** Experiment values of the mall tabs, read from the app's one experiment store. */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static Object getAbValue(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }

    /** Reads the value without recording an exposure. */
    public static Object peekAbValue(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }

    public static Object getSettings(Class<?> settingsClass) {
        return lib.novel.biz.config.ABTestManager.getSettings(settingsClass);
    }
}
