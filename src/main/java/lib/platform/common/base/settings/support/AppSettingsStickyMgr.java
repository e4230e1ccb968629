/*
 * Each getInstance call builds a new instance over the inherited store. hasFlag, createFlag and
 * isValueEqual only forward to isMigrated, markMigrated and needsReload, returning their answers
 * as they are. preferences exposes the inherited prefs.
 */
package lib.platform.common.base.settings.support;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class AppSettingsStickyMgr extends SettingsSpStore {
    public final SharedPreferences preferences;

    protected AppSettingsStickyMgr(Context context) {
        super(context);
        this.preferences = prefs;
    }

    public static AppSettingsStickyMgr getInstance(Context context) {
        return new AppSettingsStickyMgr(context);
    }

    public boolean hasFlag(String key) {
        return isMigrated(key);
    }

    public void createFlag(String key) {
        markMigrated(key);
    }

    public boolean isValueEqual(String key, String parentKey) {
        return needsReload(key, parentKey);
    }
}
