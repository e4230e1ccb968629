/*
 * Converts dp to pixels for the result cards by passing to the ViewUtils of another package. It
 * also sets a click listener together with a touch listener that only watches press and release,
 * so clicks still arrive as usual.
 */
package app.ui.view.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

/** Size and press helpers of the search result cards. */
object ViewUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = app.common.view.ext.ViewUtils.dp2px(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    /**
     * Sets the click listener and tells onPressed / onReleased when the view is pressed and let go
     * (type is the kind of press feedback; only these callbacks are given).
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    @JvmOverloads
    fun setOnPressClickListener(
        view: View,
        listener: View.OnClickListener?,
        type: Int = 0,
        onPressed: (() -> Unit)? = null,
        onReleased: (() -> Unit)? = null
    ) {
        view.setOnClickListener(listener)
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> onPressed?.invoke()
                // CANCEL counts as a release too, so onReleased also runs when the gesture ends
                // without an UP and the pressed look is undone.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onReleased?.invoke()
            }
            // Returning false leaves each event unconsumed, so the view's own press handling and
            // the click listener set above still run.
            false
        }
    }
}
