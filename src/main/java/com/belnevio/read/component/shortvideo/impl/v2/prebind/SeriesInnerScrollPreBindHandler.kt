/*
 * Prefetches the list items that are about to scroll into view so they are already bound when the
 * RecyclerView lays them out. Scroll-idle events, child attachment and adapter changes post a scan
 * on the main thread. The scan picks positions just past the visible range in the current scroll
 * direction and fills each one from the recycled pool, a synchronous create or a background create
 * whose result returns to the main thread. The bound holders go to the adapter's pre-bind
 * extension, which is installed as the view cache extension. A generation counter, bumped on stop,
 * destroy and every data change, makes results from earlier states fail their checks.
 */
package com.belnevio.read.component.shortvideo.impl.v2.prebind

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevio.read.base.util.LogHelper
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import prebind.SeriesInnerPreBindAdapter
import prebind.SeriesInnerPreBindConfig
import prebind.SeriesInnerPreBindUtils

/**
 * 监听 RecyclerView 滑动，把即将进入屏幕的 item 预先 bind 好。
 *
 * 设计要点：
 * 1. monkey patch：通过 [SeriesInnerPreBindViewExtension] 替换 RV.mViewCacheExtension，让 onBindViewHolder 之前命中缓存。
 * 2. 线程安全：stop / 配置 / 数据集变化都会对 holder 进行一致性校验（viewType 一致、adapter 一致、未处于 visible 状态等）。
 * 3. 异步初始化：目标位置也需要创建 View 时，异步线程只 createViewHolder，不 bind；主线程 bind 前重新校验状态。
 */
