/*
 * Linear smooth scroller that doubles the default time for any scroll distance, making smooth
 * scrolls twice as slow.
 */
package com.fenrivel.novel.pages.search.holder

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

open class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context){
    override fun calculateTimeForScrolling(dx: Int): Int {
        return super.calculateTimeForScrolling(dx) * 2
    }
}
