/*
 * Logs the throwable, with its stack trace, as a ViewException warning.
 */
package ff1

import android.util.Log

/** Reports an exception that a view caught and survived. */
object VisibilityUtils {
    @JvmStatic
    fun reportException(e: Throwable) {
        Log.w("ViewException", "caught in a view", e)
    }
}
