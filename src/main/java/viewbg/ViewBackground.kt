/*
 * Replaces the view's background with a new GradientDrawable filled with the resolved colour
 * resource, whose corner radius is converted from dp to pixels by the view's display metrics.
 */
package viewbg

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/** A rounded rectangle of the colour as the view's background. */
fun setRoundBackground(view: View, colorRes: Int, radiusDp: Float) {
    view.background = GradientDrawable().apply {
        setColor(ContextCompat.getColor(view.context, colorRes))
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, view.resources.displayMetrics)
    }
}
