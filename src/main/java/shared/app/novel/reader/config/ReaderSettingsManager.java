/*
 * Hands out the reader's ad settings through one shared instance. getSettings asks the AB test
 * manager for the value stored under CONFIG_KEY and passes a fresh default object (ad type 1, 30
 * free minutes) to fall back on. The settings fields are final, so they are set only through the
 * constructors.
 */
package shared.app.novel.reader.config;

import com.google.gson.annotations.SerializedName;

import lib.novel.biz.config.ABTestManager;

/** The reader's ad settings, as the server configures them ("reader_ad_settings"). */
public final class ReaderSettingsManager {
    public static final String CONFIG_KEY = "reader_ad_settings";
    private static final ReaderSettingsManager INSTANCE = new ReaderSettingsManager();

    /** The reader's ad settings. */
    public static final class ReaderSettings {
        /** Which ad format the banner reward uses (1 rewarded video). */
        @SerializedName("ad_type")
        public final long adType;
        /** Minutes without the bottom banner that one watched reward ad earns. */
        @SerializedName("free_ad_minutes")
        public final int freeAdMinutes;

        public ReaderSettings() {
            this(1, 30);
        }

        public ReaderSettings(long adType, int freeAdMinutes) {
            this.adType = adType;
            this.freeAdMinutes = freeAdMinutes;
        }

        public long getAdType() {
            return adType;
        }

        public int getFreeAdMinutes() {
            return freeAdMinutes;
        }
    }

    private ReaderSettingsManager() {
    }

    public static ReaderSettingsManager getInstance() {
        return INSTANCE;
    }

    public ReaderSettings getSettings() {
        // A new default is built on every call, and the result is cast back, so the value held
        // under this key must be a ReaderSettings.
        return (ReaderSettings) ABTestManager.getABValue(CONFIG_KEY, new ReaderSettings());
    }
}
