/*
 * Merges each settings update into the "app_settings" preferences key by key, storing every value
 * as text, and records the update's token in the "settings_meta" preferences. fetch rebuilds a
 * JSON object from all stored keys, optionally narrowed to one nested object, and pairs it with
 * that token. The many get, load and read names all hand on to fetch. The token counts only while
 * some value is stored; SettingsSpStore.needsReload compares against it.
 */
package shared.platform.settings.core.runtime.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import shared.platform.settings.core.runtime.data.SettingsResponse;

/**
 * The local settings: the last settings the app received, kept as a key -> JSON text map in the
 * "app_settings" preferences with the token of the update that wrote them. Readers load from here
 * when their stored values are older than these.
 */
public class SettingsDelegate {
    public static final String PREFS_NAME = "app_settings";
    private static final String LOCAL_TOKEN = "local_settings_token";

    private final SharedPreferences values;
    private final SharedPreferences meta;

    protected SettingsDelegate(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.values = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The token lives in the meta preferences rather than beside the values, so getAll on the
        // values never returns it as a setting.
        this.meta = app.getSharedPreferences(SettingsSpStore.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SettingsDelegate getInstance(Context context) {
        return new SettingsDelegate(context);
    }

    /**
     * The local settings, or the object under parentKey when one is given; null when nothing is
     * stored (or parentKey holds no object).
     */
    public SettingsResponse fetch(String parentKey) {
        Map<String, ?> all = values.getAll();
        if (all.isEmpty()) {
            return null;
        }
        // Each stored value is JSON text kept as a string, so at the top level the object maps
        // keys to strings; nested objects are not parsed here.
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            if (parentKey != null && !parentKey.isEmpty()) {
                // With parentKey set, the text stored under it is parsed as an object: "feed"
                // stored as {"a":1} gives a response holding {"a":1}. A missing key gives null,
                // and text that is not a JSON object throws and also gives null.
                String parent = json.optString(parentKey, null);
                if (parent == null) {
                    return null;
                }
                json = new JSONObject(parent);
            }
        } catch (JSONException e) {
            return null;
        }
        return new SettingsResponse(json, token(parentKey));
    }

    /** The token of the local settings, null when none are stored. */
    public String token(String parentKey) {
        // parentKey is not used: one token covers all local settings, and it is reported only
        // while the values file holds at least one entry.
        return values.getAll().isEmpty() ? null : meta.getString(LOCAL_TOKEN, null);
    }

    /** The JSON text stored under a key, null when absent. */
    public String readValue(String key) {
        return values.getString(key, null);
    }

    /** Merges an update into the local settings: each of its keys replaces the stored one. */
    public void save(SettingsResponse data) {
        if (data == null || data.json == null) {
            return;
        }
        SharedPreferences.Editor editor = values.edit();
        for (Iterator<String> keys = data.json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns nested objects and numbers into text, so {"feed":{"a":1}} stores
            // "feed" as the string {"a":1}; keys absent from the update keep their old values.
            editor.putString(key, data.json.optString(key));
        }
        editor.apply();
        // Each update's token replaces the last one, even when the update changed only some keys.
        meta.edit().putString(LOCAL_TOKEN, data.token).apply();
    }

    public static SettingsDelegate get(Context context) {
        return new SettingsDelegate(context);
    }

    public SettingsResponse fetchResponse(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse fetchSettings(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse get(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse getLocalSettings(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse getSettings(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse getValue(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse load(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse loadSettings(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse read(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse readSettings(String parentKey) {
        return fetch(parentKey);
    }
}
