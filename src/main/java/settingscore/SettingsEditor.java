/*
 * Renames four SettingsSpStore calls for readers that handle marks and tokens; it has no version
 * getter or setter.
 */
package settingscore;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsEditor extends SettingsSpStore {
    protected SettingsEditor(Context context) {
        super(context);
    }

    /**
     * Constructs a new editor on every call, because no singleton is held.
     */
    public static SettingsEditor getInstance(Context context) {
        return new SettingsEditor(context);
    }

    /**
     * Pairs with markOneSpUpdated: both reach the same per-key mark, through isMigrated and
     * markMigrated.
     */
    public boolean isOneSpUpdated(String key) {
        return isMigrated(key);
    }

    public void markOneSpUpdated(String key) {
        markMigrated(key);
    }

    /**
     * Its result is the inherited needsReload's answer, unchanged.
     */
    public boolean isUpdateNeeded(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void setToken(String key, String token) {
        saveToken(key, token);
    }
}
