/*
 * Forwards every recording call to one ExposedSettingsManager fetched from the context, and
 * reports the one-store switch as a constant. The five recording methods behave the same, so any
 * of them can be used.
 */
package exposure;

import android.content.Context;

import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;

/**
 * Records which settings were read ({@link ExposedSettingsManager}), under the names these readers
 * use; these readers also ask its one-store switch of the class itself.
 */
public class ExposureManager {
    /** All settings in one store: off, as {@link ExposedSettingsManager#useOneSpForAppSettings}. */
    public static final boolean enableOneSp = false;
    public static final boolean useOneSpForAppSettings = false;

    private final ExposedSettingsManager manager;

    protected ExposureManager(Context context) {
        manager = ExposedSettingsManager.getInstance(context);
    }

    /**
     * create, get and getInstance each build a new wrapper on every call and cache nothing.
     */
    public static ExposureManager create(Context context) {
        return new ExposureManager(context);
    }

    public static ExposureManager get(Context context) {
        return new ExposureManager(context);
    }

    public static ExposureManager getInstance(Context context) {
        return new ExposureManager(context);
    }

    /**
     * isEnabled and isExposed both return the constant, so they are always false; neither reads
     * the manager.
     */
    public boolean isEnabled() {
        return useOneSpForAppSettings;
    }

    public boolean isExposed() {
        return useOneSpForAppSettings;
    }

    /**
     * Every recording method passes the key straight through to markExposed and adds no check of
     * its own.
     */
    public void markExposed(String key) {
        manager.markExposed(key);
    }

    public void expose(String key) {
        manager.markExposed(key);
    }

    public void record(String key) {
        manager.markExposed(key);
    }

    public void recordAccess(String key) {
        manager.markExposed(key);
    }

    public void recordExposure(String key) {
        manager.markExposed(key);
    }
}
