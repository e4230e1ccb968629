/*
 * Adds only a public constructor that passes the preferences to the parent; all reads are
 * inherited.
 */
package h.a.d0.a.b.f;

import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.data.SettingsStorage;

/** The stored values of one settings interface ({@link SettingsStorage}) in the type its reader takes. */
public class e_2 extends SettingsStorage {
    public e_2(SharedPreferences prefs) {
        super(prefs);
    }
}
