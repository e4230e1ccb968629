/*
 * Static forwarders that a settings reader calls. Both load methods return SettingsJsonHelper.load
 * for the given parent key. Both put methods pass prefs, key and token straight to
 * SettingsJsonHelper.save, so how the value is written depends on save alone.
 */
package shared.helper.outline.calls;

import android.content.SharedPreferences;

import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;

/**
 * A settings reader's update steps done outside it ({@link SettingsJsonHelper}: load the local settings,
 * record the applied token), under the names these readers call.
 */
public final class OutlinedCalls {
    private OutlinedCalls() {
    }

    public static SettingsResponse createSettingsData(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse getLocalSettingsData(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static void putString(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void putStringAndApply(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }
}
