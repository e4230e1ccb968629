/*
 * Subclasses SettingsSpStore to expose its preferences and its reload check under other names;
 * getInstance builds a new store on each call, and needsReset gives exactly needsReload's answer.
 */
package shared.platform.config.core.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SettingsMetaStore extends SettingsSpStore {
    public final SharedPreferences preferences;

    protected SettingsMetaStore(Context context) {
        super(context);
        // The superclass constructor has already run, so prefs is set and this field holds that
        // same preferences object.
        this.preferences = prefs;
    }

    public static SettingsMetaStore getInstance(Context context) {
        return new SettingsMetaStore(context);
    }

    public boolean needsReset(String key, String parentKey) {
        return needsReload(key, parentKey);
    }
}
