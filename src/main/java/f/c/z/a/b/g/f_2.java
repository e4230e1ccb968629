/*
 * Exposes the inherited version, reload and migration records through one-letter methods. Each
 * forwards its arguments unchanged to the matching SettingsSpStore call, and b builds a fresh
 * store per call.
 */
package f.c.z.a.b.g;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class f_2 extends SettingsSpStore {
    /**
     * Holds the parent's prefs as it stood once super(context) returned, so callers can reach the
     * preferences directly.
     */
    public final SharedPreferences b;

    protected f_2(Context context) {
        super(context);
        this.b = prefs;
    }

    public static f_2 b(Context context) {
        return new f_2(context);
    }

    public int c(String key) {
        return getVersion(key);
    }

    public void g(String key, int version) {
        setVersion(key, version);
    }

    public boolean e(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean d(String key) {
        return isMigrated(key);
    }

    public void f(String key) {
        markMigrated(key);
    }
}
