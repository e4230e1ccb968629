/*
 * Reads the batch download setting through ABManager, with a fresh Config as default, so a missing
 * value means disabled.
 */
package lib.novel.app.settings;

import com.google.gson.annotations.SerializedName;

/** Whether the shelf offers batch download (server setting "batch_download_config", off by default). */
public final class BatchDownloadSettings {
    private BatchDownloadSettings() {
    }

    public static Config getConfig() {
        return ABManager.getServerABValue("batch_download_config", new Config());
    }

    public static final class Config {
        /**
         * Gson fills this from the JSON key enable; a missing key leaves false.
         */
        @SerializedName("enable")
        public boolean enable;

        public boolean isEnabled() {
            return enable;
        }
    }
}
