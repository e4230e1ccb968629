/*
 * Pre-binds RecyclerView items just outside the attached range, in the current scroll direction,
 * so their views are already created and bound before they scroll in, and serves them through a
 * view cache extension. Scroll-idle events decide the direction and start pre-binding, adapter
 * changes drop the cache, and item recycling tears down nested inner lists. triggerPreBind picks a
 * range, preBindRange walks it in a main-thread coroutine, and preBindPosition reuses a pooled
 * holder or creates one on a single worker thread or synchronously. bindHolder then binds the
 * holder through the RecyclerView's own Recycler and caches it. Nothing is pre-bound until start()
 * sets preBindActive, and dataGeneration discards async results that arrive after stop, clearCache
 * or destroy.
 */
package com.fenrivel.baselib.prebind.strategy

import logging.PreBindLogger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.common.utility.reflect.Reflect
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils
import com.fenrivel.baselib.prebind.PreBindViewExtension
import prebind.DramaTracker
import prebind.PreBindAware
import prebind.PreBindConfig
import adapters.ActorPageInfo
import adapters.ActorPageResult
import adapters.NestedPreBindAdapter
import adapters.PreBindOwnerAdapter
import adapters.ViewLifecycleResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import monitor.ExceptionReporter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory

/**
 * The constructor registers its listeners at once. The strategy supplies the prevCount and
 * nextCount window sizes, and its isNestedAllowed flag gates async ViewHolder creation in
 * preBindPosition.
 */
