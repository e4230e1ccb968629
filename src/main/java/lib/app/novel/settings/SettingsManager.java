/*
 * Looks up the model a settings interface holds through the settings library's manager.
 */
package lib.app.novel.settings;

/** The value a settings interface holds (its model), as its reader gives it; null when none is stored. */
public final class SettingsManager {
    private SettingsManager() {
    }

    public static Object obtain(Class<?> settingsClass) {
        return lib.sdk.settings.core.config.SettingsManager.valueOf(settingsClass);
    }
}
