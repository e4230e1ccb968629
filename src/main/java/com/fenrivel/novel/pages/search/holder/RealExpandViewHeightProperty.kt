/*
 * Exposes a view's layout height as a float spring property; reads come straight from
 * layoutParams, while writes go through the holder's setViewHeight, which also forces width to
 * MATCH_PARENT.
 */
package com.fenrivel.novel.pages.search.holder

import android.view.View

import androidx.dynamicanimation.animation.FloatPropertyCompat

class RealExpandViewHeightProperty(
    private val holder: SearchInfiniteBookV2Holder<*>
): FloatPropertyCompat<Any>("view_height") {
    override fun getValue(`object`: Any): Float {
        val view = `object` as View
        return view.layoutParams.height.toFloat()
    }
    override fun setValue(`object`: Any, value: Float) {
        val view = `object` as View
        holder.run { setViewHeight(value.toInt(), view) }
    }
}
