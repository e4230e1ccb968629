/*
 * Turns RecyclerView scroll callbacks into PreBindScrollDispatcher events. Scroll state changes
 * are passed through unchanged. Each onScrolled compares the first visible position with the last
 * one seen and reports the scroll direction.
 */
package com.fenrivel.baselib.prebind

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreBindScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so a scroll that stays at the top of the list reads as forward.
     */
    private var lastFirstVisible: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        PreBindScrollDispatcher.dispatchScrollState(null, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws ClassCastException when the list uses a layout manager that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // At the very top, where the position stays 0, the direction is still sent as forward. An
        // unchanged position anywhere else dispatches nothing.
        if (lastFirstVisible == firstVisible && lastFirstVisible == 0) {
            PreBindScrollDispatcher.dispatchScrollDirection(null, true)
        } else if (firstVisible > lastFirstVisible) {
            // toward later items
            PreBindScrollDispatcher.dispatchScrollDirection(null, true)
        } else if (firstVisible < lastFirstVisible) {
            // toward earlier items
            PreBindScrollDispatcher.dispatchScrollDirection(null, false)
        }
        lastFirstVisible = firstVisible
    }
}
