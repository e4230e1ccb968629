/*
 * Maps many names onto the four inherited SettingsSpStore calls and holds no state of its own.
 * Every boolean method that takes one key returns isMigrated. Every void method that takes one key
 * calls markMigrated, remove included. Every two-key boolean returns needsReload, and every
 * two-string setter calls saveToken. The int setters call setVersion, and getInt reads getVersion.
 * A maintainer must go by the forwarding target, not the method name: for example, isSame and
 * isUnset give the identical result for the same arguments.
 */
package settingscore;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsStore extends SettingsSpStore {
    protected SettingsStore(Context context) {
        super(context);
    }

    /**
     * get and getInstance each build a new store on the given context; neither keeps a singleton.
     */
    public static SettingsStore get(Context context) {
        return new SettingsStore(context);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    /**
     * Returns the stored version through getVersion.
     */
    public int getInt(String key) {
        return getVersion(key);
    }

    /**
     * contains, hasBeenSet, hasMarker, hasRecorded, isMarked, isOneSpFetched, isSynced and
     * wasFetched all return isMigrated for the key, so any one of them answers for all the rest.
     */
    public boolean contains(String key) {
        return isMigrated(key);
    }

    public boolean hasBeenSet(String key) {
        return isMigrated(key);
    }

    public boolean hasMarker(String key) {
        return isMigrated(key);
    }

    public boolean hasRecorded(String key) {
        return isMigrated(key);
    }

    public boolean isMarked(String key) {
        return isMigrated(key);
    }

    public boolean isOneSpFetched(String key) {
        return isMigrated(key);
    }

    public boolean isSynced(String key) {
        return isMigrated(key);
    }

    public boolean wasFetched(String key) {
        return isMigrated(key);
    }

    /**
     * Every single-key void method from here to setMigrated calls markMigrated, so each one writes
     * the same per-key mark; remove does too.
     */
    public void mark(String key) {
        markMigrated(key);
    }

    public void markFetched(String key) {
        markMigrated(key);
    }

    public void markOneSpFetched(String key) {
        markMigrated(key);
    }

    public void markRecorded(String key) {
        markMigrated(key);
    }

    public void markSet(String key) {
        markMigrated(key);
    }

    public void markSynced(String key) {
        markMigrated(key);
    }

    public void remove(String key) {
        markMigrated(key);
    }

    public void setMarked(String key) {
        markMigrated(key);
    }

    public void setMarker(String key) {
        markMigrated(key);
    }

    public void setMigrated(String key) {
        markMigrated(key);
    }

    /**
     * The seven methods from here to matches return needsReload unchanged, whatever their names
     * suggest.
     */
    public boolean hasChanged(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean hasValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isOneSpUsed(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isSame(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isTokenChanged(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isUnset(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean matches(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * Every two-string setter from here to setToken stores the second argument through saveToken.
     */
    public void putSettings(String key, String token) {
        saveToken(key, token);
    }

    public void putSnapshot(String key, String token) {
        saveToken(key, token);
    }

    public void putValue(String key, String token) {
        saveToken(key, token);
    }

    /**
     * Takes a String, so it overloads the int putVersion below. A call passes a token to saveToken
     * or a version to setVersion depending on the argument's static type: putVersion(k, "3") saves
     * a token, while putVersion(k, 3) sets a version.
     */
    public void putVersion(String key, String token) {
        saveToken(key, token);
    }

    public void saveRaw(String key, String token) {
        saveToken(key, token);
    }

    public void saveSettings(String key, String token) {
        saveToken(key, token);
    }

    public void saveSnapshot(String key, String token) {
        saveToken(key, token);
    }

    public void setSettingsId(String key, String token) {
        saveToken(key, token);
    }

    public void setSettingsText(String key, String token) {
        saveToken(key, token);
    }

    public void setToken(String key, String token) {
        saveToken(key, token);
    }

    /**
     * putInt, putVersion(int) and saveVersion all store through setVersion.
     */
    public void putInt(String key, int version) {
        setVersion(key, version);
    }

    public void putVersion(String key, int version) {
        setVersion(key, version);
    }

    public void saveVersion(String key, int version) {
        setVersion(key, version);
    }
}
