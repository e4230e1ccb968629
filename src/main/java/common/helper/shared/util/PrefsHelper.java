/*
 * Writes a single boolean into SharedPreferences.
 */
package common.helper.shared.util;

import android.content.SharedPreferences;

/** Small writes to preferences. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background,
        // returning no result.
        prefs.edit().putBoolean(key, value).apply();
    }
}
