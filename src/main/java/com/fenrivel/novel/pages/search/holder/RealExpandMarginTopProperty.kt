/*
 * Lets a spring animation read and write a view's ConstraintLayout top margin as a float,
 * truncating to whole pixels on write (82.7 becomes 82).
 */
package com.fenrivel.novel.pages.search.holder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.FloatPropertyCompat

class RealExpandMarginTopProperty(): FloatPropertyCompat<Any>("margin_top") {
    override fun getValue(`object`: Any): Float {
        val view = `object` as View
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        return lp.topMargin.toFloat()
    }
    override fun setValue(`object`: Any, value: Float) {
        val view = `object` as View
        // Soft cast here: other layout params make the write a no-op, while getValue's hard cast
        // throws.
        val lp = view.layoutParams as? ConstraintLayout.LayoutParams
        lp?.apply {
            topMargin = value.toInt()
            view.layoutParams = this
        }
    }
}
