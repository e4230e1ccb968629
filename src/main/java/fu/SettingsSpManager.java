/*
 * Each short-named method forwards its arguments unchanged to one inherited call, so it behaves as
 * that call does. A one-key boolean reads the migration mark, the string setter saves a token, and
 * the two-key boolean asks needsReload. getInstance builds a new store per call and keeps no
 * reference to it.
 */
package fu;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsSpManager extends SettingsSpStore {
    protected SettingsSpManager(Context context) {
        super(context);
    }

    public static SettingsSpManager getInstance(Context context) {
        return new SettingsSpManager(context);
    }

    public int getInt(String key) {
        return getVersion(key);
    }

    public boolean isFlagSet(String key) {
        return isMigrated(key);
    }

    public void markDone(String key) {
        markMigrated(key);
    }

    public boolean isEmptyValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void putString(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }
}
