/*
 * Gives a SettingsSpStore two or more names for each of its calls, and adds no state of its own.
 * The pairs are isMarked/isOneSpSynced, mark/markOneSpSynced, putToken/putValue and
 * putInt/putVersion, and each member of a pair forwards to the same inherited method.
 */
package settingscore;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsSpHelper extends SettingsSpStore {
    protected SettingsSpHelper(Context context) {
        super(context);
    }

    /**
     * getInstance and obtain both construct a new helper; neither reuses an earlier one.
     */
    public static SettingsSpHelper getInstance(Context context) {
        return new SettingsSpHelper(context);
    }

    public static SettingsSpHelper obtain(Context context) {
        return new SettingsSpHelper(context);
    }

    /**
     * Reads the stored version through getVersion; it is not a general int lookup.
     */
    public int getInt(String key) {
        return getVersion(key);
    }

    public boolean isMarked(String key) {
        return isMigrated(key);
    }

    public boolean isOneSpSynced(String key) {
        return isMigrated(key);
    }

    public void mark(String key) {
        markMigrated(key);
    }

    public void markOneSpSynced(String key) {
        markMigrated(key);
    }

    /**
     * Returns the inherited needsReload result, as needUpdate does, so both give the same answer
     * for the same key and parent key.
     */
    public boolean isStringEmpty(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean needUpdate(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void putToken(String key, String token) {
        saveToken(key, token);
    }

    /**
     * Writes the token through saveToken, just as putToken does.
     */
    public void putValue(String key, String token) {
        saveToken(key, token);
    }

    /**
     * putInt and putVersion both store the version through setVersion.
     */
    public void putInt(String key, int version) {
        setVersion(key, version);
    }

    public void putVersion(String key, int version) {
        setVersion(key, version);
    }
}
