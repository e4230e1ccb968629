/*
 * Gives the inherited records many method names, each forwarding its arguments unchanged to one
 * SettingsSpStore call. The code, not the name, decides which call runs. One-key boolean methods
 * read isMigrated, one-key void methods write markMigrated, two-key boolean methods ask
 * needsReload, and string setters save a token. Factories build a new store each time.
 */
package fu;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsPrefs extends SettingsSpStore {
    /**
     * Both fields hold the parent's prefs as it stood once super(context) returned, so either name
     * reaches the same preferences object.
     */
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences storage;

    protected SettingsPrefs(Context context) {
        super(context);
        this.sharedPrefs = prefs;
        this.storage = prefs;
    }

    public static SettingsPrefs get(Context context) {
        return new SettingsPrefs(context);
    }

    public static SettingsPrefs getInstance(Context context) {
        return new SettingsPrefs(context);
    }

    public static SettingsPrefs of(Context context) {
        return new SettingsPrefs(context);
    }

    public int getInt(String key) {
        return getVersion(key);
    }

    /**
     * Returns isMigrated for the key; has, hasBeenMigrated, hasFetched, isMarked and wasMigrated
     * return the same result.
     */
    public boolean contains(String key) {
        return isMigrated(key);
    }

    public boolean has(String key) {
        return isMigrated(key);
    }

    public boolean hasBeenMigrated(String key) {
        return isMigrated(key);
    }

    public boolean hasFetched(String key) {
        return isMigrated(key);
    }

    public boolean isMarked(String key) {
        return isMigrated(key);
    }

    public boolean wasMigrated(String key) {
        return isMigrated(key);
    }

    /**
     * Calls markMigrated for the key, as mark, markFetched and remove also do, so all four set the
     * same mark.
     */
    public void clearMark(String key) {
        markMigrated(key);
    }

    public void mark(String key) {
        markMigrated(key);
    }

    public void markFetched(String key) {
        markMigrated(key);
    }

    public void remove(String key) {
        markMigrated(key);
    }

    /**
     * Returns needsReload for the two keys; the five methods after it give the same answer for the
     * same arguments.
     */
    public boolean isEmptyValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isTokenChanged(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean isValueEqual(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean matches(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean matchesValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean needsUpdate(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    /**
     * Stores the token under the key through saveToken; the five other string setters do exactly
     * this.
     */
    public void putString(String key, String token) {
        saveToken(key, token);
    }

    public void putToken(String key, String token) {
        saveToken(key, token);
    }

    public void putValue(String key, String token) {
        saveToken(key, token);
    }

    public void saveSettings(String key, String token) {
        saveToken(key, token);
    }

    public void saveSnapshot(String key, String token) {
        saveToken(key, token);
    }

    public void setSettingsHash(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }

    public void putVersion(String key, int version) {
        setVersion(key, version);
    }

    public void saveInt(String key, int version) {
        setVersion(key, version);
    }

    public void saveVersion(String key, int version) {
        setVersion(key, version);
    }

    /**
     * Takes the version first and calls setVersion(key, version); the parameter types keep it
     * apart from putInt(String, int).
     */
    public void putInt(int version, String key) {
        setVersion(key, version);
    }

    /**
     * The String-first setVersion it calls is the inherited one, chosen by parameter types, so
     * this method does not call itself.
     */
    public void setVersion(int version, String key) {
        setVersion(key, version);
    }
}
