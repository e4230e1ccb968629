/*
 * Renames four SettingsSpStore calls and adds no fields; version reads and writes are not offered
 * under this class's names.
 */
package settingsinternal;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsDexHelper extends SettingsSpStore {
    protected SettingsDexHelper(Context context) {
        super(context);
    }

    /**
     * A new helper on each call; no instance is shared.
     */
    public static SettingsDexHelper getInstance(Context context) {
        return new SettingsDexHelper(context);
    }

    /**
     * isMarked and mark pair on one per-key mark, through isMigrated and markMigrated.
     */
    public boolean isMarked(String key) {
        return isMigrated(key);
    }

    public void mark(String key) {
        markMigrated(key);
    }

    /**
     * Returns needsReload's result for the key and parent key.
     */
    public boolean isChanged(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void setUpdateToken(String key, String token) {
        saveToken(key, token);
    }
}
