/*
 * Reads an experiment value from the private "app_settings" preferences and parses it with Gson
 * into the class of the caller's default.
 */
package shared.app.novel.settings;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;
import com.google.gson.Gson;

/**
 * Experiment values sent by the server, kept as JSON in the "app_settings" preferences under
 * their key; an absent or unreadable value gives the caller's default.
 */
public final class SettingsManager {
    private static final Gson GSON = new Gson();

    private SettingsManager() {
    }

    public static <T> Object getServerABValue(String key, T defaultValue) {
        String json = BaseApplication.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString(key, null);
        // A null default is returned as is, because its class is needed to parse the JSON.
        if (json == null || defaultValue == null) {
            return defaultValue;
        }
        try {
            Object value = GSON.fromJson(json, defaultValue.getClass());
            // Gson gives null for empty JSON and reports bad input as a runtime exception, so both
            // cases fall back to the default.
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
