/*
 * Forwards to the inherited records through overloads mostly named a, and the parameter types
 * choose the call. a(String) reads a version, a(String, int) stores one, and a(String, String)
 * asks needsReload. b reads the migration mark and c sets it.
 */
package g.d.q.a.b.h;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class f extends SettingsSpStore {
    public final SharedPreferences a_4;

    protected f(Context context) {
        super(context);
        this.a_4 = prefs;
    }

    public static f a(Context context) {
        return new f(context);
    }

    public int a(String key) {
        return getVersion(key);
    }

    public void a(String key, int version) {
        setVersion(key, version);
    }

    public boolean a(String key, String parentKey) {
        return needsReload(key, parentKey);
    }

    public boolean b(String key) {
        return isMigrated(key);
    }

    public void c(String key) {
        markMigrated(key);
    }
}
