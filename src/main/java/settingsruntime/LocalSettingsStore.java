/*
 * A SettingsSpStore subclass that renames five inherited calls and adds no state; obtain is its
 * only factory, and it builds a new store on each call.
 */
package settingsruntime;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class LocalSettingsStore extends SettingsSpStore {
    protected LocalSettingsStore(Context context) {
        super(context);
    }

    public static LocalSettingsStore obtain(Context context) {
        return new LocalSettingsStore(context);
    }

    /**
     * Returns the stored version, read through getVersion.
     */
    public int getInt(String key) {
        return getVersion(key);
    }

    /**
     * isInitialized and markInitialized meet on one per-key mark, through isMigrated and
     * markMigrated.
     */
    public boolean isInitialized(String key) {
        return isMigrated(key);
    }

    public void markInitialized(String key) {
        markMigrated(key);
    }

    /**
     * Gives back needsReload's answer for the key pair unchanged.
     */
    public boolean hasStringValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * Stores the token through saveToken.
     */
    public void putSnapshot(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }
}
