/*
 * Wraps the prebind view extension that holds the holders and adds one callback that can refuse a
 * prebound view. The same callback becomes the extension's miss reason provider, so refusals here
 * and the extension's own reports agree. attach gives the extension its list and config before any
 * holder is cached, and release drops the callback and frees the extension.
 */
package prebind

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnevio.read.component.shortvideo.impl.v2.prebind.SeriesInnerPreBindViewExtension

/**
 * The view cache the series page's prebound holders wait in: the list asks it first for the view
 * of a position, and gets the prebound one unless the prebind handler's check refuses it (then
 * the list creates and binds as usual).
 */
class SeriesInnerPreBindCache : RecyclerView.ViewCacheExtension() {
    private val holders = SeriesInnerPreBindViewExtension()
    /**
     * Given a position and view type, returns a reason to refuse the prebound view, or null to
     * allow it.
     */
    private var callback: ((Int, Int) -> String?)? = null

    fun setCallback(callback: ((Int, Int) -> String?)?) {
        this.callback = callback
        holders.missReasonProvider = callback
    }

    fun getCallback(): ((Int, Int) -> String?)? = callback

    fun attach(recyclerView: RecyclerView, config: SeriesInnerPreBindConfig) {
        holders.attach(recyclerView, config)
    }

    fun isPrebound(position: Int, viewType: Int): Boolean = holders.hasCachedHolder(position, viewType)

    fun bindPrebound(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        viewType: Int
    ) {
        holders.cachePrebindHolder(recyclerView, adapter, holder, position, viewType)
    }

    /** Keeps the holders of positions start..end and recycles the others. */
    fun preloadRange(recyclerView: RecyclerView, start: Int, end: Int) {
        holders.recycleHoldersOutOfRange(recyclerView, start, end)
    }

    fun clearHolders(recyclerView: RecyclerView) {
        holders.recycleAllHolders(recyclerView)
    }

    fun release() {
        callback = null
        holders.release()
    }

    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler, position: Int, viewType: Int): View? {
        val refused = callback?.invoke(position, viewType)
        // A refusal only matters when a prebound holder exists. It is then reported as a miss with
        // the reason and null is returned, so the list creates and binds the view itself. Without
        // a cached holder, the extension's own lookup runs.
        if (refused != null && holders.hasCachedHolder(position, viewType)) {
            holders.reportCacheGet(position, viewType, false, refused, 1)
            return null
        }
        return holders.getViewForPositionAndType(recycler, position, viewType)
    }
}
