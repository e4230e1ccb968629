/*
 * Subclasses the shared SettingsStorage under this package's name and adds nothing; the
 * constructor passes the preferences straight to the parent.
 */
package au;

import android.content.SharedPreferences;

/** The stored values of one settings interface in the type its reader takes; see {@link shared.platform.settings.core.runtime.data.SettingsStorage}. */
public class SettingsStorage extends shared.platform.settings.core.runtime.data.SettingsStorage {
    public SettingsStorage(SharedPreferences prefs) {
        super(prefs);
    }
}
