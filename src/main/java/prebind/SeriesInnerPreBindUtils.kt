/*
 * Static helpers the prebind code uses to find, bind and discard holders through the list's own
 * APIs.
 */
package prebind

import androidx.recyclerview.widget.RecyclerView

/** Holder lookups and binds for the series page's prebind. */
object SeriesInnerPreBindUtils {
    /**
     * The holder the list has for the position: laid out, or (checkPending) still waiting for a
     * layout after an adapter change.
     */
    @JvmStatic
    fun findHolderAt(recyclerView: RecyclerView, position: Int, checkPending: Boolean): RecyclerView.ViewHolder? {
        // The layout position matches what is drawn. When checkPending is set and an adapter
        // change is not yet laid out, the adapter position can still find the holder moving there.
        val laidOut = recyclerView.findViewHolderForLayoutPosition(position)
        if (laidOut != null || !checkPending) return laidOut
        return recyclerView.findViewHolderForAdapterPosition(position)
    }

    /** Binds the holder to the position's data through the adapter. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bindHolder(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, position: Int) {
        // Without an adapter nothing is bound. The unchecked cast lets a typed adapter take any
        // holder, so the holder must come from that adapter.
        val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        adapter.bindViewHolder(holder, position)
    }

    /** Puts an unused holder into the list's pool. */
    @JvmStatic
    fun addToRecycledViews(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        // The pool keeps a limited number of holders per view type and drops any beyond that.
        recyclerView.recycledViewPool.putRecycledView(holder)
    }
}
