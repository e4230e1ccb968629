/*
 * Gson model of the server's inflater setting, read through the settings manager's server
 * experiment lookup. Gson fills the package-private fields by reflection, and the getters expose
 * them read-only.
 */
package app.shared.novel.config.model;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/**
 * The async layout inflater's setting as the server sends it in "and_inflater_config": whether it
 * is set up at launch, and how. All off when absent.
 */
public final class AndInflaterConfig {
    @SerializedName("enable")
    boolean enable;
    @SerializedName("async_inflate")
    boolean asyncInflate;
    @SerializedName("cache_enable")
    boolean cacheEnable;
    @SerializedName("preload_enable")
    boolean preloadEnable;
    /**
     * Reads as 0 when the key is missing.
     */
    @SerializedName("thread_count")
    int threadCount;
    @SerializedName("fallback_enable")
    boolean fallbackEnable;

    public boolean getEnable() {
        return enable;
    }

    public boolean getAsyncInflate() {
        return asyncInflate;
    }

    public boolean getCacheEnable() {
        return cacheEnable;
    }

    public boolean getPreloadEnable() {
        return preloadEnable;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean getFallbackEnable() {
        return fallbackEnable;
    }

    public static final class Companion {
        private Companion() {
        }

        public static AndInflaterConfig getConfig() {
            // The default is a fresh instance with every flag false and threadCount 0, so a
            // missing setting leaves the inflater off. The result is cast, so any stored value
            // must be of this type.
            return (AndInflaterConfig) SettingsManager.getServerABValue("and_inflater_config", new AndInflaterConfig());
        }
    }
}