open class ScrollStrategyPreBindHandler(
    private val context: Context,
    val recyclerView: RecyclerView,
    private val strategy: PreBindConfig,
) {

    companion object {
        private const val TAG = "ScrollStrategyPreBind"
        /**
         * This is the delay in preBindRange between two positions, so each bind runs in its own
         * main-thread slice and other work can run between them.
         */
        private const val PRE_BIND_GAP_MILLIS = 1L
    }

    /**
     * start sets this and stop and destroy clear it. canPreBind, cacheStatus and
     * isAsyncCreateValid all require it.
     */
    private var preBindActive = false
    /**
     * This is true while a preBindRange coroutine walks its range, and it keeps a second range
     * from overlapping.
     */
    private var preBinding = false
    /**
     * True means forward. It is recomputed at each scroll idle and reset to true on a full data
     * change or on an insert into an empty list.
     */
    private var preBindNext = true
    /**
     * Each AsyncCreateKey is stamped with this value, and invalidateAsyncCreates bumps it. For
     * example, a key stamped 3 is rejected once clearCache has raised the value to 4.
     */
    private var dataGeneration = 0L
    /**
     * Only destroy sets this, and it is never reset, so start does nothing afterwards.
     */
    private var destroyed = false
    /**
     * An entry lives from submit until its result reaches the main thread. If the entry is missing
     * when the result arrives, the request was invalidated in the meantime.
     */
    private val pendingAsyncCreates = linkedMapOf<AsyncCreateKey, Future<*>>()
    /**
     * This is created on the first async submit. destroy shuts it down and nulls it, so a later
     * submit would build a new one.
     */
    private var asyncExecutor: ExecutorService? = null
    /**
     * Async creation results are posted here, which puts them back on the main thread.
     */
    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * This handler is also on the main looper. It runs idle-deferred actions and direction-change
     * recycling, and destroy removes all of its callbacks.
     */
    private val workerHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * postWhenIdle queues actions here while the list scrolls, and the scroll listener posts them
     * at the next idle.
     */
    private val pendingActions = mutableListOf<ActorPageInfo>()

    /**
     * This listener acts only when scrolling settles to idle, and it needs a LinearLayoutManager
     * to read the first visible position.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // This holds the first visible position seen at the previous idle and starts at 0.
        private var lastFirstPosition = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            PreBindLogger.debug(TAG, "onScrollStateChanged newState=$newState")
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                val pre = preBindNext
                val first = findFirstVisibleItemPosition()
                // The direction is forward unless the first visible item moved back. With
                // lastFirstPosition 5, first 8 is forward and first 3 is backward; an unchanged
                // position counts as forward.
                preBindNext = first >= lastFirstPosition
                lastFirstPosition = first
                if (pre != preBindNext) {
                    // 方向改变，才回收
                    workerHandler.post {
                        tryRecycleExtension()
                    }
                }
                // Queued actions are posted rather than run inline, so they execute after this
                // callback returns.
                for (action in pendingActions) {
                    workerHandler.post(action)
                }
                pendingActions.clear()
                triggerPreBind()
            }
        }
    }

    /**
     * When an outer holder is recycled, the nested list inside it drops its pre-bound content.
     * Exceptions are reported and swallowed, so recycling itself never fails from here.
     */
    private val recycleListener = RecyclerView.RecyclerListener { viewHolder ->
        try {
            PreBindLogger.debug(TAG, "on ${viewHolder.layoutPosition} recycled")
            val view = viewHolder.itemView
            recycleInnerView(view)
        } catch (e: Exception) {
            PreBindLogger.error(TAG, "recycleInner happens exception $e")
            ExceptionReporter.report(e, "ScrollStrategyPreBind: recycleInner happens exception")
        }
    }

    /**
     * Any structural or content change makes cached views stale. Only a full change or an append
     * also pre-binds again.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            preBindNext = true
            clearCache()
            postWhenIdle {
                PreBindLogger.debug(TAG, "data onChanged trigger preBind")
                triggerPreBind()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            clearCache()
        }

        // Payload updates are treated the same as plain range changes, so they also drop the
        // cache.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // An insert counts as an append when its block ends at the new item count. With 30
            // items after inserting 10 at 20, 30-10=20 matches the start; inserting 5 at 10 gives
            // 25, so only the cache is cleared.
            val contiguousAppend = positionStart ==
                    (recyclerView.adapter?.let {
                        (it.itemCount - itemCount).coerceAtLeast(0)
                    } ?: 0)
            if (!contiguousAppend) {
                clearCache()
                return
            }
            // An append starting at 0 means the list was empty before the insert, so the direction
            // and cache start fresh.
            if (positionStart == 0) {
                preBindNext = true
                clearCache()
            }
            postWhenIdle {
                PreBindLogger.debug(TAG, "data onItemRangeInserted trigger preBind")
                triggerPreBind()
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            clearCache()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            clearCache()
        }
    }

    /**
     * These two are kept so destroy can detach the reason provider, but only while the one
     * installed here is still in place.
     */
    private var cacheExtension: StrategyPreBindViewExtension? = null
    private var cacheFunction: ((Int, Int) -> String?)? = null

    init {
        recyclerView.addOnScrollListener(scrollListener)
        // setRecyclerListener replaces any listener already set on the RecyclerView.
        recyclerView.setRecyclerListener(recycleListener)

        // The observer is registered on the adapter present at construction time.
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)

        // This is null unless the adapter is an ActorPageResult. In that case null is also passed
        // to setViewCacheExtension below.
        val preBindExtension = (recyclerView.adapter as? ActorPageResult)?.getPreBindExtension()

        val currentAdapter = recyclerView.adapter
        if (preBindExtension is StrategyPreBindViewExtension && currentAdapter != null) {
            // The lambda captures this adapter, so cacheStatus answers null once the RecyclerView
            // holds a different adapter.
            val reason: (Int, Int) -> String? = { pos, type -> cacheStatus(currentAdapter, pos, type) }

            cacheExtension = preBindExtension
            cacheFunction = reason
            preBindExtension.reasonProvider = reason
        }

        // RecyclerView asks its view cache extension for a view during layout, which is how the
        // pre-bound views get used.
        recyclerView.setViewCacheExtension(preBindExtension)
    }

    /**
     * The window is [first - prevCount, last + nextCount], clamped to the list. For example, first
     * 4, last 5, prev 2, next 3 and 7 items give 2..6, so position 7 is out. With no items the
     * upper bound is at most -1, so every position is out.
     */
    fun isPositionOutOfRange(position: Int): Boolean {
        val first = DramaTracker.firstAttachedPosition(recyclerView) // 可见的第一个项
        val last = DramaTracker.lastAttachedPosition(recyclerView)  // 可见的最后一个项
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val fixStart =
            (first - strategy.prevCount()).coerceAtLeast(0)
        val fixEnd =
            (last + strategy.nextCount()).coerceAtMost(itemCount - 1)
        if (position < fixStart || position > fixEnd) {
            return true
        }
        return false
    }

    private fun onAsyncCreateResult(
        key: AsyncCreateKey,
        adapter: RecyclerView.Adapter<*>,
        viewHolder: RecyclerView.ViewHolder?,
        throwable: Throwable?,
    ) {
        // Removing the entry also serves as the liveness check. invalidateAsyncCreates empties the
        // map, so stale results find nothing, and their holders go to the pool instead of being
        // lost.
        val removed = pendingAsyncCreates.remove(key) != null
        if (!removed || !isAsyncCreateValid(key, adapter)) {
            if (viewHolder != null) {
                recycleAsyncHolder(key.recyclerView, viewHolder, "invalid result")
            }
            return
        }

        // A failed or empty async creation falls back to creating the holder on the main thread,
        // unless the position was cached in the meantime.
        if (throwable != null || viewHolder == null) {
            val error = throwable ?: IllegalStateException("async create returned null ViewHolder")
            PreBindLogger.error(
                TAG,
                "async create failed position=${key.position} type=${key.viewType}",
                error,
            )
            ExceptionReporter.report(error, "ScrollStrategyPreBind: async create ViewHolder failed")
            if (!hasValidCache(key.recyclerView, adapter, key.position, key.viewType)) {
                runCatching {
                    createAndBind(key.recyclerView, adapter, key.position, key.viewType, false)
                }.onFailure { syncError ->
                    PreBindLogger.error(
                        TAG,
                        "sync create failed position=${key.position} type=${key.viewType}",
                        syncError,
                    )
                    ExceptionReporter.report(syncError, "ScrollStrategyPreBind: sync create ViewHolder failed")
                }
            }
            return
        }

        // Another path may have filled this position while the worker ran, in which case the spare
        // holder goes back to the pool.
        if (hasValidCache(key.recyclerView, adapter, key.position, key.viewType)) {
            recycleAsyncHolder(key.recyclerView, viewHolder, "sync fallback already created")
            return
        }

        // Bind failures are reported and not rethrown, because this runs from a posted main-thread
        // callback.
        runCatching {
            bindHolder(key.recyclerView, viewHolder, key.position, false)
            (adapter as? ActorPageResult)?.onPreBound(key.position)
            PreBindLogger.info(
                TAG,
                "async create bind finish position=${key.position} type=${key.viewType} viewHolder=$viewHolder",
            )
        }.onFailure { throwable ->
            PreBindLogger.error(
                TAG,
                "async create main bind failed position=${key.position} type=${key.viewType}",
                throwable,
            )
            ExceptionReporter.report(throwable, "ScrollStrategyPreBind: async create main bind failed")
        }
    }

    /**
     * The wrapper is handed to Handler.post, so ActorPageInfo is a Runnable. It is posted now when
     * the list is idle, and otherwise waits for the next idle callback.
     */
    fun postWhenIdle(action: Runnable) {
        val actionWrapper = ActorPageInfo(action)
        val scrollState = recyclerView.getScrollState()
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            workerHandler.post(actionWrapper)
        } else {
            pendingActions.add(actionWrapper)
        }
    }

    /**
     * Checks run cheapest first: an existing holder, adapter support, then the extension cache.
     * After that it reuses a pooled holder, creates one asynchronously, or creates one
     * synchronously. When inner is true the call targets a nested list, so async creation and
     * further nesting are skipped.
     */
    fun preBindPosition(recyclerView: RecyclerView, position: Int, inner: Boolean = false) {
        PreBindLogger.debug(TAG, "preBind  position: $position, Nested Inner: $inner")
        val hasCachedView = DramaTracker.findViewHolderAt(recyclerView, position, true)?.itemView != null
        if (hasCachedView) {
            PreBindLogger.debug(TAG, "find valid cache view for position:$position")
            return
        }
        val adapter = recyclerView.adapter
        if (adapter !is ActorPageResult) {
            return
        }
        val preBindExtension = adapter.getPreBindExtension()
        val viewType = adapter.getItemViewType(position)
        if (!adapter.supportsPreBind(viewType)) {
            PreBindLogger.debug(TAG, "adapter does not support preBind position=$position type=$viewType")
            return
        }
        val isCached = preBindExtension?.findPreBoundView(position, viewType) != null
        if (isCached) {
            //已经有缓存
            PreBindLogger.debug(TAG, "find valid bind view for position:$position, Nested Inner: $inner")
            return
        }
        // A pooled holder has its pre-bind flag cleared before it is bound again.
        val viewHolder =
            recyclerView.recycledViewPool.getRecycledView(viewType)
        if (viewHolder != null) {
            DramaTracker.clearPreBindFlag(viewHolder)
            PreBindLogger.debug(
                TAG,
                "get view from recycledViewPool position for position : $position, Nested Inner: $inner"
            )
            bindHolder(recyclerView, viewHolder, position, inner)
            adapter.onPreBound(position)
        } else {
            // Only outer-list items can be created on the worker thread, and only when both the
            // strategy and the adapter allow it for this position.
            if (!inner && strategy.isNestedAllowed() && adapter.canPreBindAt(position)) {
                submitAsyncCreate(recyclerView, adapter, position, viewType)
            } else {
                createAndBind(recyclerView, adapter, position, viewType, inner)
            }
        }
    }

    /**
     * This binds a holder that was never laid out, using RecyclerView internals, and then caches
     * its view.
     */
    private fun bindHolder(
        rView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        inner: Boolean
    ) {
        val adapter = rView.adapter
        if (adapter !is ActorPageResult) {
            return
        }
        val preBindExtension = adapter.getPreBindExtension()
        // A fresh MATCH_PARENT LayoutParams replaces whatever params the item view had.
        val lp = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Recycler.bindViewToPosition finds the holder through the view's layout params, so this
        // field must be set before binding.
        Reflect.on(lp)
            .set("mViewHolder", viewHolder)
        viewHolder.itemView.layoutParams = lp
        val view = viewHolder.itemView
        // The tag records the bound position. recycleAsyncHolder clears it again.
        view.setTag(PreBindViewExtension.getTagKey(), position)
        // The Recycler is read reflectively from the mRecycler field, and bindViewToPosition then
        // runs the adapter's bind for this position.
        val mRecycler =
            Reflect.on(rView).field("mRecycler", RecyclerView.Recycler::class.java)
                .get<Any>() as RecyclerView.Recycler
        mRecycler.bindViewToPosition(view, position)
        PreBindLogger.info(
            TAG,
            "pre-bind finish for position $position viewHolder: $viewHolder, Nested Inner: $inner"
        )
        preBindExtension?.cacheView(view, viewHolder.itemViewType)

        // Nested pre-binding is done only for outer items, which keeps it to one level deep.
        if (!inner) {
            preBindNested(view, position)
        }
    }

    /**
     * This finds the nested RecyclerView inside the bound item. If its adapter opts in, one inner
     * position, chosen by the adapter, is pre-bound.
     */
    private fun preBindNested(view: View, position: Int) {
        val innerRecyclerView = DramaTracker.findRecyclerView(view) ?: return
        val innerAdapter = innerRecyclerView.adapter
        if (innerAdapter == null) return
        if (innerAdapter !is NestedPreBindAdapter || !innerAdapter.isNestedPreBindEnabled()) {
            PreBindLogger.debug(TAG, "preBindInner adapter=$innerAdapter do not support nestedPreBind")
            return
        }
        val preBindPosition = innerAdapter.nestedPreBindPosition()
        // The inner position must lie in [0, itemCount) of the inner adapter.
        if (preBindPosition >= 0 && preBindPosition < innerAdapter.itemCount) {

            val preBindExtension = (innerAdapter as PreBindAware).getPreBindExtension()
            innerRecyclerView.setViewCacheExtension(preBindExtension)
            // Observable registration throws IllegalStateException when the observer is already
            // registered, which happens when the same item is pre-bound again.
            try {
                innerAdapter.registerAdapterDataObserver(innerAdapter.nestedDataObserver())
            } catch (e: IllegalStateException) {
                PreBindLogger.debug(TAG, "excepted exception when registerAdapterDataObserver")
            }

            PreBindLogger.debug(TAG, "preBindInner preBindPosition=$preBindPosition")
            postWhenIdle {
                // The check runs when the action fires, because scrolling may have moved the outer
                // item out of the window by then.
                if (isPositionOutOfRange(position)) {
                    PreBindLogger.debug(TAG, "preBind but outPosition $position out of range, return")
                    return@postWhenIdle
                }
                preBindPosition(innerRecyclerView, preBindPosition, true)
            }
        } else {
            PreBindLogger.debug(TAG, "preBindInner preBindPosition=$preBindPosition illegal")
        }
    }

    private fun submitAsyncCreate(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        viewType: Int,
    ) {
        // The duplicate check ignores dataGeneration. invalidateAsyncCreates clears the whole map,
        // so old entries never linger to block a new request.
        val duplicated = pendingAsyncCreates.keys.any {
            it.recyclerView == recyclerView &&
                it.position == position &&
                it.viewType == viewType
        }
        if (duplicated) {
            PreBindLogger.debug(
                TAG,
                "async create already pending position=$position type=$viewType",
            )
            return
        }

        val key = AsyncCreateKey(
            recyclerView = recyclerView,
            position = position,
            viewType = viewType,
            dataGeneration = dataGeneration,
        )
        // A single worker thread serves every async creation, so requests run one at a time in
        // submit order.
        val executor = asyncExecutor ?: PThreadExecutorsUtils.newSingleThreadExecutor(
            ThreadFactory { runnable ->
                Thread(runnable, "pre-bind-async-create")
            },
        ).also { asyncExecutor = it }

        runCatching {
            // The result is posted back even on failure, so the pending entry is always resolved
            // on the main thread.
            val future = executor.submit(Runnable {
                var viewHolder: RecyclerView.ViewHolder? = null
                var throwable: Throwable? = null
                try {
                    // If the looper cannot be set, the request fails, and the main thread then
                    // falls back to synchronous creation.
                    if (!isOnMainLooper()) {
                        throw IllegalStateException("failed to prepare async create thread looper")
                    }
                    PreBindLogger.info(
                        TAG,
                        "async create start " +
                            "position=$position type=$viewType thread=${Thread.currentThread().name}",
                    )
                    viewHolder = adapter.createViewHolder(recyclerView, viewType)
                } catch (t: Throwable) {
                    throwable = t
                }

                uiHandler.post {
                    onAsyncCreateResult(key, adapter, viewHolder, throwable)
                }
            })
            pendingAsyncCreates[key] = future
        }.onFailure { throwable ->
            PreBindLogger.error(
                TAG,
                "submit async create failed position=$position type=$viewType",
                throwable,
            )
            ExceptionReporter.report(throwable, "ScrollStrategyPreBind: submit async create failed")
            // If submit throws, the holder is created synchronously, but only while the request
            // would still be valid.
            if (isAsyncCreateValid(key, adapter)) {
                createAndBind(recyclerView, adapter, position, viewType, false)
            }
        }
    }

    private fun createAndBind(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        viewType: Int,
        inner: Boolean,
    ) {
        // This runs creation and binding on the calling thread.
        val viewHolder = adapter.createViewHolder(recyclerView, viewType)
        bindHolder(recyclerView, viewHolder, position, inner)
        (adapter as? ActorPageResult)?.onPreBound(position)
    }

    /**
     * The walk runs on the owner's lifecycleScope on the main dispatcher, so it ends with that
     * lifecycle. With no owner, nothing is pre-bound.
     */
    fun preBindRange(recyclerView: RecyclerView, range: Range<Int>) {
        PreBindLogger.debug(TAG, "preBindRange $range")
        val owner = ViewLifecycleResolver.resolve(recyclerView, context)
        val ownerSource = if (recyclerView.adapter is PreBindOwnerAdapter) "adapter" else "context"
        PreBindLogger.info(
            TAG,
            "preBind lifecycle ownerSource=$ownerSource, owner=${owner?.javaClass?.name}, " +
                "state=${owner?.lifecycle?.currentState}, adapter=${recyclerView.adapter?.javaClass?.name}, range=$range",
        )
        val job = owner?.lifecycleScope?.launch(Dispatchers.Main) {
            PreBindLogger.info(TAG, "preBind coroutine started, range=$range")
            // The guard is checked inside the coroutine. A range launched while another is walking
            // returns as soon as it starts.
            if (preBinding) {
                PreBindLogger.debug(TAG, "already in preBinding preBindRange $range ")
                return@launch
            }
            preBinding = true
            try {
                // Both ends of the range are included. Each position is checked against the
                // current window, since the window can shift during the delays, and skipped
                // positions add no delay.
                for (i in range.lower..range.upper) {
                    if (isPositionOutOfRange(i)) {
                        // 若这一项不在有效范围，跳过处理
                        PreBindLogger.debug(TAG, "preBind but position $i out of range, continue")
                        continue
                    }
                    preBindPosition(recyclerView, i)
                    // Breaking at the last position avoids a trailing delay after the final bind.
                    if (i == range.upper) {
                        break
                    }
                    delay(PRE_BIND_GAP_MILLIS)
                }
            } catch (e: Exception) {
                PreBindLogger.error(TAG, "pre-bind view happens exception $e")
                ExceptionReporter.report(e, "ScrollStrategyPreBind: pre-bind view happens exception")
            } finally {
                // The guard resets on every exit, including exceptions and cancellation.
                preBinding = false
            }
        }
        if (job == null) {
            PreBindLogger.error(
                TAG,
                "preBind coroutine not created because LifecycleOwner is null, range=$range",
            )
        } else {
            job.invokeOnCompletion { cause ->
                PreBindLogger.info(
                    TAG,
                    "preBind coroutine completed, range=$range, cancelled=${cause != null}, " +
                        "cause=${cause?.javaClass?.name}: ${cause?.message}",
                )
            }
        }
    }

    /**
     * After destroy the holder is dropped; otherwise it goes to the shared pool. Pool errors are
     * reported, not rethrown.
     */
    private fun recycleAsyncHolder(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        reason: String,
    ) {
        viewHolder.itemView.setTag(PreBindViewExtension.getTagKey(), null)
        if (destroyed) {
            PreBindLogger.debug(
                TAG,
                "drop async created ViewHolder after destroy reason=$reason holder=$viewHolder",
            )
            return
        }
        runCatching {
            recyclerView.recycledViewPool.putRecycledView(viewHolder)
            PreBindLogger.debug(
                TAG,
                "recycle async created ViewHolder reason=$reason holder=$viewHolder",
            )
        }.onFailure { throwable ->
            PreBindLogger.error(
                TAG,
                "recycle async created ViewHolder failed reason=$reason",
                throwable,
            )
            ExceptionReporter.report(throwable, "ScrollStrategyPreBind: recycle async created ViewHolder failed")
        }
    }

    /**
     * This empties a recycled outer item's nested list. It recycles or clears the extension cache,
     * removes and recycles every inner child, clears the Recycler's cached views, and returns a
     * ViewPager2 parent to its first page.
     */
    fun recycleInnerView(view: View) {
        PreBindLogger.debug(TAG, "recycleInner")
        val recyclerView = DramaTracker.findRecyclerView(view) ?: return
        val adapter = recyclerView.adapter
        if (adapter == null) return
        if (adapter !is NestedPreBindAdapter || !adapter.isNestedPreBindEnabled()) {
            PreBindLogger.debug(TAG, "recycleInner adapter=$adapter do not support nestedPreBind")
            return
        }
        val recycler = DramaTracker.getRecycler(recyclerView)
        val preBindExtension = (adapter as PreBindAware).getPreBindExtension()

        when (preBindExtension) {
            is StrategyPreBindViewExtension -> {
                preBindExtension.recycleAllViews(recycler)
            }
            else -> {
                preBindExtension?.clearCache()
            }
        }

        recyclerView.layoutManager?.removeAndRecycleAllViews(recycler)
        recycler.clear()
        recyclerView.parent?.let {
            if (it is ViewPager2) {
                it.setCurrentItem(0)
            }
        }
    }

    /**
     * The extension reads this through reasonProvider. Null means no reason applies.
     */
    fun cacheStatus(adapter: RecyclerView.Adapter<*>, position: Int, viewType: Int): String? {
        if (destroyed || recyclerView.adapter !== adapter) {
            return null
        }
        if (adapter !is ActorPageResult) {
            return null
        }
        if (!adapter.supportsPreBind(viewType)) {
            return "unsupported_view_type"
        }
        // Only a live request for this exact list, position, view type and current generation
        // counts as pending.
        if (preBindActive && pendingAsyncCreates.keys.any {
                it.recyclerView === recyclerView &&
                    it.position == position &&
                    it.viewType == viewType &&
                    it.dataGeneration == dataGeneration
            }
        ) {
            return "async_create_pending"
        }
        return null
    }

    fun start() {
        // Repeated calls do nothing, and so does any call after destroy.
        if (destroyed || preBindActive) {
            return
        }
        PreBindLogger.debug(TAG, "start")
        preBindActive = true
        triggerPreBind()
    }

    fun stop() {
        PreBindLogger.debug(TAG, "stop")
        preBindActive = false
        // Pending async results become stale. Cached views and queued idle actions are kept.
        invalidateAsyncCreates("stop")
    }

    fun triggerPreBind() {
        PreBindLogger.debug(TAG, "triggerPreBind")
        if (!canPreBind()) {
            PreBindLogger.debug(TAG, "triggerPreBind return because can not preBind now")
            return
        }
        if (preBindNext) {
            triggerPreBindNext()
        } else {
            triggerPreBindPrevious()
        }
    }

    /**
     * For example, last 9, nextCount 3 and 20 items give 10..12; with 11 items the limit 10 gives
     * 10..10; if the last attached item is already the final one, nothing happens.
     */
    fun triggerPreBindNext() {
        if (strategy.nextCount() <= 0) {
            return
        }
        val last = DramaTracker.lastAttachedPosition(recyclerView) // 可见的最后一个项
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val nextLimit = (itemCount - 1)
        if (last >= nextLimit) {
            PreBindLogger.debug(
                TAG,
                "triggerPreBindNext illegal index: "
                        + "lastAttachedIndex=$last itemCount=$itemCount"
            )
            return
        }
        val start =
            (last + 1).coerceAtMost(nextLimit)
        val end =
            (last + strategy.nextCount()).coerceAtMost(nextLimit)
        preBindRange(recyclerView, Range(start, end))
    }

    /**
     * For example, first 6 and prevCount 4 give 2..5, and first 2 gives 0..1. A first position of
     * 0 or below does nothing.
     */
    fun triggerPreBindPrevious() {
        if (strategy.prevCount() <= 0) {
            return
        }
        val first = DramaTracker.firstAttachedPosition(recyclerView) // 可见的第一个项
        if (first <= 0) {
            PreBindLogger.debug(
                TAG,
                "triggerPreBindPre illegal index: "
                        + "firstAttachedIndex=$first"
            )
            return
        }
        val start =
            (first - strategy.prevCount()).coerceAtLeast(0)
        val end =
            (first - 1).coerceAtLeast(0)
        preBindRange(recyclerView, Range(start, end))
    }

    /**
     * This recycles extension-cached views outside the same window that isPositionOutOfRange uses.
     * Other extension types are left alone.
     */
    fun tryRecycleExtension() {
        (recyclerView.adapter as? ActorPageResult)?.getPreBindExtension()?.let {
            if (it is StrategyPreBindViewExtension) {
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                val first = DramaTracker.firstAttachedPosition(recyclerView) // 可见的第一个项
                val last = DramaTracker.lastAttachedPosition(recyclerView)  // 可见的最后一个项

                val fixStart = (first - strategy.prevCount()).coerceAtLeast(0)
                val fixEnd = (last + strategy.nextCount()).coerceAtMost(itemCount - 1)
                try {
                    val recyclerFromView = DramaTracker.getRecycler(recyclerView)
                    it.recycleOutOfRange(recyclerFromView, Range(fixStart, fixEnd))
                } catch (e: Exception) {
                    PreBindLogger.error(TAG, "tryRecycleViewExtension happens exception $e")
                    ExceptionReporter.report(e, "ScrollStrategyPreBind: tryRecycleViewExtension happens exception")
                }
            }
        }
    }

    /**
     * Every condition must hold: active, not already walking a range, attached, a
     * LinearLayoutManager, an ActorPageResult adapter, and idle scrolling.
     */
    fun canPreBind(): Boolean {
        if (!preBindActive) {
            return false
        }
        if (preBinding) {
            return false
        }
        if (!recyclerView.isAttachedToWindow) {
            return false
        }
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            return false
        }
        if (recyclerView.adapter !is ActorPageResult) {
            return false
        }
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return false
        }
        return true
    }

    /**
     * Data class equality covers all four fields, so requests from different generations are
     * distinct keys.
     */
    private data class AsyncCreateKey(
        val recyclerView: RecyclerView,
        val position: Int,
        val viewType: Int,
        val dataGeneration: Long,
    )

    /**
     * Everything is re-checked when the result arrives. For example, if the item at the position
     * now has another view type, the holder is rejected.
     */
    private fun isAsyncCreateValid(
        key: AsyncCreateKey,
        adapter: RecyclerView.Adapter<*>,
    ): Boolean {
        if (destroyed || !preBindActive || key.dataGeneration != dataGeneration) {
            return false
        }
        val currentRecyclerView = key.recyclerView
        if (currentRecyclerView.adapter !== adapter || !currentRecyclerView.isAttachedToWindow) {
            return false
        }
        if (currentRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return false
        }
        if (key.position !in 0 until adapter.itemCount) {
            return false
        }
        if (adapter.getItemViewType(key.position) != key.viewType) {
            return false
        }
        return !isPositionOutOfRange(key.position)
    }

    /**
     * Async requests are invalidated first, so results still in flight cannot refill the cache
     * that is emptied next.
     */
    fun clearCache() {
        PreBindLogger.debug(TAG, "clear cache")
        invalidateAsyncCreates("clear cache")
        val extension = (recyclerView.adapter as? ActorPageResult)?.getPreBindExtension()
        if (extension != null) {
            when (extension) {
                is StrategyPreBindViewExtension -> {
                    try {
                        extension.recycleAllViews(DramaTracker.getRecycler(recyclerView))
                    } catch (e: Exception) {
                        PreBindLogger.error(TAG, "clear cache happens exception $e")
                        ExceptionReporter.report(e, "ScrollStrategyPreBind: clear cache happens exception")
                    }
                }
                else -> extension.clearCache()
            }
        }
    }

    fun destroy() {
        // Setting this first makes cacheStatus return null, and makes results that are still
        // posted to uiHandler get dropped instead of pooled.
        destroyed = true
        val extension = cacheExtension
        // The reason provider is cleared only if it is still the one this instance installed.
        if (extension != null && extension.reasonProvider === cacheFunction) {
            extension.reasonProvider = null
        }
        cacheExtension = null
        cacheFunction = null
        preBindActive = false
        workerHandler.removeCallbacksAndMessages(null)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.setRecyclerListener(null)
        recyclerView.adapter?.unregisterAdapterDataObserver(dataObserver)
        pendingActions.clear()
        // clearCache bumps the generation and cancels queued creations before the executor shuts
        // down. shutdown lets a running task finish but accepts no new ones.
        clearCache()
        asyncExecutor?.shutdown()
        asyncExecutor = null
    }

    /**
     * A position counts as cached if DramaTracker finds a holder for it or the extension holds a
     * pre-bound view.
     */
    private fun hasValidCache(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        viewType: Int,
    ): Boolean {
        if (DramaTracker.findViewHolderAt(recyclerView, position, true) != null) {
            return true
        }
        val extension = (adapter as? ActorPageResult)?.getPreBindExtension()
        return extension?.findPreBoundView(position, viewType) != null
    }

    // Makes the calling worker thread report the main looper, so views can be created off the main thread.
    private fun isOnMainLooper(): Boolean {
        val looper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()
        if (looper === mainLooper) {
            return true
        }
        // The value is set only for the current thread. Because the executor reuses one thread,
        // later tasks already see the main looper and return early. If reflection fails, the
        // result is false.
        return runCatching {
            val field = Looper::class.java.getDeclaredField("sThreadLocal")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val threadLocal = field.get(null) as ThreadLocal<Looper>
            threadLocal.set(Looper.getMainLooper())
            true
        }.onFailure { throwable ->
            PreBindLogger.error(TAG, "hook async create thread looper failed", throwable)
        }.getOrDefault(false)
    }

    private fun invalidateAsyncCreates(reason: String) {
        // The generation is bumped even when nothing is pending, so a request submitted earlier
        // but not yet added to the map still turns stale.
        dataGeneration += 1
        if (pendingAsyncCreates.isEmpty()) {
            return
        }
        PreBindLogger.debug(
            TAG,
            "invalidate async creates reason=$reason count=${pendingAsyncCreates.size} " +
                "generation=$dataGeneration",
        )
        pendingAsyncCreates.values.forEach { future ->
            future.cancel(false)
        }
        pendingAsyncCreates.clear()
    }
}
