/*
 * Shows one ranking page per tab, each with its own inner vertical list, and reports paging, retry
 * and pull-to-top gestures back to the owner through the constructor callbacks. updateTabs
 * replaces the tab list and its state map and chooses between a full refresh and per-item
 * refreshes; every bind, full or with a payload, then draws the page for the tab's load state.
 * Each PageHolder watches its inner list's touches and scrolls. A release after a downward pull
 * posts a task that checks the gesture and page again before calling onActiveListIdleAtTop.
 * setActive and setCurrentTagId set the flags that both that check and the inner client's
 * isPageActive read.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewrecord.ViewRecordProvider
import rankpage.DramaItem
import rankpage.LoadState
import rankpage.TabItem
import rankpage.TabMeta
import rankpage.TabState
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.rpc.model.RankTagIdEnum
import e.books.reading.apps.R
import actor.ActorItem

class RankSubPageAdapter(
    private val recorder: PageRecorder?,
    private val openDrama: (DramaItem, View, PageRecorder) -> Unit,
    private val openActor: (ActorItem, View, PageRecorder) -> Unit,
    private val onRetryTab: (RankTagIdEnum) -> Unit,
    private val onLoadMore: (RankTagIdEnum) -> Unit,
    private val onActiveListIdleAtTop: () -> Unit,
    private val onFirstContentPreDraw: () -> Unit
) : RecyclerView.Adapter<RankSubPageAdapter.PageHolder>() {
    /**
     * Tab the owner marks as current; a page counts as active only when active is true and its
     * bound tag equals this.
     */
    private var currentTagId: RankTagIdEnum? = null
    private var active = false
    /**
     * Keeps onFirstContentPreDraw to one call for the life of this adapter, however many pages
     * draw content.
     */
    private var firstContentReported = false

    init {
        setHasStableIds(true)
    }

    private fun reportFirstContentPreDraw() {
        if (firstContentReported) return
        firstContentReported = true
        onFirstContentPreDraw()
    }

    private var tabs: List<TabItem> = emptyList()
    private var tabStates: Map<RankTagIdEnum, TabState> = emptyMap()

    fun setCurrentTagId(tagId: RankTagIdEnum) {
        currentTagId = tagId
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Returns true only when the sequence of tag ids changed. Example: old [A,B] and new [A,B]
     * with only B's state changed gives one notifyItemChanged(1) and returns false, while new
     * [B,A] gives a full refresh and returns true.
     */
    fun updateTabs(
        newTabs: List<TabItem>,
        newStates: Map<RankTagIdEnum, TabState>
    ): Boolean {
        val previousTabs = tabs
        val previousStates = tabStates
        val previousTabIds = previousTabs.map { it.tagId }
        val newTabIds = newTabs.map { it.tagId }
        // List equality compares ids in order, so a reorder with the same ids still counts as a
        // change.
        val orderChanged = previousTabIds != newTabIds
        tabs = newTabs
        tabStates = newStates
        if (orderChanged) {
            notifyDataSetChanged()
        } else {
            newTabs.forEachIndexed { index, tab ->
                val stateChanged = previousTabs.getOrNull(index) != tab ||
                        previousStates[tab.tagId] != newStates[tab.tagId]
                if (stateChanged) {
                    notifyItemChanged(index, PAYLOAD_PAGE_CONTENT)
                }
            }
        }
        return orderChanged
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Stable ids come from the tag value, so no two tabs in the list should share a tagId value.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].tagId.value.toLong()
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val tab = tabs[position]
        // A tab with no entry in the state map binds with a default TabState.
        holder.bind(tab, tabStates[tab.tagId] ?: TabState())
    }

    /**
     * Both branches end in the full bind. The payload only lets the default item animator reuse
     * the same holder instead of cross-fading a copy.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    private fun createPageHolder(viewGroup: ViewGroup, i: Int): PageHolder {
        val inflate: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.so, viewGroup, false)
        return PageHolder(inflate)

    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): PageHolder {
        val pageHolder = createPageHolder( viewGroup, i)
        // A failure while tagging the view record is printed and swallowed, so creating the holder
        // still succeeds.
        pageHolder.let { holder->
            try {
                // 在此处给 ViewRecord 打标签
                holder.itemView.setTag(R.id.zh, ViewRecordProvider.recordOf(viewGroup))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        return pageHolder
    }

    /**
     * Cancels any posted reload and removes the pre-draw listener before the holder is reused for
     * another tab.
     */
    override fun onViewRecycled(holder: PageHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    inner class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val recyclerView = itemView.findViewById<RecyclerView>(R.id.pn)
        private val loadingView = itemView.findViewById<LottieAnimationView>(2131430807)
        private val messageView = itemView.findViewById<TextView>(R.id.pm)
        private var recyclerClient: RankSubPageRecyclerClient? = null
        private var boundTagId: RankTagIdEnum? = null
        private var pageParams: TabMeta? = null
        private var preDrawRegistered = false
        /**
         * Pull state: pulling runs from touch down until reset, and lastTouchY and pullDistance
         * add up finger movement between slop checks.
         */
        private var pulling = false
        private var lastTouchY = 0f
        private var pullDistance = 0f
        /**
         * The tag a posted reload was meant for. Clearing it stops a stale post from acting.
         */
        private var pendingTagId: RankTagIdEnum? = null
        private val visibleRect = Rect()
        private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
            alignLoadingView()
            true
        }
        private val layoutManager = LinearLayoutManager(itemView.context)
        private val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
        private var scrollDirection = ScrollDirection.NONE
        /**
         * Runs one frame after release. If the list is still scrolling it returns while pulling
         * stays set, so the next IDLE state change can post it again.
         */
        private val pendingReloadTask = Runnable {
            val tagId = pendingTagId ?: return@Runnable
            pendingTagId = null

            // 触发前再复核一次手势意图、页面状态和当前列表位置。
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return@Runnable
            // Reloads only for a downward pull on an attached, active, current page whose holder
            // still shows the same tag and whose list cannot scroll further up.
            val canReload = pulling &&
                    scrollDirection == ScrollDirection.PULL_DOWN &&
                    recyclerView.isAttachedToWindow &&
                    active &&
                    currentTagId == tagId &&
                    boundTagId == tagId &&
                    !recyclerView.canScrollVertically(-1)
            resetPullState()
            if (canReload) {
                onActiveListIdleAtTop()
            }
        }

        init {
            recyclerView.layoutManager = layoutManager
            // 监听滚动事件以检测底部。
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handlePullRelease()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (pulling) {
                        when {
                            // While a finger is down, actual scroll direction overrides the touch
                            // estimate. A negative dy means content moved toward the top.
                            dy < 0 -> scrollDirection = ScrollDirection.PULL_DOWN
                            dy > 0 -> scrollDirection = ScrollDirection.PUSH_UP
                            else -> Unit
                        }
                    }

                    // 滚动到底部的时候触发加载更多
                    if (dy > 0) {
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        val total = recyclerClient?.itemCount ?: 0
                        // 触发阈值为最后两个元素
                        val threshold = total - 2
                        if (lastVisiblePosition >= threshold) {
                            boundTagId?.let(onLoadMore)
                        }
                    }

                }
            })
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> startPull(e.y)
                        MotionEvent.ACTION_MOVE -> updatePull(e.y)
                        MotionEvent.ACTION_UP -> handlePullRelease()
                        MotionEvent.ACTION_CANCEL -> cancelPendingPull()
                    }
                    // Returning false only observes the gesture, so the list still receives and
                    // scrolls with every touch.
                    return false
                }
            })
        }

        fun bind(tab: TabItem, state: TabState) {
            val tagId = tab.tagId
            // A holder moving to a different tag drops the inner client's snapshot first.
            if (boundTagId != null && boundTagId != tagId) {
                recyclerClient?.clearSnapshot()
            }
            boundTagId = tagId
            pageParams = TabMeta(tagId, buildParams(tab = tagId, dynamicParams = state.params))
            // The client is built once per holder. Its lambdas read boundTagId and pageParams when
            // called, so they follow later binds.
            if (recyclerClient == null) {
                recyclerClient = RankSubPageRecyclerClient(
                    pageRecorder = recorder,
                    isPageActive = { active && currentTagId == boundTagId },
                    tabMetaProvider = { pageParams },
                    openDrama = openDrama,
                    openActor = openActor,
                    onContentPreDraw = ::reportFirstContentPreDraw,
                    onLoadMoreRetry = { boundTagId?.let(onLoadMore) }
                )
                recyclerView.adapter = recyclerClient
            }
            when (state.loadState) {
                LoadState.LOADING -> {
                    recyclerClient?.clearSnapshot()
                    loadingView.visibility = View.VISIBLE
                    // The pre-draw listener keeps the spinner centered in the visible part of the
                    // page while loading.
                    registerPreDraw()
                    if (!loadingView.isAnimating) {
                        loadingView.playAnimation()
                    }
                    messageView.visibility = View.GONE
                    messageView.setOnClickListener(null)
                    recyclerView.visibility = View.GONE
                }

                LoadState.ERROR -> {
                    unregisterPreDraw()
                    loadingView.cancelAnimation()
                    loadingView.visibility = View.GONE
                    messageView.setText(R.string.afb)
                    messageView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    messageView.setOnClickListener {
                        ClickAgent.onClick(it)
                        // Retry passes the tag captured at bind time, not a later boundTagId.
                        onRetryTab(tagId)
                    }
                }

                LoadState.EMPTY -> {
                    unregisterPreDraw()
                    loadingView.cancelAnimation()
                    loadingView.visibility = View.GONE
                    messageView.setText(R.string.ahm)
                    messageView.visibility = View.VISIBLE
                    messageView.setOnClickListener(null)
                    recyclerView.visibility = View.GONE
                }

                LoadState.CONTENT -> {
                    recyclerClient?.submitData(
                        data = state.items,
                        status = state.extras,
                        subTitle = tab.pageName
                    )
                    unregisterPreDraw()
                    loadingView.cancelAnimation()
                    loadingView.visibility = View.GONE
                    messageView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE

                    // An empty first page that can still load more asks for the next page after
                    // layout. The check skips it if the holder was rebound to another tag before
                    // the post ran.
                    if (state.items.isEmpty() && state.canLoadMore) {
                        recyclerView.post {
                            if (boundTagId == tagId) {
                                onLoadMore(tagId)
                            }
                        }
                    }
                }
            }
        }

        fun unbind() {
            cancelPendingPull()
            unregisterPreDraw()
            loadingView.cancelAnimation()
        }

        /**
         * A new touch drops any reload still posted from the last gesture and starts a fresh pull.
         */
        private fun startPull(y: Float) {
            clearPendingReload()
            pulling = true
            scrollDirection = ScrollDirection.NONE
            pullDistance = 0f
            lastTouchY = y
        }

        /**
         * Movement adds up until it passes touchSlop either way. Example with slop 8: moves of +5
         * then +4 reach 9, set PULL_DOWN and restart the sum. The direction then holds until the
         * opposite slop is crossed.
         */
        private fun updatePull(y: Float) {
            pullDistance += y - lastTouchY
            lastTouchY = y
            when {
                pullDistance >= touchSlop -> {
                    scrollDirection = ScrollDirection.PULL_DOWN
                    pullDistance = 0f
                }

                pullDistance <= -touchSlop -> {
                    scrollDirection = ScrollDirection.PUSH_UP
                    pullDistance = 0f
                }
            }
        }

        /**
         * Called on finger up and on scroll IDLE. Clearing first leaves at most one reload posted.
         */
        private fun handlePullRelease() {
            if (pulling && scrollDirection == ScrollDirection.PULL_DOWN) {
                val tagId = boundTagId ?: return
                clearPendingReload()
                pendingTagId = tagId
                recyclerView.post(pendingReloadTask)
                return
            }
            // A non-pull release while a fling is running keeps the pull state, so the IDLE
            // callback decides later.
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                resetPullState()
            }
        }

        private fun cancelPendingPull() {
            clearPendingReload()
            resetPullState()
        }

        private fun clearPendingReload() {
            recyclerView.removeCallbacks(pendingReloadTask)
            pendingTagId = null
        }

        private fun resetPullState() {
            pulling = false
            scrollDirection = ScrollDirection.NONE
            pullDistance = 0f
        }

        /**
         * The flag prevents adding the same listener twice across repeated LOADING binds.
         */
        private fun registerPreDraw() {
            if (preDrawRegistered) {
                return
            }
            preDrawRegistered = true
            itemView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }

        private fun unregisterPreDraw() {
            if (!preDrawRegistered) {
                return
            }
            itemView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            preDrawRegistered = false
            // Removing the listener also removes the centering offset, so later layouts start from
            // the spinner's own position.
            loadingView.setTranslationY(0f)
        }

        /**
         * Offset equals the visible center minus the spinner center. Example: visible rows 0..800
         * give 400, spinner top 500 and height 100 give 550, so translationY is -150.
         */
        private fun alignLoadingView() {
            // 页面不可见时不需要居中。
            if (!itemView.getLocalVisibleRect(visibleRect)) {
                return
            }
            loadingView.translationY =
                visibleRect.exactCenterY() - (loadingView.top + loadingView.height / 2f)
        }
    }

    enum class ScrollDirection {
        NONE,
        PULL_DOWN,
        PUSH_UP
    }

    companion object {
        /**
         * Payload key sent with per-item updates from updateTabs.
         */
        private const val PAYLOAD_PAGE_CONTENT = "page_content"
    }
}
