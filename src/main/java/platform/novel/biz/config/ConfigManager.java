/*
 * Gives the pay page the legal page links from the app's shared settings. Each settings() call
 * reads the current link config again and wraps it, so a new Settings reflects the config at the
 * time of that call.
 */
package platform.novel.biz.config;

import common.novel.app.config.AppSettings;

/** The server's settings as the pay page reads them. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager get() {
        return INSTANCE;
    }

    public Settings settings() {
        return new Settings(AppSettings.getInstance().getLinkConfig());
    }

    /** The links of the legal pages. */
    public static final class Settings {
        /**
         * Never reassigned; both getters read from it.
         */
        private final AppSettings.LinkConfig links;

        Settings(AppSettings.LinkConfig links) {
            this.links = links;
        }

        public String termsUrl() {
            return links.getServiceAgreementUrl();
        }

        public String privacyUrl() {
            return links.getPrivacyPolicyUrl();
        }
    }
}
