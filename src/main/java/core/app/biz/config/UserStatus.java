/*
 * Reads the "vip_entry_config" server value through SettingsManager, with a fresh VipEntryConfig
 * as the fallback, and casts the result.
 */
package core.app.biz.config;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/** The server's settings of the user's membership entries. */
public final class UserStatus {
    private UserStatus() {
    }

    public static VipEntryConfig getVipEntryConfig() {
        return (VipEntryConfig) SettingsManager.getServerABValue("vip_entry_config", new VipEntryConfig());
    }

    /** How the mine page offers membership: type 1 shows the entry to every user. */
    public static final class VipEntryConfig {
        /**
         * Filled from the JSON field entry_type. A fallback instance keeps the int default of 0.
         */
        @SerializedName("entry_type")
        public int entryType;

        public int getEntryType() {
            return entryType;
        }
    }
}
