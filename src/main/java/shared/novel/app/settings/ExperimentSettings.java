/*
 * Gives static, typed lookup of an experiment value by key, passing the caller's default through
 * to the library ABTestManager.
 */
package shared.novel.app.settings;

import lib.novel.biz.config.ABTestManager;

/** Experiment values of the pages, from the app's one experiment store. */
public final class ExperimentSettings {
    private ExperimentSettings() {
    }

    public static <T> T get(String key, T defaultValue) {
        return ABTestManager.getABValue(key, defaultValue);
    }
}
