/*
 * Holds three small static helpers: a navigation bar check based on the system dimension resource,
 * thin wrappers over Log's info and error levels, and a string lookup through the given context.
 */
package utils

import android.app.Activity
import android.content.Context
import android.util.Log

object NavigationBarUtils {
    /** Whether the device shows a navigation bar (a non-zero bar height). */
    @JvmStatic
    fun hasNavigationBar(activity: Activity?): Boolean {
        activity ?: return false
        val id = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier gives 0 when the platform defines no such resource, so both the id and the
        // pixel size must be positive for a true result.
        return id > 0 && activity.resources.getDimensionPixelSize(id) > 0
    }
}

object PreBindLogger {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}

object ResourceUtils {
    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)
}
