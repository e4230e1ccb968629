/*
 * Subclasses SettingsSpStore and renames its calls: c and g read and write a stored version per
 * key, e passes a key and parent key to needsReload, and d and f check and set the migrated mark.
 */
package b.a.b0.a.b.g;

import android.content.Context;
import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The settings readers' own records ({@link SettingsSpStore}: stored version, applied token, one-store
 * mark), under the names these readers call them by.
 */
public class f extends SettingsSpStore {
    public final SharedPreferences b_5;

    protected f(Context context) {
        super(context);
        // Exposes the inherited preferences under b_5, set once after the parent constructor has
        // run.
        this.b_5 = prefs;
    }

    public static f b(Context context) {
        return new f(context);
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
