/*
 * Converts whole dp to pixels by adding 0.5 and truncating: 3dp at density 2.5 gives 8.
 */
package display

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
