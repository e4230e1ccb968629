/*
 * Masks the night bits of uiMode and reports day unless those bits are night-yes, so "no",
 * "undefined" and unset all count as day.
 */
package systemui

import android.content.Context
import android.content.res.Configuration

/** Reads whether the system shows the day or the night theme. */
object DarkModeHelper {
    @JvmStatic
    fun isDayMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
