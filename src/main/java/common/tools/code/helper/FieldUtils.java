/*
 * Gives settings readers many names for two operations: every loader returns
 * SettingsJsonHelper.load for the given parent key, and every saver hands preferences, key and
 * token to SettingsJsonHelper.save. Picking one name over another changes nothing. Two
 * event-params builders and a string join sit beside them and share no state with the settings
 * calls.
 */
package common.tools.code.helper;

import android.content.SharedPreferences;

import lib.generated.outline.helper.SettingsJsonHelper;
import lib.novel.base.event.EventParams;
import shared.platform.settings.core.runtime.data.SettingsResponse;

/**
 * A settings reader's update steps done outside it ({@link SettingsJsonHelper}: load the local settings,
 * record the applied token), under the names these readers call.
 */
public final class FieldUtils {
    private FieldUtils() {
    }

    /**
     * All seven loaders are the same call, so a change to loading belongs in SettingsJsonHelper,
     * not in one of these names.
     */
    public static SettingsResponse createSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse emptyResponse(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse fromString(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse loadLocalSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse newSettingsData(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse parseResult(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse parseSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * All seven savers forward the same three arguments in the same order, so any of them writes
     * the same preference.
     */
    public static void putSettings(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void putString(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void putStringAndApply(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void recordSettings(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void saveMd5(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void saveRawSettings(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void writeStringField(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    /** Report fields of two pairs; the first value is named by valueName and must not be null. */
    public static EventParams createCheckedEventParams(String value, String valueName, String key1, Object value1, String key2, Object value2) {
        // The check runs before anything is built, so a null value throws NullPointerException
        // with valueName as its message. The value itself is never put into the params.
        if (value == null) {
            throw new NullPointerException(valueName);
        }
        return createEventParams(key1, value1, key2, value2);
    }

    /** Report fields of two pairs. */
    public static EventParams createEventParams(String key1, Object value1, String key2, Object value2) {
        EventParams params = new EventParams();
        // key1 is put before key2, so the pairs reach the params in argument order.
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** first, the separator, then second. */
    public static String concat(String first, char separator, String second) {
        // A char added to a String joins as a character, not as its number: ("a", '_', "b") gives
        // "a_b". A null first or second becomes the text "null".
        return first + separator + second;
    }
}
