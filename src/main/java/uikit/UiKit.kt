/*
 * Provides a dp-to-pixel extension that rounds, Java access to it through Dimens, and a
 * null-tolerant check for a finishing or destroyed activity.
 */
package uikit

import android.app.Activity
import android.content.Context
import android.util.TypedValue

fun Context.dp2px(dp: Int): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics))

/**
 * A null activity counts as finishing.
 */
fun Activity?.isFinishingOrDestroyed(): Boolean = this == null || isFinishing || isDestroyed

object Dimens {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dp2px(dp)
}
