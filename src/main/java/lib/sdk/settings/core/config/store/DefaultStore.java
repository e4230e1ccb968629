/*
 * Opens one interface's preferences, through the configured provider when there is one, and wraps
 * them in SettingsStorage or the subclass the reader's constructor asks for.
 * SettingsManager.create calls it once per reader it builds.
 */
package lib.sdk.settings.core.config.store;

import android.content.Context;
import android.content.SharedPreferences;

import lib.sdk.settings.core.config.data.PreferencesProvider;
import shared.platform.settings.core.runtime.data.SettingsStorage;

/**
 * Makes the store of one settings interface: its own preferences, named by its storage key, in
 * the storage type its reader takes.
 */
public class DefaultStore {
    public SettingsStorage create(Context context, PreferencesProvider provider, String storageKey, Class<?> type) throws ReflectiveOperationException {
        // Mode 0 equals Context.MODE_PRIVATE, the mode the branch without a provider uses.
        SharedPreferences prefs = provider != null ? provider.get(context, storageKey, 0)
                : context.getSharedPreferences(storageKey, Context.MODE_PRIVATE);
        // A parameter of exactly SettingsStorage, or of an unrelated type, gets the plain store;
        // only a subclass is built by reflection, through its public SharedPreferences
        // constructor.
        if (type == SettingsStorage.class || !SettingsStorage.class.isAssignableFrom(type)) {
            return new SettingsStorage(prefs);
        }
        return (SettingsStorage) type.getConstructor(SharedPreferences.class).newInstance(prefs);
    }
}
