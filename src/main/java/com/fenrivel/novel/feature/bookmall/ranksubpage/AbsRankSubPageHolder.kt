/*
 * Reports an item's show event at most once per binding by hanging a pre-draw listener on the
 * bound view. Each frame the listener checks that the page is active and the visibility predicate
 * passes, then calls the report callback. On success it marks the item shown and removes itself.
 * The holder keeps the current listener and the observer it last ran on, so rebinding or recycling
 * removes it from the right observer. Subclasses call registerShow from their bind.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import android.view.View
import android.view.ViewTreeObserver
import bookmallcommon.ViewVisibilityChecker
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import showable.ShowableItem

abstract class AbsRankSubPageHolder<T : ShowableItem>(
    itemView: View,
    private val pageActiveChecker: () -> Boolean
) : AbsRecyclerViewHolder<T>(itemView) {

    private var showListener: ViewTreeObserver.OnPreDrawListener? = null

    // The window's observer the show listener runs on; a recycled view is detached, and its own
    // observer no longer holds the listener.
    private var showObserver: ViewTreeObserver? = null

    override fun onViewRecycled() {
        clearShowListener()
        super.onViewRecycled()
    }

    /**
     * Uses the saved observer only while it is alive and the listener is the current one;
     * otherwise it uses the view's present observer. The fields are reset only for the current
     * listener, so a stale listener clearing itself never drops a newer registration.
     */
    private fun clearShowListener(listener: ViewTreeObserver.OnPreDrawListener? = showListener) {
        if (listener == null) {
            return
        }
        val observer = showObserver?.takeIf { it.isAlive && listener === showListener } ?: itemView.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        }
        if (showListener === listener) {
            showListener = null
            showObserver = null
        }
    }

    protected fun isPageActive(): Boolean {
        return pageActiveChecker()
    }

    protected fun registerShow(
        data: T,
        canReportShow: () -> Boolean = { ViewVisibilityChecker.isVisible(itemView) },
        reportShow: () -> Boolean
    ) {
        // Rebinding first drops the previous item's listener, so one view never reports for two
        // items.
        clearShowListener()
        if (data.isShown) {
            return
        }
        val listener = ShowReportListener(
            item = data,
            holder = this,
            canReportShow = canReportShow,
            reportShow = reportShow
        )
        showListener = listener
        itemView.viewTreeObserver.addOnPreDrawListener(listener)
    }

    private class ShowReportListener(
        private val item: ShowableItem,
        private val holder: AbsRankSubPageHolder<*>,
        private val canReportShow: () -> Boolean,
        private val reportShow: () -> Boolean
    ) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            // The observer is captured only during an attached pre-draw, and only for the current
            // listener.
            if (holder.showListener === this && holder.itemView.isAttachedToWindow) {
                holder.showObserver = holder.itemView.viewTreeObserver
            }
            if (item.isShown) {
                holder.clearShowListener(this)
                return true
            }
            // Returning true never blocks the frame; the listener stays and retries on the next
            // pre-draw.
            if (!holder.isPageActive() || !canReportShow()) {
                return true
            }
            // A false result leaves the item unshown and the listener registered, so reporting is
            // retried on later frames.
            if (reportShow()) {
                item.isShown = true
                holder.clearShowListener(this)
            }
            return true
        }
    }
}
