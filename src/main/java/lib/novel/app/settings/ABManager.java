/*
 * Reads one stored JSON string and parses it into the type of the default value.
 */
package lib.novel.app.settings;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;
import com.google.gson.Gson;

/**
 * Experiment values sent by the server, kept as JSON under their key in the "app_settings"
 * preferences; an absent or unreadable value gives the caller's default.
 */
public final class ABManager {
    private static final Gson GSON = new Gson();

    private ABManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getServerABValue(String key, T defaultValue) {
        String json = BaseApplication.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString(key, null);
        // A null default returns null at once, since its class is what tells the parser the target
        // type.
        if (json == null || defaultValue == null) {
            return defaultValue;
        }
        try {
            // The target is the default's runtime class, so a new Config parses into a Config; a
            // parse that yields null also falls back.
            T value = (T) GSON.fromJson(json, defaultValue.getClass());
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
