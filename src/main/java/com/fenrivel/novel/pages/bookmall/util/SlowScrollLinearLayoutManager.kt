/*
 * Provides a linear layout manager whose smooth scrolls run slower by a multiplier and stop a
 * fixed number of pixels off the fitted position. smoothScrollToPosition uses the injected
 * scroller when one is given. Otherwise it builds a SlowSmoothScroller from speedFactor and
 * offset, and that scroller stretches the scroll time and subtracts offset from the vertical
 * distance.
 */
package com.fenrivel.novel.pages.bookmall.util

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.belnevio.fluency.monitor.recyclerview.layoutmanager.MonitorLinearLayoutManager

open class SlowScrollLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val scroller: RecyclerView.SmoothScroller? = null,
    private val speedFactor: Float = 10f,
    var offset: Int = 0
) : MonitorLinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The Kotlin default-argument form Java callers use: bits 8, 16 and 32 of mask give scroller,
     * speedFactor and offset their defaults.
     */
    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        scroller: RecyclerView.SmoothScroller?,
        speedFactor: Float,
        offset: Int,
        mask: Int
    ) : this(
        context, orientation, reverseLayout,
        if (mask and 8 != 0) null else scroller,
        if (mask and 16 != 0) 10f else speedFactor,
        if (mask and 32 != 0) 0 else offset
    )

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // With an injected scroller, speedFactor and offset are ignored; otherwise a fresh
        // SlowSmoothScroller is built per call, so it picks up the current value of the mutable
        // offset.
        val targetScroller = scroller ?: SlowSmoothScroller(recyclerView.context, speedFactor, offset)
        targetScroller.targetPosition = position
        startSmoothScroll(targetScroller)
    }

    class SlowSmoothScroller(
        context: Context?,
        private val timeFactor: Float,
        private var offset: Int
    ) : LinearSmoothScroller(context) {

        override fun calculateTimeForScrolling(dx: Int): Int {
            // The base per-distance time is scaled and truncated: a base of 25 ms with timeFactor
            // 10 gives 250 ms.
            return (timeFactor * super.calculateTimeForScrolling(dx)).toInt()
        }

        // Fits the view vertically, then shifts the result by the configured offset.
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            // Without an attached layout manager there is nothing to measure, so no vertical
            // movement is requested.
            val layoutManager = layoutManager ?: return 0

            return if (layoutManager.canScrollVertically()) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                val top = layoutManager.getDecoratedTop(view) - params.topMargin
                val bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin
                val start = layoutManager.paddingTop
                val end = layoutManager.height - layoutManager.paddingBottom
                // Margins widen the view's bounds and padding narrows the visible area before
                // fitting; a fit of 120 with offset 40 yields 80. Horizontal-only managers get 0
                // here, and their horizontal distance comes from the unchanged
                // calculateDxToMakeVisible.
                calculateDtToFit(top, bottom, start, end, snapPreference) - this.offset
            } else 0
        }
    }
}
