/*
 * Two static forwarders to SettingsJsonHelper. One loads the stored settings response for a parent
 * key; the other saves a value under a key in the given preferences.
 */
package app.common.base.util;

import android.content.SharedPreferences;

import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;

/**
 * A settings reader's update steps done outside it ({@link SettingsJsonHelper}: load the local settings,
 * record the applied token), under the names these readers call.
 */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static SettingsResponse newSettingsData(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * The token argument is passed on as the saved value, with nothing checked here.
     */
    public static void putString(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }
}
