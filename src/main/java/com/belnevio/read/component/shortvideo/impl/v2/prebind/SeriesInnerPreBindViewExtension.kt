/*
 * Keeps ViewHolders bound ahead of time and gives their item views to RecyclerView when it asks
 * for a position and view type. Holders are grouped by view type, with at most one per position,
 * and leave the cache on a hit, on re-caching or when recycled out of range or all at once. Each
 * lookup is reported once attach has supplied a RecyclerView and config and while its adapter is a
 * PrebindAdapter. release stops reporting but keeps cached holders.
 */
package com.belnevio.read.component.shortvideo.impl.v2.prebind

import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.ViewCacheExtension
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belnevio.read.base.util.LogHelper
import gj0.TrackerHolder
import java.lang.ref.WeakReference
import nl0.PrebindAdapter
import nl0.PrebindConfig
import nl0.RecyclerUtils
import org.json.JSONObject

class SeriesInnerPreBindViewExtension : ViewCacheExtension() {
    private val logger = LogHelper("SeriesInnerPreBindCache")
    private val holderCache = ArrayMap<Int, MutableList<CachedHolder>>()
    /**
     * Held weakly so the extension does not keep the RecyclerView alive; once cleared or
     * collected, reports are skipped.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var config: PrebindConfig? = null
    /**
     * Lets the caller override the miss reason in reports; a null result falls back to the
     * computed reason.
     */
    var missReasonProvider: ((position: Int, viewType: Int) -> String?)? = null

    data class CachedHolder(
        val position: Int,
        val viewType: Int,
        val holder: ViewHolder,
        val adapter: Adapter<*>
    )

    fun attach(recyclerView: RecyclerView, config: PrebindConfig) {
        this.recyclerViewRef = WeakReference(recyclerView)
        this.config = config
    }

    fun cachePrebindHolder(
        recyclerView: RecyclerView,
        recyclerAdapter: Adapter<*>,
        holder: ViewHolder,
        position: Int,
        viewType: Int
    ) {
        val cacheList = holderCache.getOrPut(viewType) { mutableListOf() }
        // A holder already cached for this position and type is recycled before the new one is
        // added.
        cacheList.firstOrNull { it.position == position }?.let { stale ->
            cacheList.remove(stale)
            recycleHolder(recyclerView, stale)
        }
        cacheList += CachedHolder(position, viewType, holder, recyclerAdapter)
        logger.i("cache prebind holder position=$position type=$viewType")
    }

    fun recycleAllHolders(recyclerView: RecyclerView) {
        val victims = holderCache.flatMapTo(mutableListOf()) { it.value }
        // Cleared before recycling, so the map is already empty while the recycle calls run.
        holderCache.clear()
        victims.forEach { recycleHolder(recyclerView, it) }
    }

    fun hasCachedHolder(position: Int, viewType: Int): Boolean =
        holderCache[viewType]?.any { it.position == position } == true

    fun scrollStateName(state: Int): String = when (state) {
        RecyclerView.SCROLL_STATE_IDLE -> "idle"
        RecyclerView.SCROLL_STATE_DRAGGING -> "dragging"
        RecyclerView.SCROLL_STATE_SETTLING -> "settling"
        else -> "unknown"
    }

    fun release() {
        missReasonProvider = null
        recyclerViewRef = null
        config = null
    }

    override fun getViewForPositionAndType(recycler: Recycler, position: Int, viewType: Int): View? {
        val cacheList = holderCache[viewType]
        val cacheCountBeforeGet = cacheList?.size ?: 0
        val cachedHolder = cacheList?.firstOrNull { it.position == position }
        if (cacheList == null || cachedHolder == null) {
            logger.d("miss prebind holder position=$position type=$viewType")
            // A missing or empty list for the type reports type_cache_empty, otherwise
            // position_not_found; in the first case cacheCountBeforeGet is 0.
            reportCacheGet(position, viewType, false, if (cacheList == null || cacheList.isEmpty()) "type_cache_empty" else "position_not_found", cacheCountBeforeGet)
            // Returning null lets RecyclerView fall back to its pool or create a new holder.
            return null
        }
        // Each holder is handed out once: with three type-2 holders, a hit reports
        // cache_count_before_get 3 and leaves two.
        cacheList.remove(cachedHolder)
        if (cacheList.isEmpty()) {
            holderCache.remove(viewType)
        }
        logger.i("hit prebind holder position=$position type=$viewType")
        reportCacheGet(position, viewType, true, "none", cacheCountBeforeGet)
        return cachedHolder.holder.itemView
    }

    fun recycleHolder(recyclerView: RecyclerView, cachedHolder: CachedHolder) {
        try {
            // Identity check: while the RecyclerView still uses the holder's adapter,
            // RecyclerUtils recycles it; otherwise only that adapter's onViewRecycled is called.
            if (recyclerView.adapter === cachedHolder.adapter) {
                RecyclerUtils.recycleViewHolder(recyclerView, cachedHolder.holder)
            } else {
                @Suppress("UNCHECKED_CAST")
                (cachedHolder.adapter as Adapter<ViewHolder>).onViewRecycled(cachedHolder.holder)
            }
            logger.d("recycle prebind holder position=${cachedHolder.position} type=${cachedHolder.viewType}")
        } catch (e: Throwable) {
            logger.e("recycle prebind holder failed: ${e.message}")
        }
    }

    fun recycleHoldersOutOfRange(recyclerView: RecyclerView, low: Int, high: Int) {
        // Bounds are inclusive: with low 3 and high 7, positions 3 to 7 stay while 2 and 8 are
        // recycled.
        val staleHolders = holderCache.values
            .flatten()
            .filter { it.position < low || it.position > high }
        // Entries leave every list before recycling; lists left empty are then dropped by
        // removeEmptyTypes.
        staleHolders.toSet().let { stale ->
            holderCache.values.forEach { it.removeAll(stale) }
        }
        staleHolders.forEach { recycleHolder(recyclerView, it) }
        removeEmptyTypes()
    }

    fun removeEmptyTypes() {
        // filter copies the keys first, so removals do not touch the key set being iterated.
        holderCache.keys.filter { holderCache[it].isNullOrEmpty() }.forEach { holderCache.remove(it) }
    }

    fun reportCacheGet(position: Int, viewType: Int, hit: Boolean, miss_reason: String, cacheCountBeforeGet: Int) {
        val recyclerView = recyclerViewRef?.get() ?: return
        val currentConfig = config ?: return
        // No report is sent when the view is gone, config was released or the adapter is not a
        // PrebindAdapter.
        val recyclerAdapter = recyclerView.adapter as? PrebindAdapter ?: return
        try {
            TrackerHolder.tracker.report("series_prebind_cache_get", JSONObject().apply {
                put("scene", "series_inner")
                put("cache_hit", if (hit) 1 else 0)
                val actualMissReason = if (hit) {
                    miss_reason
                } else {
                    missReasonProvider?.invoke(position, viewType) ?: miss_reason
                }
                put("miss_reason", actualMissReason)
                put("holder_type", recyclerAdapter.getHolderType(position))
                put("view_type", viewType)
                put("position", position)
                put("scroll_state", scrollStateName(recyclerView.scrollState))
                put("prebind_async_mode", if (currentConfig.isAsyncPrebind()) 1 else 0)
                put("ahead_count", currentConfig.getAheadCount())
                put("behind_count", currentConfig.getBehindCount())
                put("cache_count_before_get", cacheCountBeforeGet)
            })
        } catch (e: Throwable) {
            logger.e("report prebind cache get failed: ${e.message}")
        }
    }
}
