/*
 * One lazily made instance wraps the private "local_settings" preferences. It reads booleans with
 * false as the default and writes them with apply.
 */
package config

import android.content.Context
import com.fenrivel.baselib.base.BaseApplication

/** Settings kept on the device only (debug switches and the like); all off unless set. */
class LocalSettings private constructor() {
    /**
     * The preferences are opened on first use, so BaseApplication's context must exist by then.
     */
    private val prefs by lazy { BaseApplication.getContext().getSharedPreferences("local_settings", Context.MODE_PRIVATE) }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private val INSTANCE by lazy { LocalSettings() }

        @JvmStatic
        fun getInstance(): LocalSettings = INSTANCE
    }
}
