/*
 * Two window and colour helpers: one sets the window's navigation bar colour, and the other calls
 * a colour dark when its ColorUtils luminance is under 0.5, so black (0) is dark and white (1) is
 * not.
 */
package windowext

import android.view.Window
import androidx.core.graphics.ColorUtils

/** Paints the navigation bar in the given colour. */
fun Window.applyNavigationBarColor(color: Int) {
    navigationBarColor = color
}

/** A colour is dark when its luminance is below the middle. */
fun isDarkColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5
