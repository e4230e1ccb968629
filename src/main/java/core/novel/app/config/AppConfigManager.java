/*
 * A singleton that keeps no copy of the config and forwards each call to AppSettings, so callers
 * always get its current link config.
 */
package core.novel.app.config;

import common.novel.app.config.AppSettings;

/** The server's config as the sign-in pages read it. */
public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public AppSettings.LinkConfig getConfig() {
        return AppSettings.getInstance().getLinkConfig();
    }
}
