/*
 * Stateless static forwarders. Every loading method, whatever its name, ends in load(), which
 * fetches the settings for a parent key through the SettingsDelegate for the context held by
 * AppContextHolder. Every writing method ends in save(), which passes a token to SettingsSpStore
 * for the given preferences. No method here parses, builds or serializes JSON itself, so any alias
 * gives the same result as its target.
 */
package lib.generated.outline.helper;

import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * A settings reader's two update steps done outside it: load the local settings, and record the
 * token of the settings it applied. The readers call these under many names.
 */
public final class SettingsJsonHelper {
    /**
     * Not instantiable; every member is static.
     */
    private SettingsJsonHelper() {
    }

    /**
     * The delegate is looked up on every call, using the context AppContextHolder holds at that
     * moment.
     */
    public static SettingsResponse load(String parentKey) {
        return SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch(parentKey);
    }

    /**
     * Only forwards; the write itself, and how it commits, belong to SettingsSpStore.
     */
    public static void save(SharedPreferences prefs, String key, String token) {
        SettingsSpStore.saveToken(prefs, key, token);
    }

    /**
     * Builds nothing new: createResponse("x") returns exactly what load("x") returns.
     */
    public static SettingsResponse createResponse(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * Not an empty response: returns whatever load() returns for the key.
     */
    public static SettingsResponse emptyResponse(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * parentKey is a key, not JSON text; the call is load(parentKey).
     */
    public static SettingsResponse fromJson(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * parentKey is a key, not a string to parse; the call is load(parentKey).
     */
    public static SettingsResponse fromString(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * Same as load().
     */
    public static SettingsResponse loadLocalSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse loadSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse loadSettingsData(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * Parses nothing; same as load(parentKey).
     */
    public static SettingsResponse parse(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse parseResponse(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse parseSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    public static SettingsResponse readLocalSettings(String parentKey) {
        return SettingsJsonHelper.load(parentKey);
    }

    /**
     * Same as save(): the token is stored as it is given.
     */
    public static void putRaw(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void putStoredValue(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void putString(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void putValue(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    /**
     * No hashing here; the token is passed through unchanged.
     */
    public static void saveHash(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    /**
     * No JSON serialization; the token is stored as it is passed.
     */
    public static void saveJson(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void saveRaw(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void saveRawResponse(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    /**
     * Writes only the token, not the settings themselves.
     */
    public static void saveSettings(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void saveString(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void saveValue(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void store(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    public static void storeValue(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }

    /**
     * Same as save().
     */
    public static void write(SharedPreferences prefs, String key, String token) {
        SettingsJsonHelper.save(prefs, key, token);
    }
}
