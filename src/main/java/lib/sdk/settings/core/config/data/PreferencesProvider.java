/*
 * SettingsManager hands it to DefaultStore, which calls get with the storage key as name and mode
 * 0.
 */
package lib.sdk.settings.core.config.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the preferences a settings store keeps its values in; mode 0 is the plain one. */
public interface PreferencesProvider {
    SharedPreferences get(Context context, String name, int mode);
}
