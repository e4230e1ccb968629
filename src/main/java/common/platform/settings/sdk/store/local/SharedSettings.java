/*
 * Wraps SettingsSpStore with a factory that builds a new object on every call, exposes the store's
 * preferences as prefsEditor, and maps setMigrated to markMigrated.
 */
package common.platform.settings.sdk.store.local;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class SharedSettings extends SettingsSpStore {
    public final SharedPreferences prefsEditor;

    protected SharedSettings(Context context) {
        super(context);
        // The field is assigned after super() returns, so it holds whatever the parent put in
        // prefs during its constructor.
        this.prefsEditor = prefs;
    }

    public static SharedSettings getInstance(Context context) {
        return new SharedSettings(context);
    }

    public void setMigrated(String key) {
        markMigrated(key);
    }
}
