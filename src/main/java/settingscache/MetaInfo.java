/*
 * A subclass of SettingsSpStore that renames six inherited calls and adds no fields, so any state
 * lives in the base store built on the given context.
 */
package settingscache;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class MetaInfo extends SettingsSpStore {
    protected MetaInfo(Context context) {
        super(context);
    }

    /**
     * Returns a fresh instance on each call, because no singleton is kept here.
     */
    public static MetaInfo getInstance(Context context) {
        return new MetaInfo(context);
    }

    public int getSettingsVersion(String key) {
        return getVersion(key);
    }

    /**
     * isOneSpMigrated and setOneSpMigrated read and write the same per-key mark, through
     * isMigrated and markMigrated.
     */
    public boolean isOneSpMigrated(String key) {
        return isMigrated(key);
    }

    public void setOneSpMigrated(String key) {
        markMigrated(key);
    }

    /**
     * Returns exactly what the inherited needsReload gives for this key and parent key.
     */
    public boolean shouldReloadSettings(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void setSettingsToken(String key, String token) {
        saveToken(key, token);
    }

    /**
     * Writes through setVersion; getSettingsVersion reads it back through getVersion.
     */
    public void setSettingsVersion(String key, int version) {
        setVersion(key, version);
    }
}
