/*
 * Clears the pre-bound view cache on every adapter change notification, so views bound for old
 * positions are not reused after inserts, moves, removals or updates. viewExtension must be set
 * before the observer is registered, since each callback reads it.
 */
package com.fenrivel.baselib.prebind.strategy

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.prebind.PreBindViewExtension

class PreBindClearDataObserver : RecyclerView.AdapterDataObserver() {

    lateinit var viewExtension: PreBindViewExtension

    override fun onChanged() {
        viewExtension.clearCache()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        viewExtension.clearCache()
    }

    /**
     * Payload updates take the same path as plain range changes.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        viewExtension.clearCache()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        viewExtension.clearCache()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        viewExtension.clearCache()
    }

}
