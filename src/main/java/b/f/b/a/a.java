/*
 * Two static methods pass their arguments to SettingsJsonHelper: o2 loads the response for a
 * parent key, and A0 passes preferences, key and token on to save.
 */
package b.f.b.a;

import android.content.SharedPreferences;

import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;

/** A settings reader's two update steps done outside it ({@link SettingsJsonHelper}), under the names these readers call. */
public final class a {
    private a() {
    }

    public static SettingsResponse o2(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static void A0(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }
}
