/*
 * Holds one settings interface's values in the preferences it was given, buffering writes in a
 * single lazily made editor that apply() commits and drops, so the next put starts a fresh one.
 */
package shared.platform.settings.core.runtime.data;

import android.content.SharedPreferences;

/**
 * The stored values of one settings interface: each key's setting as JSON text, in the interface's
 * own preferences. Writes are collected and saved by {@link #apply()}.
 */
public class SettingsStorage {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SettingsStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Synchronized with apply, so a put cannot land in an editor that is being committed; pending
     * puts are not seen by getString until apply runs.
     */
    public synchronized void putString(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key, value);
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
