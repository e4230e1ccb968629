/*
 * Exposes SettingsSpStore under other names: isFetched answers with isMigrated, markFetched calls
 * markMigrated, and hasValue answers with needsReload for the key and parent key.
 */
package lib.platform.settings.sdk.core.runtime;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SpManager extends SettingsSpStore {
    protected SpManager(Context context) {
        super(context);
    }

    /**
     * Makes a new instance on each call rather than reusing one.
     */
    public static SpManager get(Context context) {
        return new SpManager(context);
    }

    public boolean isFetched(String key) {
        return isMigrated(key);
    }

    public void markFetched(String key) {
        markMigrated(key);
    }

    public boolean hasValue(String key, String parentKey) {
        return needsReload(key, parentKey);
    }
}
