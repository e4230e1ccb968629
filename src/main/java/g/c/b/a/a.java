/*
 * Holds no state and cannot be built; a passes the preferences, key and token through to
 * SettingsJsonHelper.save without checking any of them.
 */
package g.c.b.a;

import android.content.SharedPreferences;

import lib.generated.outline.helper.SettingsJsonHelper;

/** Records the token of the settings a reader applied ({@link SettingsJsonHelper#save}), under the name these readers call. */
public final class a {
    private a() {
    }

    public static void a(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }
}
