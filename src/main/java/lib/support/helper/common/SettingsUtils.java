/*
 * Static forwarders to SettingsJsonHelper: createSettings and parse make the same load call for a
 * parent key, and save and saveRawSettings make the same save call with the preferences, key and
 * token.
 */
package lib.support.helper.common;

import android.content.SharedPreferences;

import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;

/**
 * A settings reader's update steps done outside it ({@link SettingsJsonHelper}: load the local settings,
 * record the applied token), under the names these readers call.
 */
public final class SettingsUtils {
    private SettingsUtils() {
    }

    /**
     * Same call as parse, so both names give the same result.
     */
    public static SettingsResponse createSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse parse(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static void save(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    /**
     * Same call as save, under a second name.
     */
    public static void saveRawSettings(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }
}
