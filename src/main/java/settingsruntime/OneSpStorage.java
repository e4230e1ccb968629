/*
 * Renames five SettingsSpStore calls and holds nothing of its own; each getInstance call
 * constructs a new store.
 */
package settingsruntime;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class OneSpStorage extends SettingsSpStore {
    protected OneSpStorage(Context context) {
        super(context);
    }

    public static OneSpStorage getInstance(Context context) {
        return new OneSpStorage(context);
    }

    /**
     * Reads the stored version through getVersion.
     */
    public int getInt(String key) {
        return getVersion(key);
    }

    /**
     * hasKey returns isMigrated, and remove calls markMigrated, so remove sets the mark that
     * hasKey then reports.
     */
    public boolean hasKey(String key) {
        return isMigrated(key);
    }

    public void remove(String key) {
        markMigrated(key);
    }

    /**
     * Returns needsReload for the key pair, unchanged.
     */
    public boolean hasValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * Stores the token through saveToken.
     */
    public void putString(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }
}
