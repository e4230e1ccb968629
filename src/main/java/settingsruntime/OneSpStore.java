/*
 * Renames SettingsSpStore calls for one set of readers and adds no state; get builds a new store
 * on each call.
 */
package settingsruntime;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class OneSpStore extends SettingsSpStore {
    protected OneSpStore(Context context) {
        super(context);
    }

    public static OneSpStore get(Context context) {
        return new OneSpStore(context);
    }

    /**
     * Returns the stored version through getVersion.
     */
    public int getInt(String key) {
        return getVersion(key);
    }

    /**
     * contains and isDone both return isMigrated for the key, and markDone sets that same mark
     * through markMigrated.
     */
    public boolean contains(String key) {
        return isMigrated(key);
    }

    public boolean isDone(String key) {
        return isMigrated(key);
    }

    public void markDone(String key) {
        markMigrated(key);
    }

    /**
     * hasValue and isEqual both return needsReload for the key and parent key, so they always
     * agree.
     */
    public boolean hasValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isEqual(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * Stores the token through saveToken.
     */
    public void savePayload(String key, String token) {
        saveToken(key, token);
    }

    /**
     * Stores the version through setVersion.
     */
    public void putInt(String key, int version) {
        setVersion(key, version);
    }
}
