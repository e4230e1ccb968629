/*
 * Lazily creates one instance over the private "app_kv_store" SharedPreferences and exposes typed
 * get and put pairs for longs, booleans and strings. A read returns the given default when the key
 * is absent. Writes go through apply, so they update memory at once and reach disk in the
 * background.
 */
package lib.novel.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** The app's key-value store on the device. */
public final class KvStore {
    private static KvStore instance;

    private final SharedPreferences prefs;

    private KvStore(Context context) {
        prefs = context.getSharedPreferences("app_kv_store", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads racing on first use still get the same instance; the
     * context comes from BaseApplication.getContext.
     */
    public static synchronized KvStore getInstance() {
        if (instance == null) {
            instance = new KvStore(BaseApplication.getContext());
        }
        return instance;
    }

    /** The same store, as the launch code names it. */
    public static KvStore getPrefs() {
        return getInstance();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
