/*
 * Adds a caller-supplied fallback reason and two ways of returning cached views to a
 * RecyclerView.Recycler. Each cached view stores its position under tagKey, which decides eviction
 * and is cleared once the view is recycled.
 */
package com.fenrivel.baselib.prebind.strategy

import logging.PreBindLogger

import android.util.Range

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.prebind.PreBindViewExtension

import prebindconfig.PreBindOptions

class StrategyPreBindViewExtension(options: PreBindOptions? = null) : PreBindViewExtension(options) {

    var reasonProvider: ((position: Int, viewType: Int) -> String)? = null

    override fun resolveFallbackReason(
        position: Int,
        viewType: Int,
        fallbackReason: String
    ): String {
        // With no provider set, the base class's fallback reason is returned.
        return reasonProvider?.invoke(position, viewType) ?: fallbackReason
    }

    fun recycleAllViews(recycler: RecyclerView.Recycler) {
        viewCache.values.forEach { views ->
            views.forEach { view ->
                PreBindLogger.log("ScrollStrategyPreBind", "recycle ${view.getTag(tagKey)}")
                recycler.recycleView(view)
                view.setTag(tagKey, null)
            }
        }
        viewCache.clear()
    }

    fun recycleOutOfRange(recycler: RecyclerView.Recycler, range: Range<Int>) {
        viewCache.values.forEach { views ->
            views.filter {
                val index = it.getTag(tagKey)
                (index is Int) && (index < range.lower || index > range.upper)
            }.forEach { view ->
                PreBindLogger.log("ScrollStrategyPreBind", "recycle ${view.getTag(tagKey)}")
                recycler.recycleView(view)
                views.remove(view)
                view.setTag(tagKey, null)
            }
        }
    }

}
