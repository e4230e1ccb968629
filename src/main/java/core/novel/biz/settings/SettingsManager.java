/*
 * Reads the trending detail config through the SDK settings manager and reduces it to a fixed on
 * or off flag.
 */
package core.novel.biz.settings;

import com.fenrivel.novel.ssconfig.settings.IBookDetailTrendingConfig;

/** The settings the detail page reads. */
public final class SettingsManager {
    public static final core.novel.biz.settings.SettingsManager INSTANCE = new core.novel.biz.settings.SettingsManager();

    private SettingsManager() {
    }

    /** The trending detail feed: on when the "bookdetail_trending_v250" setting is stored. */
    public TrendingConfig getTrendingConfig() {
        IBookDetailTrendingConfig config = lib.sdk.settings.core.config.SettingsManager.obtain(IBookDetailTrendingConfig.class);
        // The feed is enabled only when the config object exists and has a model, so either one
        // being null turns it off; each call reads the setting again.
        return new TrendingConfig(config != null && config.getModel() != null);
    }

    public static final class TrendingConfig {
        private final boolean enabled;

        TrendingConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