class SeriesInnerScrollPreBindHandler(
    private val recyclerView: RecyclerView,
    private val config: SeriesInnerPreBindConfig
) {
    /**
     * Identifies one background create by position, viewType and the generation current at
     * submission. Value equality lets it key pendingCreates, and a key from an older generation is
     * dropped when its result arrives.
     */
    private class AsyncCreateKey(
        val position: Int,
        val viewType: Int,
        val generation: Long
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsyncCreateKey) return false
            return position == other.position &&
                viewType == other.viewType &&
                generation == other.generation
        }

        /**
         * Folds the three fields with multiplier 31. Position 2, viewType 5, generation 0 gives
         * (2*31+5)*31+0 = 2077.
         */
        override fun hashCode(): Int {
            var result = position
            result = 31 * result + viewType
            result = 31 * result + generation.hashCode()
            return result
        }

        override fun toString(): String {
            return "AsyncCreateKey(position=$position, viewType=$viewType, dataGeneration=$generation)"
        }
    }

    private val logger = LogHelper("SeriesInnerPreBind")

    /** 恒为主线程，用于 bind 与 scan。 */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 异步 createViewHolder 在后台线程执行，结果回到主线程。 */
    private val resultHandler = Handler(Looper.getMainLooper())

    /**
     * start sets this to true, and stop and destroy set it to false. It gates scheduleScan and
     * isPrebindEnabled, and the viewCallback pending check.
     */
    private var prebindActive = false // 是否预绑定处于活动状态
    /**
     * Nothing in this class resets it to false, so start is a no-op after destroy.
     */
    private var destroyed = false // 是否已销毁

    /** 处理异步创建任务的异步线程，可重复使用。 */
    private var executor: ExecutorService? = null

    /** 数据代号，每次失效时递增一次。异步任务记录提交时的值，结果回来时比对。 */
    private var generation = 0L

    /** 正在后台创建 ViewHolder 的任务，key 为 asyncCreateKey，防重入。 */
    private val pendingCreates = LinkedHashMap<AsyncCreateKey, Future<*>>()

    /** 当前预绑定 RV 对应的 Adapter。 */
    private val adapter = recyclerView.adapter

    /** 当前预绑定 RV 的 viewCacheExtension，主要负责实现 monkey patch。 */
    private val extension = (recyclerView.adapter as? SeriesInnerPreBindAdapter)
        ?.getPreBindExtension()

    /** 是否正在向下滑动。 */
    private var scrollingDown = true
    /** 上一次滑动时的第一个可见 item 的位置。 */
    private var lastFirstVisiblePosition = -1

    /**
     * extension 复用缓存 holder 前的校验回调，参数为 (position, viewType)。
     *
     * 返回值：
     * - null：允许命中；
     * - 非 null：拒绝命中的原因。
     */
    private val viewCallback: (Int, Int) -> String? = callback@{
        // Returns null (allow the cache hit) when the handler is destroyed, the adapter was
        // swapped, or the adapter is not a SeriesInnerPreBindAdapter. Otherwise it refuses
        // unsupported view types and positions whose background create for the current generation
        // has not yet returned.
        position: Int,
        viewType: Int ->
        if (destroyed || recyclerView.adapter !== adapter) {
            return@callback null
        }
        val sentinel = adapter as? SeriesInnerPreBindAdapter
            ?: return@callback null
        if (!sentinel.supportsViewType(viewType)) {
            return@callback "unsupported_view_type"
        }

        // The check requires both prebindActive and the current generation, so after stop
        // (generation bumped, map cleared) no hit is refused for a pending create.
        if (prebindActive && pendingCreates.keys.any { it.position == position && it.viewType == viewType && it.generation == generation })  {
            return@callback "async_create_pending"
        }
        // 没有进行中的异步创建
        return@callback null
    }

    /**
     * A single Runnable instance, so mainHandler.removeCallbacksAndMessages(null) in stop and
     * destroy drops every queued scan.
     */
    private val scanRunnable = Runnable {
        scanAndPrebind()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(v: RecyclerView, newState: Int) {
            // 只在滑动停止后处理。
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return

            // 根据第一个可见 item 位置和上一个可见 item 位置计算滑动方向。
            val lm = v.layoutManager as? LinearLayoutManager ?: return
            // lastFirstVisiblePosition starts at -1, which equals NO_POSITION, so the first idle
            // event only records a position. After that, previous 5 and now 8 means down, now 3
            // means up, and now 5 still counts as down.
            val firstVisible = lm.findFirstVisibleItemPosition()
            if (firstVisible != RecyclerView.NO_POSITION) {
                if (lastFirstVisiblePosition != RecyclerView.NO_POSITION) {
                    scrollingDown = (firstVisible >= lastFirstVisiblePosition)
                }
                lastFirstVisiblePosition = firstVisible
            }
            scheduleScan()
        }
    }
    
    /**
     * A newly attached child shifts the visible range, so a scan is requested. Detachment needs no
     * action.
     */
    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            scheduleScan()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    /**
     * Every change, insert, remove and move event goes to onAdapterDataChanged. Positions cached
     * before the event can no longer be trusted, so each one invalidates pending work and clears
     * the extension's holders.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            onAdapterDataChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onAdapterDataChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onAdapterDataChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onAdapterDataChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onAdapterDataChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onAdapterDataChanged()
        }
    }

    /**
     * The order is listeners, then callback, then attach. The final setViewCacheExtension also
     * runs when extension is null, in which case it installs null.
     */
    init {
        // 注册滚动、子 View attach 与数据变化监听，并把 extension 挂到 RV 上。
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
        adapter?.registerAdapterDataObserver(adapterDataObserver)

        // The callback is wired only when both the extension and the adapter exist.
        if (extension != null && adapter != null) {
            extension.setCallback(viewCallback)
        }
        extension?.let {
            it.attach(
                recyclerView = recyclerView,
                config = config
            )
        }
        recyclerView.setViewCacheExtension(extension)
    }

    /**
     * 调度一次扫描。
     */
    private fun scheduleScan() {
        // This posts without de-duplication, so several events may queue several scans. Each scan
        // rechecks state, and positions that already hold a holder are skipped.
        if (!prebindActive || destroyed) return
        mainHandler.post(scanRunnable)
    }

    /**
     * 启动预绑定处理器，标记并触发初始扫描。
     */
    fun start() {
        // Starting again while active, or after destroy, does nothing.
        if (destroyed || prebindActive) return
        prebindActive = true
        logger.i("start ahead=${config.aheadCount()} behind=${config.behindCount()} async=${config.isAsyncEnabled()}")
        scheduleScan()
    }

    /**
     * 停止预绑定处理器，并废弃现有的预绑定任务，清理缓存。
     */
    fun stop() {
        if (!prebindActive) return
        prebindActive = false
        // Bumping the generation makes in-flight creates fail isCreateKeyCurrent. Results already
        // posted to resultHandler are not removed by the next line, but they find their key gone
        // from pendingCreates and are recycled.
        invalidatePending("stop")
        extension?.clearHolders(recyclerView)
        mainHandler.removeCallbacksAndMessages(null)
        logger.i("stop")
    }

    /**
     * The scan bails out unless prebind is enabled, items exist and both visible bounds are known.
     * It then refreshes the extension's window for both sides and pre-binds only the side in the
     * scroll direction.
     */
    private fun scanAndPrebind() {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? SeriesInnerPreBindAdapter ?: return
        val rvAdapter = recyclerView.adapter ?: return
        if (!isPrebindEnabled()) {
            return
        }
        
        val itemCount = rvAdapter.itemCount
        if (itemCount <= 0) return

        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        // 先更新 extension 的预加载范围。
        preloadVisibleRange()

        if (scrollingDown) {
            // 向下滑动：预绑定后 N 个。
            val startG = last + 1
            val ahead = config.aheadCount()
            // With last=10, ahead=3 and itemCount=12, targetG is min(13, 11) = 11, so only 11..11
            // is pre-bound. An ahead of 0 or a last at the end of the list gives an empty range.
            val targetG = (last + ahead).coerceAtMost(itemCount - 1)
            val targetGList = if (ahead != 0 && startG <= targetG) startG..targetG else emptyList()

            for (pos in targetGList) {
                if (pos < 0 || pos >= itemCount) continue
                prebindPosition(rvAdapter, adapter, pos)
            }
        } else {
            // With first=2 and behindCount=3, semcGo is max(-1, 0) = 0 and semcSemo is 1, so
            // positions 0..1 are pre-bound. When first is 0 the range is empty.
            val semcGo = (first - config.behindCount()).coerceAtLeast(0)
            val semcSemo = first - 1
            val targetSemo = if (config.behindCount() != 0 && semcGo <= semcSemo) {
                semcGo..semcSemo
            } else emptyList()
            for (pos in targetSemo) {
                if (pos < 0 || pos >= itemCount) continue
                prebindPosition(rvAdapter, adapter, pos)
            }
        }
    }

    /**
     * Each step can stop the work: out of window, unsupported viewType, a holder already attached
     * or pending at the position, or an existing prebound entry. Otherwise a pooled holder is
     * reused before a new one is created, in the background when config and adapter allow it and
     * synchronously when not.
     */
    private fun prebindPosition(
        rvAdpater: RecyclerView.Adapter<*>,
        adapter: SeriesInnerPreBindAdapter,
        position: Int
    ) {
        if (!isPrebindEnabled() || !isInPrebindRange(position)) {
            return
        }
        // 获取对应 item 的 viewType，只让预绑定支持的 viewType 走预绑定。
        val viewType = rvAdpater.getItemViewType(position)
        if (!adapter.supportsViewType(viewType)) {
            return
        }

        // 当前 position 是否已有 holder，如果已经有就不需要再预绑定了。
        if (SeriesInnerPreBindUtils.findHolderAt(recyclerView, position, checkPending = true) != null) {
            return
        }
        // 当前 position 是否已经有可用的预绑定 holder。
        if (adapter.getPreBindExtension().isPrebound(position, viewType)) {
            return
        }
        // 回收池中有可用 holder 时直接 bind
        val cache = recyclerView.recycledViewPool.getRecycledView(viewType)
        if (cache != null) {
            bindPrebound(rvAdpater, adapter, cache, position, viewType)
            return
        }
        if (config.isAsyncEnabled() && adapter.shouldAsyncCreate(position)) {
            submitAsyncCreate(rvAdpater, adapter, position, viewType)
        } else {
            syncCreate(rvAdpater, adapter, position, viewType)
        }
    }

    /**
     * 通过反射把 holder 写入 itemView 的 LayoutParams.mViewHolder。
     */
    private fun attachHolderToLayoutParams(holder: RecyclerView.ViewHolder): Boolean {
        // Uses reflection to write the private mViewHolder of the item's
        // RecyclerView.LayoutParams. MATCH_PARENT params are created when the view has none of
        // that type. A false return, on any Throwable, tells callers the holder cannot be handed
        // on.
        try {
            val lp = (holder.itemView.layoutParams as? RecyclerView.LayoutParams) ?:
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val field = RecyclerView.LayoutParams::class.java.getDeclaredField("mViewHolder")
            field.isAccessible = true
            field.set(lp, holder)
            holder.itemView.layoutParams = lp
            return true
        } catch (t: Throwable) {
            logger.e("attach ViewHolder to LayoutParams failed: ${t.message}")
        }
        return false
    }
        
    /**
     * 把指定位置的数据内容绑定到缓存的 holder 上。
     */
    private fun bindPrebound(
        rvAdapter: RecyclerView.Adapter<*>,
        adapter: SeriesInnerPreBindAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int,
        viewType: Int
    ) {
        // A holder without its LayoutParams link is not bound. It goes back to recycling.
        if (!attachHolderToLayoutParams(holder)) {
            recycleHolder(rvAdapter, holder)
            return
        }
        
        // 绑定到缓存中
        val capturedAdapter = adapter
        // State is checked again after bindHolder returns. If a generation bump, stop, destroy or
        // adapter swap happened during the bind, the holder is recycled instead of being given to
        // the extension.
        val capturedGeneration = generation
        val capturedHolder = holder
        try {
            SeriesInnerPreBindUtils.bindHolder(recyclerView, holder, position)

            val preBindExtension = capturedAdapter.getPreBindExtension()
            if (destroyed
                || !prebindActive
                || capturedGeneration != generation
                || recyclerView.adapter !== rvAdapter
            ) {
                recycleHolder(rvAdapter, capturedHolder)
                return
            }

            preBindExtension.bindPrebound(
                recyclerView = recyclerView,
                adapter = rvAdapter,
                holder = capturedHolder,
                position = position,
                viewType = viewType
            )
            logger.i("prebind finish position=$position type=$viewType holder=$holder")
        } catch (t: Throwable) {
            logger.e("bind prebind holder failed position=$position type=$viewType: ${t.message}")
            recycleHolder(rvAdapter, holder)
        }
    }

    /**
     * 实际预加载前需要多阶段校验：只能有开关 active、未销毁、RV 已 attach/Idle、LayoutManager 为 Linear、Adapter 与创建时一致。
     */
    private fun isPrebindEnabled(): Boolean {
        // The adapter check compares against the adapter captured at construction, so a swapped
        // adapter disables prebind even if it is also a SeriesInnerPreBindAdapter.
        return prebindActive &&
            !destroyed &&
            recyclerView.isAttachedToWindow &&
            recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            recyclerView.layoutManager is LinearLayoutManager &&
            recyclerView.adapter is SeriesInnerPreBindAdapter &&
            recyclerView.adapter === adapter
    }

    /** 异步结果返回主线程后，判断当前 key / Adapter / viewType 是否仍值得 bind。 */
    private fun isCreateKeyCurrent(
        key: AsyncCreateKey,
        adapter: RecyclerView.Adapter<*>
    ): Boolean {
        // These checks run in order: enabled, same generation, same adapter, position still in
        // bounds, viewType unchanged at that position, and still inside the window. The first
        // failure rejects the result.
        if (!isPrebindEnabled()) {
            return false
        }
        if (key.generation != generation) {
            return false
        }
        if (recyclerView.adapter !== adapter) {
            return false
        }
        val itemCount = adapter.itemCount
        if (key.position < 0 || key.position >= itemCount) {
            return false
        }
        // An insert or remove can move a different item type to this position. The viewType check
        // catches that and skips the bind.
        if (adapter.getItemViewType(key.position) != key.viewType) {
            return false
        }
        return isInPrebindRange(key.position)
    }

    private fun submitAsyncCreate(
        rvAdpater: RecyclerView.Adapter<*>,
        adapter: SeriesInnerPreBindAdapter,
        position: Int,
        inputType: Int
    ) {
        // 同一 (position, viewType) 已有任务在进行时跳过
        if (pendingCreates.keys.any { it.position == position && it.viewType == inputType}) {
            return
        }

        val key = AsyncCreateKey(
            position = position,
            viewType = inputType,
            generation = generation
        )

        // The single worker thread is created on first use and reused afterwards. destroy shuts it
        // down and clears the field.
        val executor = executor
            ?: PThreadExecutorsUtils.newSingleThreadExecutor {
                Thread(it, "series-inner-prebind-create")
            }
            .also { executor = it }

        try {
            // The worker only creates the holder. Any Throwable is captured rather than thrown,
            // and the holder or error is posted to the main thread, where binding happens.
            val future = executor.submit(Runnable {
                var holder: RecyclerView.ViewHolder? = null
                var error: Throwable? = null
                try {
                    // Without the main Looper installed, the create is reported as a failure.
                    // onAsyncCreated then falls back to syncCreate.
                    if (!prepareAsyncLooper()) {
                        throw IllegalStateException("failed to prepare async create thread looper")
                    }
                    logger.i("async create start position=$position type=$inputType thread=${Thread.currentThread().name}")
                    holder = rvAdpater.createViewHolder(recyclerView, inputType)
                } catch (t: Throwable) {
                    error = t
                }
                val finalHolder = holder
                val finalError = error
                // 回到主线程处理创建结果
                resultHandler.post {
                    onAsyncCreated(key, rvAdpater, adapter, finalHolder, finalError)
                }
            })
            // This method runs on the main thread, and the result is posted to the main looper.
            // The result therefore cannot be handled before this put, and the remove in
            // onAsyncCreated will find the key.
            pendingCreates[key] = future
        } catch (t: Throwable) {
            logger.e("submit async create failed position=$position type=$inputType: ${t.message}")
            if (isCreateKeyCurrent(key, rvAdpater)) {
                syncCreate(rvAdpater, adapter, position, inputType)
            }
        }
    }


    /**
     * 同步创建给定的 holder，兜底用。
     */
    private fun syncCreate(
        rvAdpater: RecyclerView.Adapter<*>,
        adapter: SeriesInnerPreBindAdapter,
        position: Int,
        inputType: Int
    ) {
        // Creation and binding run on the main thread. Failures are logged and the position stays
        // empty until a later scan.
        try {
            val holder = rvAdpater.createViewHolder(recyclerView, inputType)
            bindPrebound(rvAdpater, adapter, holder, position, inputType)
        } catch (t: Throwable) {
            logger.e("sync create or bind failed position=$position type=$inputType: ${t.message}")
        }
    }

    /**
     * 异步创建完成后，在主线程执行bind操作。
     */
    private fun onAsyncCreated(
        key: AsyncCreateKey,
        rvAdpater: RecyclerView.Adapter<*>,
        adapter: SeriesInnerPreBindAdapter,
        holder: RecyclerView.ViewHolder?,
        error: Throwable?
    ) {
        // 把状态去除了
        if (pendingCreates.remove(key) == null || !isCreateKeyCurrent(key, rvAdpater)) {
            // 任务已失效，回收创建出的 holder
            if (holder != null) {
                recycleHolder(rvAdpater, holder)
            }
            return
        }
        val createdHolder = holder
        // A failed create falls back to synchronous creation, unless a holder has appeared there
        // meanwhile.
        if (error != null || createdHolder == null) {
            logger.e("async create failed position=${key.position} type=${key.viewType}: ${error?.message}")
            // 该位置还没有 holder 时改为同步创建
            if (!hasCachedHolder(adapter, key.position, key.viewType)) {
                syncCreate(rvAdpater, adapter, key.position, key.viewType)
            }
            return
        }
        // Another path may have filled this position while the worker ran. In that case the
        // duplicate is recycled.
        if (hasCachedHolder(adapter, key.position, key.viewType)) {
            // 该位置已有 holder，回收新建的 holder
            recycleHolder(rvAdpater, createdHolder)
            return
        }
        bindPrebound(rvAdpater, adapter, createdHolder, key.position, key.viewType)
    }

    /**
     * Counts both a holder the RecyclerView has (including pending ones) and an entry already
     * prebound in the extension.
     */
    private fun hasCachedHolder(adapter: SeriesInnerPreBindAdapter, position: Int, viewType: Int): Boolean {
       return SeriesInnerPreBindUtils.findHolderAt(recyclerView, position, checkPending = true) != null ||
            adapter.getPreBindExtension().isPrebound(position, viewType)
    }

    /** 把不再使用的 holder 放回 RV 回收池，不满足条件时交给 onViewRecycled。 */
    @Suppress("UNCHECKED_CAST")
    private fun recycleHolder(rvAdapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder) {
        // When destroyed or the adapter was swapped, the holder is not put into this
        // RecyclerView's pool. The adapter's onViewRecycled is called instead, and the same
        // happens if the LayoutParams link cannot be set.
        try {
            if (destroyed || recyclerView.adapter !== rvAdapter) {
                (rvAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(holder)
                return
            }

            if (!attachHolderToLayoutParams(holder)) {
                (rvAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(holder)
                return
            }

            SeriesInnerPreBindUtils.addToRecycledViews(recyclerView, holder)
        } catch (t: Throwable) {
            logger.e("recycle created holder failed: ${t.message}")
        }
    }

    /**
     * 根据当前可见区域更新 extension 的预加载范围。
     */
    private fun preloadVisibleRange() {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val rvAdapter = recyclerView.adapter ?: return

        val itemCount = rvAdapter.itemCount
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return

        // 根据预绑定的前后数量计算预加载范围
        val startG = (first - config.behindCount()).coerceAtLeast(0)
        val targetG = (last + config.aheadCount()).coerceAtMost(itemCount - 1)

        val adapter = recyclerView.adapter as? SeriesInnerPreBindAdapter ?: return
        adapter.getPreBindExtension().preloadRange(
            recyclerView = recyclerView,
            startG,
            targetG
        )
    }

    /**
     * 预绑定根据是否可见区域范围内进行校验
     */
    private fun isInPrebindRange(position: Int): Boolean {
        // Recomputes the same window as preloadVisibleRange from the current layout. Without a
        // LinearLayoutManager, an adapter or known visible bounds, it returns false.
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val rvAdapter = recyclerView.adapter ?: return false

        val itemCount = rvAdapter.itemCount
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return false
        val startG = (first - config.behindCount()).coerceAtLeast(0)
        val targetG = (last + config.aheadCount()).coerceAtMost(itemCount - 1)
        return position in startG..targetG
    }

    /**
     * 废弃掉当前所有异步创建的任务内容，防止过期 holder 回到主线程产生竞态 bind。
     * 通过对 generation 自增来当作新的流，后续结果回来比对失败即无法通过校验。
     */
    private fun invalidatePending(reason: String) {
        // The counter is bumped even when nothing is pending, because bindPrebound compares its
        // captured generation after binding.
        generation++
        if (pendingCreates.isEmpty()) return
        logger.d("invalidate async create reason=$reason count=${pendingCreates.size} generation=$generation")
        // cancel(false) does not interrupt a create that is already running. Its result still
        // posts and is dropped because the key is gone.
        pendingCreates.values.forEach { it.cancel(false) }
        pendingCreates.clear()
    }

    private fun onAdapterDataChanged() {
        // After any data change, the next scan pre-binds ahead again until an idle scroll event
        // records a direction.
        scrollingDown = true
        invalidatePending("adapter data changed")
        extension?.clearHolders(recyclerView)
        scheduleScan()
    }
    
    /**
     * 把异步 create 线程的 Looper 设为主线程 Looper。
     * @return 是否执行成功。
     */
    private fun prepareAsyncLooper(): Boolean {
        // On the worker thread, this uses reflection to set Looper's ThreadLocal to the main
        // Looper. Looper.myLooper() there then returns the main Looper, and a Handler built
        // without an explicit Looper during createViewHolder attaches to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true
        }
        return try {
            val field = Looper::class.java.getDeclaredField("sThreadLocal")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val threadLocal = field.get(null) as ThreadLocal<Looper>
            threadLocal.set(Looper.getMainLooper())
            return true
        } catch (t: Throwable) {
            logger.e("hook async create thread looper failed: ${t.message}")
            return false
        }
    }


    companion object
    
    /**
     * 销毁处理器，移除监听并释放异步线程。
     */
    fun destroy() {
        // Destroy runs once. Later calls return immediately.
        if (destroyed) return
        destroyed = true
        // 只在 extension 仍持有本 handler 的回调时才清空。
        if (extension?.getCallback() === viewCallback) {
            extension?.setCallback(null)
        }
        prebindActive = false
        invalidatePending("destroy")
        mainHandler.removeCallbacksAndMessages(null)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener)
        adapter?.unregisterAdapterDataObserver(adapterDataObserver)

        extension?.let {
            it.clearHolders(recyclerView)
            it.release()
        }
        // The extension is detached only while the RecyclerView still has the adapter this handler
        // was built with.
        if (recyclerView.adapter === adapter) {
            recyclerView.setViewCacheExtension(null)
        }
        // shutdown lets a running create finish. Its posted result fails isPrebindEnabled, and the
        // holder is passed to onViewRecycled because destroyed is set.
        executor?.shutdown()
        executor = null
        logger.i("destroy")
    }
}
