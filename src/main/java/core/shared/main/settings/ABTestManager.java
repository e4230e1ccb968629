/*
 * Reads an experiment value through the library's experiment manager and returns it, or the given
 * default, untyped for callers to cast.
 */
package core.shared.main.settings;

/** Experiment values of the grid rows, read from the app's one experiment store. */
public final class ABTestManager {
    private ABTestManager() {
    }

    public static Object getConfig(String key, Object defaultValue) {
        return lib.novel.biz.config.ABTestManager.getABValue(key, defaultValue);
    }
}
