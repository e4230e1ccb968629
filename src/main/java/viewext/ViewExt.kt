/*
 * View extensions for the top margin and for shown-or-gone visibility.
 */
package viewext

import android.view.View
import android.view.ViewGroup

fun View.updateMarginTop(marginTop: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Returning on an unchanged margin skips the layout request that reassigning layoutParams
    // makes; views whose params carry no margins are left untouched.
    if (params.topMargin == marginTop) return
    params.topMargin = marginTop
    layoutParams = params
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
