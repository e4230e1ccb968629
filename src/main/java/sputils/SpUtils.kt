/*
 * @JvmStatic lets Java call SpUtils.getSharedPreferences directly; every file is opened in private
 * mode.
 */
package sputils

import android.content.Context
import android.content.SharedPreferences

/** Opens the app's private preference files by name. */
object SpUtils {
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
