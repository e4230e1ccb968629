/*
 * get builds a new instance on every call. Each method forwards to one inherited call: hasFlag to
 * isMigrated, setFlag to markMigrated, isFlagSet to needsReload and putVersion to setVersion.
 */
package lib.platform.config.core.settings.util;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsSp extends SettingsSpStore {
    protected SettingsSp(Context context) {
        super(context);
    }

    public static SettingsSp get(Context context) {
        return new SettingsSp(context);
    }

    public boolean hasFlag(String key) {
        return isMigrated(key);
    }

    public void setFlag(String key) {
        markMigrated(key);
    }

    public boolean isFlagSet(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void putVersion(String key, int version) {
        setVersion(key, version);
    }
}
