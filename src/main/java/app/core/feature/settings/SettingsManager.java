/*
 * Gives the login page a singleton view of the link settings, read from AppSettings on every call.
 */
package app.core.feature.settings;

import common.novel.app.config.AppSettings;

/** The server's config as the log-in page reads it. */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public AppSettings.LinkConfig getConfig() {
        return AppSettings.getInstance().getLinkConfig();
    }
}
