/*
 * Skips the action for a finishing or destroyed activity.
 */
package guard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Runs a click's action only while its page is alive. */
object ActionGuard {
    @JvmStatic
    fun runGuarded(context: Context, action: () -> Unit) {
        var current: Context? = context
        // Unwraps wrappers down to an activity; if none is found, the action still runs.
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        action()
    }
}
