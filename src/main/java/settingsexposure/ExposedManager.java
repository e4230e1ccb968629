/*
 * A subclass of ExposedSettingsManager whose methods are all renames of two inherited members: the
 * useOneSpForAppSettings flag and markExposed. The five factories ignore their Context argument
 * and each build a new manager with the no-argument constructor.
 */
package settingsexposure;

import android.content.Context;

import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;

/** Records which settings were read ({@link ExposedSettingsManager}), under the names these readers use. */
public class ExposedManager extends ExposedSettingsManager {
    /**
     * These five final fields copy the inherited flag once, after the superclass constructor has
     * run. If useOneSpForAppSettings changes afterwards, the fields keep the old value, while
     * isEnabled, isExposed and isUseOneSpForAppSettings read the current value.
     */
    public final boolean enabled = useOneSpForAppSettings;
    public final boolean isDebug = useOneSpForAppSettings;
    public final boolean isEnabled = useOneSpForAppSettings;
    public final boolean isExposed = useOneSpForAppSettings;
    public final boolean useOneSp = useOneSpForAppSettings;

    protected ExposedManager() {
    }

    /**
     * The context is unused; any value, null included, gives the same result.
     */
    public static ExposedManager create(Context context) {
        return new ExposedManager();
    }

    public static ExposedManager get(Context context) {
        return new ExposedManager();
    }

    public static ExposedManager getInstance(Context context) {
        return new ExposedManager();
    }

    public static ExposedManager obtain(Context context) {
        return new ExposedManager();
    }

    public static ExposedManager of(Context context) {
        return new ExposedManager();
    }

    /**
     * isEnabled, isExposed and isUseOneSpForAppSettings return the same inherited flag.
     */
    public boolean isEnabled() {
        return useOneSpForAppSettings;
    }

    public boolean isExposed() {
        return useOneSpForAppSettings;
    }

    public boolean isUseOneSpForAppSettings() {
        return useOneSpForAppSettings;
    }

    /**
     * expose, markAccessed, recordAccess and recordExposure all call markExposed with the key,
     * unchanged.
     */
    public void expose(String key) {
        markExposed(key);
    }

    public void markAccessed(String key) {
        markExposed(key);
    }

    public void recordAccess(String key) {
        markExposed(key);
    }

    public void recordExposure(String key) {
        markExposed(key);
    }
}
