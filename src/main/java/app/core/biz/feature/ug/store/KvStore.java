/*
 * Reads and writes the private SharedPreferences file ug_kv_store through the application context,
 * looking the preferences up on every call.
 */
package app.core.biz.feature.ug.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** The rewards features' key-value store on the device. */
public final class KvStore {
    public static final KvStore INSTANCE = new KvStore();

    private KvStore() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("ug_kv_store", Context.MODE_PRIVATE);
    }

    /** The value stored under the key, of the type it was stored with, or null. */
    public static Object get(String key) {
        // Goes through getAll, so a key put as a boolean comes back as a Boolean.
        return prefs().getAll().get(key);
    }

    public static void put(String key, boolean value) {
        // apply writes the file in the background.
        prefs().edit().putBoolean(key, value).apply();
    }
}
