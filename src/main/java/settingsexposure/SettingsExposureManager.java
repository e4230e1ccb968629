/*
 * A two-method view of ExposedSettingsManager: isExposed reads the inherited flag live, and
 * recordAccess passes the key to markExposed.
 */
package settingsexposure;

import android.content.Context;

import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;

/** Records which settings were read ({@link ExposedSettingsManager}), under the names these readers use. */
public class SettingsExposureManager extends ExposedSettingsManager {
    protected SettingsExposureManager() {
    }

    /**
     * The context is not used; each call builds a new manager.
     */
    public static SettingsExposureManager get(Context context) {
        return new SettingsExposureManager();
    }

    public boolean isExposed() {
        return useOneSpForAppSettings;
    }

    public void recordAccess(String key) {
        markExposed(key);
    }
}
