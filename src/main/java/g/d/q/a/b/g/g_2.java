/*
 * Built over the given preferences; b reads a key through the inherited getString and returns that
 * string unchanged.
 */
package g.d.q.a.b.g;

import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.data.SettingsStorage;

/** The stored values of one settings interface ({@link SettingsStorage}) in the type its reader takes. */
public class g_2 extends SettingsStorage {
    public g_2(SharedPreferences prefs) {
        super(prefs);
    }

    public String b(String key) {
        return getString(key);
    }
}
