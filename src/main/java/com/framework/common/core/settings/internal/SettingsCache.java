/*
 * Each call forwards to a SettingsSpStore method of a different name, so the names here do not
 * tell what is stored: getInt reads the stored version, containsString returns needsReload and
 * putString saves a token.
 */
package com.framework.common.core.settings.internal;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsCache extends SettingsSpStore {
    protected SettingsCache(Context context) {
        super(context);
    }

    public static SettingsCache get(Context context) {
        // A new instance is made on every call; nothing is cached here.
        return new SettingsCache(context);
    }

    public int getInt(String key) {
        return getVersion(key);
    }

    public boolean hasMarker(String key) {
        return isMigrated(key);
    }

    public void setMarker(String key) {
        markMigrated(key);
    }

    public boolean containsString(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public void putString(String key, String token) {
        saveToken(key, token);
    }

    public void putInt(String key, int version) {
        setVersion(key, version);
    }
}
