/*
 * Keeps views that were bound ahead of time, grouped by view type, and returns them when
 * RecyclerView asks for a position and type. A cached view matches when the tag stored under
 * TAG_KEY equals the requested position. On a hit the tag is cleared and the view is removed from
 * its list, so each cached view is handed out once. Every get updates a per-page hit/total count
 * and is sent to the optional reporter.
 */
package com.fenrivel.baselib.prebind

import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lib.novel.base.log.Logger
import prebindsupport.ActorApi
import prebindsupport.CacheReporter
import prebindsupport.PageKeys
import prebindsupport.VisibilityUtils

open class PreBindViewExtension(
    private val reporter: CacheReporter? = null
) : RecyclerView.ViewCacheExtension() {

    companion object {
        /**
         * Key under which each cached view carries its target position. It is exposed through
         * getTagKey.
         */
        private val TAG_KEY = -1799832166

        fun getTagKey(): Int {
            return TAG_KEY
        }
    }

    /**
     * Cached views for each view type, in insertion order. A type with no entry or an empty list
     * counts as a miss.
     */
    private val viewsByType = ArrayMap<Int, MutableList<View>>()

    /**
     * Created on first access, so no map exists until a report is counted or getStatsMap is
     * called.
     */
    private val statsLazy = lazy { mutableMapOf<String, VisibilityUtils>() }

    fun cacheView(view: View, viewType: Int) {
        // Creates and stores the list the first time a type is seen. Adding the same view twice
        // stores it twice.
        val list = viewsByType[viewType] ?: mutableListOf<View>().also {
            viewsByType[viewType] = it
        }
        list.add(view)
    }

    fun findPreBoundView(position: Int, viewType: Int): View? {
        val list = viewsByType[viewType]
        if (list.isNullOrEmpty()) {
            Logger.info(
                "PreBind",
                "check pre-bind miss for position: $position type: $viewType is null"
            )
            return null
        }

        // Read-only check: unlike getViewForPositionAndType, it leaves the tag and the list
        // unchanged. If several views carry the same position, the one added first is returned.
        return list.find { it.getTag(TAG_KEY) == position }
    }

    fun clearCache() {
        viewsByType.clear()
    }

    /**
     * Returns the live map, so changes made through it affect later lookups.
     */
    internal fun getViewCache(): ArrayMap<Int, MutableList<View>> {
        return viewsByType
    }

    private fun reportCacheGet(
        position: Int,
        viewType: Int,
        hit: Boolean,
        fallbackReason: String,
        cacheSizeAtGet: Int
    ) {
        // Stats are counted only when a reporter is present and enabled.
        val currentReporter = reporter ?: return
        if (!currentReporter.isEnabled()) return

        val pageId = currentReporter.pageId()
        val pageKey = PageKeys.keyOf(pageId)
        // Example: a stored hit count of 3 and total of 5 builds the new entry from 4 and 6 on a
        // hit, and from 3 and 6 on a miss.
        val previous = statsLazy.value[pageKey] ?: VisibilityUtils(0, 0)
        val updated = VisibilityUtils(
            previous.hitCount + if (hit) 1 else 0,
            previous.totalCount + 1
        )
        statsLazy.value[pageKey] = updated
        // Stats are updated before reporting, so a failed report is still counted. Any Throwable
        // is logged and swallowed, so the view lookup still returns.
        try {
            currentReporter.report(
                ActorApi(
                    position = position,
                    viewType = viewType,
                    hit = hit,
                    // 命中时直接上报传入的 fallbackReason，不经过 resolveFallbackReason
                    fallbackReason = if (hit) fallbackReason else resolveFallbackReason(
                        position = position,
                        viewType = viewType,
                        baseFallbackReason = fallbackReason
                    ),
                    cacheSizeAtGet = cacheSizeAtGet,
                    pageId = pageId,
                )
            )
        } catch (t: Throwable) {
            Logger.error("PreBind", "report pre-bind cache get failed", t)
        }
    }

    override fun getViewForPositionAndType(
        recycler: RecyclerView.Recycler,
        position: Int,
        viewType: Int
    ): View? {
        val list = viewsByType[viewType]
        // The size is read before any removal, so on a hit it still includes the view being
        // returned.
        val cacheSizeAtGet = list?.size ?: 0
        if (list.isNullOrEmpty()) {
            Logger.info("PreBind", "get pre-bind miss for position: $position type: $viewType is null")
            reportCacheGet(
                position = position,
                viewType = viewType,
                hit = false,
                fallbackReason = "type_cache_empty",
                cacheSizeAtGet = cacheSizeAtGet
            )
            return null
        }
        // Reaching this line means the type has views but none tagged for this position, which is
        // reported as position_not_found.
        val matchedView = list.find { it.getTag(TAG_KEY) == position }

        // 只有找到才处理 tag 和从列表移除
        matchedView?.let {
            Logger.debug("PreBind", "pre-bind hit for position: $position!!")
            // Clearing the tag and removing the view make a second request for the same position
            // miss.
            it.setTag(TAG_KEY, null)
            list.remove(it)
        }
        reportCacheGet(
            position = position,
            viewType = viewType,
            hit = matchedView != null,
            fallbackReason = if (matchedView != null) "none" else "position_not_found",
            cacheSizeAtGet = cacheSizeAtGet
        )
        return matchedView
    }

    /**
     * Live map keyed by PageKeys.keyOf of the reporter's page id.
     */
    internal fun getStatsMap(): MutableMap<String, VisibilityUtils> = statsLazy.value

    /**
     * Called only for misses, with the base reason. The default returns it unchanged, and
     * subclasses may refine it.
     */
    open fun resolveFallbackReason(
        position: Int,
        viewType: Int,
        baseFallbackReason: String
    ): String = baseFallbackReason
}
