/*
 * A subclass of SettingsSpStore that adds more names for the same bookkeeping and keeps every key
 * and preferences file of its parent; getInstance returns a new object on each call.
 */
package shared.sdk.settings.core.runtime.internal;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsVersionStore extends SettingsSpStore {
    /**
     * Hides the parent's field of the same name but is set to the same preferences object, so
     * either field reads the same data.
     */
    public final SharedPreferences preferences;

    protected SettingsVersionStore(Context context) {
        super(context);
        this.preferences = prefs;
    }

    public static SettingsVersionStore getInstance(Context context) {
        return new SettingsVersionStore(context);
    }

    public int getInt(String key) {
        return getVersion(key);
    }

    public boolean contains(String key) {
        return isMigrated(key);
    }

    public boolean hasLoaded(String key) {
        return isMigrated(key);
    }

    public void markLoaded(String key) {
        markMigrated(key);
    }

    public void remove(String key) {
        markMigrated(key);
    }

    public boolean isFlagSet(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean shouldReload(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * putString saves an applied token under the bare name, and putInt stores the version under
     * name + "_version".
     */
    public void putString(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }
}
