/*
 * Per-user string store: each key is prefixed with the user id and an underscore in private
 * preferences. For example, user "42" and key "coins" are stored as "42_coins".
 */
package shared.core.biz.module.growth.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import shared.core.biz.account.AccountManager;

/** Values of the growth features, kept apart for each user (by user id) in "growth_kv". */
public final class KeyValueStore {
    public static final KeyValueStore INSTANCE = new KeyValueStore();

    private KeyValueStore() {
    }

    private static SharedPreferences prefs() {
        // The preferences are looked up again from the application context on every call.
        return BaseApplication.getAppContext().getSharedPreferences("growth_kv", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value, String userId) {
        prefs().edit().putString(userId + "_" + key, value).apply();
    }

    public String getString(String key, String userId) {
        // Gives null when the key was never written for that user.
        return prefs().getString(userId + "_" + key, null);
    }

    /** The Kotlin default-argument form: defaults bit 2 reads for the signed-in user. */
    public static String getString$default(KeyValueStore store, String key, String userId, int defaults) {
        // When bit 2 of defaults is set, the passed userId is ignored and the signed-in user's id
        // from AccountManager is used.
        return store.getString(key, (defaults & 2) != 0 ? AccountManager.getUserInfo().getUserId() : userId);
    }
}
