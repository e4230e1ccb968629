/*
 * Converts dp to pixels by density, adding 0.5 so positive values round.
 */
package uiutils

import android.content.Context

object DimenUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
