/*
 * A SettingsStorage subclass that passes its preferences unchanged to the parent and adds no
 * behaviour of its own.
 */
package au;

import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.data.SettingsStorage;

/** The stored values of one settings interface ({@link SettingsStorage}) in the type its reader takes. */
public class VisibilityUtils extends SettingsStorage {
    public VisibilityUtils(SharedPreferences prefs) {
        super(prefs);
    }
}
