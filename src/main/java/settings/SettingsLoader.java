/*
 * Passes the key and default straight to ABTestManager.getABValue and returns its answer; load
 * ignores its async flag and always runs get on the calling thread.
 */
package settings;

import lib.novel.biz.config.ABTestManager;

/** The series settings models by key, from the app's one experiment store. */
public final class SettingsLoader {
    private SettingsLoader() {
    }

    /** The model stored under the key, or the default when none is. */
    public static <T> T get(String key, T defaultValue) {
        return ABTestManager.getABValue(key, defaultValue);
    }

    /** As get: the store answers at once, whether the caller loads on its own thread or not. */
    public static <T> T load(String key, T defaultValue, boolean async) {
        return get(key, defaultValue);
    }
}
