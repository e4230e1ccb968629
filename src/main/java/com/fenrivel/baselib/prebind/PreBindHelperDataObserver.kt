/*
 * Watches a RecyclerView adapter for data changes. A range insert counts as normal only when it
 * ends exactly at the adapter's current item count, meaning it was appended at the end. A change
 * event that carries a payload drops the payload and goes to the two-argument range-changed
 * handler.
 */
package com.fenrivel.baselib.prebind

import androidx.recyclerview.widget.RecyclerView
import prebindsupport.ActorPageState

class PreBindHelperDataObserver : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        throw NullPointerException()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // Forwards to the two-argument overload, so payload and plain change events share one
        // path.
        onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val listView = ActorPageState.attachedRecyclerView(null)!!
        // Example: the adapter now holds 10 items, and an insert of 3 at position 7 gives 7 + 3 =
        // 10, which matches. An insert of 3 at position 2 gives 5, which does not match. With no
        // adapter the count reads 0.
        if ((listView.adapter?.itemCount ?: 0) != positionStart + itemCount) {
            throw NullPointerException()
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        throw NullPointerException()
    }
}
