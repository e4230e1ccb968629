/*
 * Static forward of getAbValue to the library ABTestManager's getABValue, passing the same key and
 * default.
 */
package app.novel.core.settings;

/** Experiment values of the feed header, read from the app's one experiment store. */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static Object getAbValue(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }
}
