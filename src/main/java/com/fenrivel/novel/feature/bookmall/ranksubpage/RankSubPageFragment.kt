/*
 * Shows ranking lists as a collapsing header with a title and image, a TabLayout, and a ViewPager2
 * with one page per ranking tag. The view model's LiveData drives renderState, which switches
 * between loading, error and content views. For content it rebuilds tabs only when the tag list
 * changes, keeps the pager page and the tab strip scroll in step, and rebinds the header. Swipes
 * and tab taps feed back into viewModel.selectTab and into a tab-scroll scheduler, which uses
 * scrollRequestId plus posted runnables and drops any work that has gone stale. Between onStart
 * and onStop it also times tab exposure for reporting, and it hands each tab's item list to a
 * TabLoader, either as a full bind or as an append.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import rankpage.ActorReporter
import rankpage.DramaItem
import rankpage.LoadState
import rankpage.TabItem
import rankpage.TabMeta
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.cdn.CdnImgDelegator
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.feature.bookmall.IBookMall
import com.fenrivel.novel.feature.series.SeriesPreload as DramaPreloader
import com.fenrivel.novel.rpc.model.RankTagIdEnum
import display.DisplayUtils
import e.books.reading.apps.R
import image.CdnImageLoader
import player.VisibilityUtils
import preload.LaunchDataProvider
import rankreport.RankEnterReporter
import preload.TabLoader
import services.ServiceLocator
import pagereport.PageRecorderProvider
import recorder.PageRecorderUtils
import showable.ShowableItem
import actor.ActorItem
import kotlin.math.abs
import kotlin.math.floor

/**
 * The view model is scoped to the fragment, so its state outlives a view recreation; every view
 * reference and per-view field is cleared in onDestroyView.
 */
class RankSubPageFragment : AbsFragment() {
    /**
     * Holds the tab whose exposure is being timed, and the elapsedRealtime at which its show event
     * was reported.
     */
    data class ActiveModule(
        val tab: TabMeta,
        val startedAt: Long,
    )

    /**
     * Title scale when the header is fully expanded. It falls linearly to 1x when fully collapsed.
     */
    private val selectedTextScale = 1.5f

    private var appBar: AppBarLayout? = null
    private var headerImage: SimpleDraweeView? = null
    private var backButton: ImageButton? = null
    private var titleView: TextView? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var loadingView: LottieAnimationView? = null
    private var retryText: TextView? = null
    private var adapter: RankSubPageAdapter? = null
    private lateinit var pageRecorder: PageRecorder

    /**
     * Lazy, so the ViewModelProvider is queried only on first use; later calls return the same
     * fragment-scoped instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RankSubPageViewModel::class.java]
    }

    private var tabs: List<TabItem> = emptyList()
    private var currentTab: TabItem? = null
    private var pageScrolling = false
    /**
     * Page index last seen by onPageSelected; used to tell which way a swipe went.
     */
    private var currentPageIndex = 0
    /**
     * 0 means the app bar is fully expanded, 1 fully collapsed; written by offsetChangedListener.
     */
    private var headerProgress = 0f
    /**
     * Last colour passed to setTabTextColors, so the same colour is not applied again on every
     * header bind.
     */
    private var tabTextColor: Int? = null
    /**
     * Runnables posted on tabLayout are kept here so that cancelPendingScroll can remove them
     * before they run.
     */
    private var pendingScroll: Runnable? = null
    private var pendingTabSelect: Runnable? = null
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Fractional tab index last applied to the strip by applyScrollPosition; -1 means none since
     * the tabs were last populated.
     */
    private var scrollPosition = -1f
    /**
     * Tab index that a queued scroll is heading for, or -1; lets scheduleTabScroll skip a
     * duplicate request.
     */
    private var pendingPosition = -1
    /**
     * Bumped on every cancel and on every animation start. Posted work and animators capture it
     * and give up if it has changed.
     */
    private var scrollRequestId = 0
    /**
     * True only while selectTabAt selects a tab in code, so the selection listener does not treat
     * that as a user tap.
     */
    private var ignoreTabSelection = false
    private var activeModule: ActiveModule? = null
    /**
     * True between onStart and onStop; tab exposure reporting runs only while it is set.
     */
    private var started = false
    /**
     * Last content state rendered. Later loading or error states do not clear it; only
     * onDestroyView does.
     */
    private var uiState: RankSubPageUiState.ContentState? = null

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.nj, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The containsKey check stops a missing key from being read as getInt's default of 0.
        val rawTag = arguments?.takeIf { it.containsKey(KEY_SELECTED_TAG_ID) }?.getInt(KEY_SELECTED_TAG_ID)
        val selectedTag = rawTag?.let { RankTagIdEnum.findByValue(it) }
        val inherited = PageRecorderProvider.fromArguments(arguments)
        // Uses a copy of the recorder passed in the arguments, or a fresh recorder when there is
        // none.
        pageRecorder = inherited?.let { PageRecorderUtils.copy(it) } ?: PageRecorder()
        // Tab name priority: the argument, then the inherited recorder's param, then
        // DEFAULT_TAB_NAME.
        val tabName = arguments?.getString(KEY_TAB_NAME).orEmpty().ifBlank {
            inherited?.getParam(KEY_TAB_NAME, "").orEmpty()
        }
        pageRecorder.addParam(
            KEY_TAB_NAME,
            tabName.ifBlank { DEFAULT_TAB_NAME }
        )

        // Created before bindViews because the adapter's player callback and every rendered
        // content state use the loader.
        tabLoader = TabLoader()
        bindViews(view)
        bindClickListeners()
        subscribe()
        // After a view recreation the view model already holds a state, which observe replays, so
        // initialisation runs only once.
        if (viewModel.state.value == null) {
            viewModel.initialize(selectedTag)
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
        // Lets the adapter know the page is visible again, then resumes timing for the selected
        // tab if content is already shown.
        adapter?.setActive(true)
        val state = uiState ?: return
        startTabReport(RankSubPageHelper.findTabMeta(state, state.selectedTag))
    }

    override fun onStop() {
        started = false
        adapter?.setActive(false)
        // Closes the open duration report before the fragment stops.
        stopTabReport()
        super.onStop()
    }

    override fun onDestroyView() {
        // Reports duration only if onStop has not already done so.
        if (started) {
            stopTabReport()
        }
        started = false
        tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        // Cancels queued tab scrolls and any running animator before the views they touch are
        // dropped.
        cancelPendingScroll()
        appBar?.removeOnOffsetChangedListener(offsetChangedListener)
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager?.adapter = null
        adapter = null
        tabLoader?.release()
        tabLoader = null

        appBar = null
        headerImage = null
        backButton = null
        titleView = null
        tabLayout = null
        viewPager = null
        loadingView?.cancelAnimation()
        loadingView = null
        retryText = null

        uiState = null
        tabs = emptyList()
        currentTab = null
        headerProgress = 0f
        scrollPosition = -1f
        ignoreTabSelection = false
        tabTextColor = null
        currentTag = null
        currentItems = emptyList()
        hasVideoCards = false
        reloadOnResume = false
        super.onDestroyView()
    }

    /**
     * When the list holds drama items, asks onResume to rebind them to the loader.
     */
    override fun onPause() {
        if (hasVideoCards) {
            reloadOnResume = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds with the load-more scene and false, unlike the fresh bind in
        // updateCurrentTagItems, which passes true.
        if (reloadOnResume && view != null) {
            reloadOnResume = false
            tabLoader?.bind(
                currentItems,
                DramaPreloader.Scene.DRAMA_TAB_LOAD_MORE,
                false
            )
        }
    }

    private fun bindViews(view: View) {
        appBar = view.findViewById(R.id.bma)
        headerImage = view.findViewById(R.id.bmd)
        // A fade duration of 0 makes a header image swap show at once.
        headerImage?.hierarchy?.setFadeDuration(0)
        backButton = view.findViewById(R.id.bmb)
        titleView = view.findViewById(R.id.bmh)
        tabLayout = view.findViewById(R.id.bmp)
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        viewPager = view.findViewById(R.id.bmm)
        loadingView = view.findViewById(R.id.bmg)
        retryText = view.findViewById(R.id.bmf)

        // Adapter callbacks open the player or an actor page, forward load requests to the view
        // model, expand the header, and open the entry held in the current uiState.
        adapter = RankSubPageAdapter(
            pageRecorder,
            ::jumpToPlayer,
            ::jumpToActorPage,
            viewModel::markTagLoading,
            viewModel::loadMore,
            ::expandHeaderIfNeeded,
            {
                uiState?.entry?.let { entry ->
                    RankEnterReporter.openEntry(activity, entry)
                }
            }
        )
        viewPager?.adapter = adapter
        (viewPager?.getChildAt(0) as? RecyclerView)?.itemAnimator = null
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        appBar?.addOnOffsetChangedListener(offsetChangedListener)
        // Runs after the title is laid out. The listener is removed before it is re-added so it is
        // never registered twice. The pivot is set to the left edge at mid-height so scaling grows
        // rightward, then the transform is applied using real sizes.
        titleView?.post {
            appBar?.removeOnOffsetChangedListener(offsetChangedListener)
            appBar?.addOnOffsetChangedListener(offsetChangedListener)
            titleView?.pivotX = 0f
            titleView?.pivotY = (titleView?.height ?: 0) / 2f
            updateHeaderTransform()
        }
    }

    private fun bindClickListeners() {
        backButton?.setOnClickListener {
            activity?.finish()
        }
        retryText?.setOnClickListener {
            viewModel.reload()
        }
    }

    private fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: RankSubPageUiState) {
        when (state) {
            // Loading and error both drop the loader's items and the header before switching the
            // visible view.
            RankSubPageUiState.LoadingState -> {
                resetState()
                resetHeader()
                loadingView?.visibility = View.VISIBLE
                if (loadingView?.isAnimating == false) {
                    loadingView?.playAnimation()
                }
                retryText?.visibility = View.GONE
                viewPager?.visibility = View.GONE
            }

            RankSubPageUiState.ErrorState -> {
                resetState()
                resetHeader()
                loadingView?.cancelAnimation()
                loadingView?.visibility = View.GONE
                retryText?.visibility = View.VISIBLE
                viewPager?.visibility = View.GONE
                RankEnterReporter.reportState(activity, "error")
            }

            is RankSubPageUiState.ContentState -> renderContent(state)
        }
    }

    /**
     * Shows the pager, updates the adapter and loader, syncs tabs, pager page and strip scroll to
     * state.selectedTag, then rebinds the header and reporting.
     */
    private fun renderContent(state: RankSubPageUiState.ContentState) {
        uiState = state
        loadingView?.cancelAnimation()
        loadingView?.visibility = View.GONE
        retryText?.visibility = View.GONE
        viewPager?.visibility = View.VISIBLE

        adapter?.setCurrentTagId(state.selectedTag)
        updateCurrentTagItems(state)

        val oldTabs = tabs.map { it.tagId }
        val newTabs = state.tabs
        val newTags = newTabs.map { it.tagId }
        // Compares ordered tag ids, so changes to titles or page data alone do not rebuild the tab
        // strip.
        val shouldRebuildTabs = oldTabs != newTags
        if (shouldRebuildTabs) {
            tabs = newTabs
            prefetchImages(newTabs)
            adapter?.updateTabs(newTabs, state.tabStates)
            populateTabs(newTabs)
            // Keeps every page alive. The value is floored at 1 because ViewPager2 rejects 0.
            viewPager?.offscreenPageLimit = newTabs.size.coerceAtLeast(1)
        } else {
            // Posted, and reads uiState when it runs, so if several states arrive before it runs,
            // the latest one is applied.
            viewPager?.post {
                val latest = uiState ?: return@post
                adapter?.updateTabs(latest.tabs, latest.tabStates)
            }
        }

        // Falls back to the first tab when the selected tag is not among the tabs.
        val index = newTabs.indexOfFirst { it.tagId == state.selectedTag }.coerceAtLeast(0)
        val pageChanged = viewPager?.currentItem != index
        if (pageChanged) {
            viewPager?.setCurrentItem(index, false)
        }
        // A rebuilt strip jumps to the tab at once; an unchanged strip animates there later, and
        // only when the page actually moved.
        if (shouldRebuildTabs) {
            moveToTab(index, false)
        } else if (pageChanged) {
            scheduleTabScroll(index)
        }
        currentPageIndex = index
        val currentTabItem = newTabs[index]
        // The header is rebound only when the selected tab item differs from the last one bound.
        if (currentTab != currentTabItem) {
            bindTabHeader(currentTabItem)
            currentTab = currentTabItem
        }
        if (started) {
            val p = RankSubPageHelper.findTabMeta(state, state.selectedTag)
            startTabReport(p)
        }
        reportStatus(state)
    }

    private fun bindTabHeader(tab: TabItem) {
        // Uses the tab name when its title is blank.
        val title = tab.title.ifBlank { tab.name }
        titleView?.text = title
        updateHeaderTransform()

        titleView?.setTextColor(0xFF000000.toInt())
        backButton?.setColorFilter(0xFF000000.toInt())
        if (tabTextColor != 0xFF000000.toInt()) {
            tabLayout?.setTabTextColors(0xFF000000.toInt(), 0xFF000000.toInt())
            tabTextColor = 0xFF000000.toInt()
        }
        headerImage?.setBackgroundResource(R.color.c6)

        // Tags without a header image get an empty URI, which clears any earlier image.
        val imageName = getHeaderImageName(tab.tagId)
        if (imageName != null) {
            CdnImageLoader.load(headerImage, imageName, ScalingUtils.ScaleType.CENTER_CROP)
        } else {
            headerImage?.setImageURI("")
        }
    }

    /**
     * ACTORS and HOT_SEARCH share one image; every tag not listed here returns null.
     */
    private fun getHeaderImageName(tagId: RankTagIdEnum): String? {
        return when (tagId) {
            RankTagIdEnum.FOR_YOU -> "img_544_rank_subpage_for_you_header_bg_v2.png"
            RankTagIdEnum.TRENDING -> "img_544_rank_subpage_trending_header_bg.png"
            RankTagIdEnum.NEW -> "img_544_rank_subpage_new_header_bg.png"
            RankTagIdEnum.ACTORS, RankTagIdEnum.HOT_SEARCH -> "img_544_rank_subpage_actor_header_bg.png"
            else -> null
        }
    }

    /**
     * Maps tabs to header image names, drops those with none, turns each name into a CDN URL and
     * passes an ImageRequest for it to the call inside forEach.
     */
    private fun prefetchImages(tabs: List<TabItem>) {
        tabs.asSequence()
            .map { getHeaderImageName(it.tagId) }
            .filterNotNull()
            .map(CdnImgDelegator::getCdnFileImageUrl)
            .forEach { cdn ->
                cs0.c.a().C(
                    ImageRequest.fromUri(cdn),
                    null
                )
            }
    }

    private fun populateTabs(tabs: List<TabItem>) {
        val layout = tabLayout ?: return
        // Old queued scrolls and the stored scroll position refer to the old tabs, so both are
        // cleared before the strip is rebuilt.
        cancelPendingScroll()
        scrollPosition = -1f
        layout.removeAllTabs()
        tabs.forEach { tab ->
            layout.addTab(layout.newTab().setText(tab.name), false)
        }
        applyTabMargins()
    }

    /**
     * Gives each tab view in the strip, the TabLayout's first child, an 8dp end margin. Tabs
     * without margin params are skipped.
     */
    private fun applyTabMargins() {
        val strip = tabLayout?.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until strip.childCount) {
            val view = strip.getChildAt(i)
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            params.marginEnd = DisplayUtils.dpToPx(BaseApplication.context(), 8)
            view.layoutParams = params
        }
    }

    /**
     * Handles a user tap on a tab. The strip is put back at the last position applied here, the
     * pager jumps without animation, and the strip scroll is queued.
     */
    private fun onTabChosen(position: Int) {
        if (ignoreTabSelection) return
        val layout = tabLayout ?: return
        cancelPendingScroll()
        restoreScrollPosition(layout)
        if (viewPager?.currentItem != position) {
            // Setting this makes onPageSelected report the jump as a slide, the same as a swipe.
            pageScrolling = true
            viewPager?.setCurrentItem(position, false)
        }
        scheduleTabScroll(position)
    }

    private fun isScrollPositionAt(position: Int): Boolean {
        // Allows for float error, since scrollPosition is written from animated values.
        return abs(scrollPosition - position) < 0.001f
    }

    private fun expandHeaderIfNeeded() {
        // Does nothing while the header is fully expanded.
        if (headerProgress <= 0f) return
        appBar?.setExpanded(true, true)
    }

    /**
     * Reports error for ERROR, and empty for EMPTY or for CONTENT with no items. Other states, or
     * a tag with no state, report nothing.
     */
    private fun reportStatus(state: RankSubPageUiState.ContentState) {
        val currentTabState = state.tabStates[state.selectedTag] ?: return
        when {
            currentTabState.loadState == LoadState.ERROR -> RankEnterReporter.reportState(activity, "error")
            currentTabState.loadState == LoadState.EMPTY ||
                    (currentTabState.loadState == LoadState.CONTENT && currentTabState.items.isEmpty()) ->
                RankEnterReporter.reportState(activity, "empty")
        }
    }

    private fun moveToTab(position: Int, smooth: Boolean) {
        val layout = tabLayout ?: return
        if (smooth) {
            animateTabScroll(layout, position)
        } else {
            selectTabAt(layout, position)
        }
    }

    private fun restoreScrollPosition(layout: TabLayout) {
        // Does nothing until some position has been applied since the tabs were populated.
        if (scrollPosition < 0f) return
        applyScrollPosition(layout, scrollPosition, false)
    }

    /**
     * Used on reselection. It replaces any queued select, and the posted run gives up if a cancel
     * bumped the id or the pager has moved off the tab.
     */
    private fun scheduleTabSelect(position: Int) {
        val layout = tabLayout ?: return
        pendingTabSelect?.let { layout.removeCallbacks(it) }
        val requestId = scrollRequestId
        val runnable = Runnable {
            pendingTabSelect = null
            if (requestId != scrollRequestId) return@Runnable
            if (viewPager?.currentItem != position) return@Runnable
            restoreScrollPosition(layout)
        }
        pendingTabSelect = runnable
        layout.post(runnable)
    }

    /**
     * Skips the request when the same position is already queued, or when the strip is already
     * there and that tab is selected.
     */
    private fun scheduleTabScroll(position: Int) {
        val layout = tabLayout ?: return
        if (pendingPosition == position) return
        if (isScrollPositionAt(position) && layout.selectedTabPosition == position) {
            return
        }
        cancelPendingScroll()
        pendingPosition = position
        // When it runs, it animates only if the pager still shows this tab; otherwise it clears
        // pendingPosition, but only if that is still its own.
        val runnable = Runnable {
            pendingScroll = null
            if (viewPager?.currentItem == position) {
                moveToTab(position, true)
            } else if (pendingPosition == position) {
                pendingPosition = -1
            }
        }
        pendingScroll = runnable
        layout.post(runnable)
    }

    /**
     * Removes both queued runnables, clears the pending target and bumps the request id, so any
     * captured id in posted or animator work goes stale.
     */
    private fun cancelPendingScroll() {
        pendingScroll?.let { runnable ->
            tabLayout?.removeCallbacks(runnable)
        }
        pendingScroll = null
        pendingTabSelect?.let { runnable ->
            tabLayout?.removeCallbacks(runnable)
        }
        pendingTabSelect = null
        pendingPosition = -1
        scrollRequestId += 1
        // The field is nulled before cancel, so the onAnimationEnd fired by cancel fails its
        // identity check and does nothing.
        val animator = scrollAnimator
        scrollAnimator = null
        animator?.cancel()
    }

    private fun animateTabScroll(layout: TabLayout, position: Int) {
        val strip = layout.getChildAt(0) as? ViewGroup ?: return
        val target = strip.getChildAt(position) ?: return
        // Until the strip is laid out and the target tab has a width, it re-posts itself. This
        // stops if the request id changes or the pager leaves the tab.
        if (!layout.isLaidOut || target.width <= 0) {
            val requestId = scrollRequestId
            layout.post {
                if (requestId != scrollRequestId) return@post
                if (viewPager?.currentItem == position) {
                    animateTabScroll(layout, position)
                }
            }
            return
        }

        val targetIndex = position.toFloat()
        // Starts from the last applied position, else the selected tab, else the target itself.
        val current = when {
            scrollPosition >= 0f -> scrollPosition
            layout.selectedTabPosition >= 0 -> layout.selectedTabPosition.toFloat()
            else -> targetIndex
        }
        // Already there: select directly instead of running a zero-length animation.
        if (abs(current - targetIndex) < 0.001f) {
            selectTabAt(layout, position)
            return
        }

        // Pre-increment gives this animation its own id, so any later cancel or new animation
        // invalidates it.
        val requestId = ++scrollRequestId
        // From 1.0 to 3.0 over 300 ms, for example, each frame applies a fractional value such as
        // 2.4, which moves the strip between tabs 2 and 3.
        val animator = ValueAnimator.ofFloat(current, targetIndex).apply {
            duration = 300L
            // Control points (0,0) and (0,1) give an ease-out curve: fast at first, slowing into
            // the target.
            interpolator = PathInterpolator(0f, 0f, 0f, 1f)
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                applyScrollPosition(layout, value, false)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Ignores the end of an animator that has been superseded or cancelled; only
                    // the current one goes on to select its tab.
                    if (scrollAnimator !== animation) return
                    scrollAnimator = null
                    if (requestId != scrollRequestId) return
                    if (viewPager?.currentItem == position) {
                        selectTabAt(layout, position)
                    }
                }
            })
        }
        scrollAnimator = animator
        animator.start()
    }

    /**
     * Selects the tab only if it is not already selected, with ignoreTabSelection raised so the
     * listener returns early. The finally block resets the flag even if selectTab throws.
     */
    private fun selectTabAt(layout: TabLayout, position: Int) {
        val tab = layout.getTabAt(position) ?: return
        if (layout.selectedTabPosition != position) {
            ignoreTabSelection = true
            try {
                layout.selectTab(tab, false)
            } finally {
                ignoreTabSelection = false
            }
        }
        // Snaps the strip to the whole index with selection updated, then clears pendingPosition
        // if this was its target.
        applyScrollPosition(layout, position.toFloat(), true)
        if (pendingPosition == position) {
            pendingPosition = -1
        }
    }

    /**
     * Clamps to the valid range and splits the value into a tab index and an offset. With 5 tabs,
     * 2.4 becomes index 2 with offset 0.4, and 7.0 clamps to 4.0, giving index 4 with offset 0
     * because the last tab has none.
     */
    private fun applyScrollPosition(layout: TabLayout, position: Float, updateSelection: Boolean) {
        val count = layout.tabCount
        if (count == 0) return
        val pos = position.coerceIn(0f, (count - 1).toFloat())
        val index = floor(pos).toInt()
        val offset = if (index < count - 1) pos - index else 0f
        // Stores the clamped value, so later starts and tolerance checks use what was actually
        // applied.
        scrollPosition = pos
        layout.setScrollPosition(index, offset, updateSelection, true)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // A drag takes over, so any queued or running strip scroll is dropped.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    pageScrolling = true
                    cancelPendingScroll()
                }

                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Once the pager settles, the strip is scrolled to whichever page it landed
                    // on.
                    pageScrolling = false
                    viewPager?.let { pager ->
                        scheduleTabScroll(pager.currentItem)
                    }
                }
            }
        }

        // Reports a slide from the old tab when the page changes during a swipe or tap. A higher
        // index reports left_slide, a lower one right_slide. It then records the index and tells
        // the view model.
        override fun onPageSelected(position: Int) {
            val oldTag = tabs.getOrNull(currentPageIndex)?.tagId
            val selectedTag = tabs.getOrNull(position)?.tagId ?: return
            if (pageScrolling && oldTag != null && oldTag != selectedTag) {
                (uiState)?.let { RankSubPageHelper.findTabMeta(it, oldTag) }?.let { p ->
                    ActorReporter.reportSlide(
                        p.name,
                        if (position > currentPageIndex) "left_slide" else "right_slide",
                        this@RankSubPageFragment.pageRecorder
                    )
                }
            }
            currentPageIndex = position
            viewModel.selectTab(selectedTag)
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabChosen(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        // On reselection, queues a scroll only if one is not already heading there and the strip
        // is not already at the tab. It always queues a restore of the strip position.
        override fun onTabReselected(tab: TabLayout.Tab) {
            if (ignoreTabSelection) return
            val position = tab.position
            if (pendingPosition != position && !isScrollPositionAt(position)) {
                scheduleTabScroll(position)
            }
            scheduleTabSelect(position)
        }
    }

    /**
     * For example, a range of 200 and an offset of -50 give a progress of 0.25. A range of 0 is
     * skipped to avoid dividing by zero.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, offset ->
        val range = layout.totalScrollRange
        if (range <= 0) return@OnOffsetChangedListener
        headerProgress = (abs(offset).toFloat() / range).coerceIn(0f, 1f)
        updateHeaderTransform()
    }

    /**
     * With headerProgress 0.25, progress is 0.75, so the scale is 1.375, the tabs drop 2.25dp, and
     * the title moves 21dp left and 0.75 of the computed offset down.
     */
    private fun updateHeaderTransform() {
        val progress = 1f - headerProgress
        tabLayout?.translationY = DisplayUtils.dpToPx(BaseApplication.context(), 3) * progress
        val title = titleView ?: return
        val scale = 1f + (selectedTextScale - 1f) * progress
        title.scaleX = scale
        title.scaleY = scale
        title.translationX = -DisplayUtils.dpToPx(BaseApplication.context(), 28).toFloat() * progress
        title.translationY = computeTitleOffset() * progress
    }

    /**
     * Returns 0 until the views are measured. Otherwise it shifts the scaled title so its top sits
     * 20dp below the back button, and clamps the shift so the title's bottom stays 10dp above the
     * tab strip. That limit is floored at 0.
     */
    private fun computeTitleOffset(): Float {
        val title = titleView ?: return 0f
        val layout = tabLayout ?: return 0f
        val back = backButton ?: return 0f
        val header = layout.parent as? View ?: return 0f
        if (title.height == 0 || back.height == 0 || header.height == 0) return 0f

        val tabY = header.top + layout.top + layout.translationY
        // The extent is taken as the line height times the expanded scale, centred on the pivot.
        val titleTop = title.top + title.pivotY - title.lineHeight * selectedTextScale / 2f
        val titleBottom = title.top + title.pivotY + title.lineHeight * selectedTextScale / 2f
        val maxY = tabY - DisplayUtils.dpToPx(BaseApplication.context(), 10) - titleBottom

        val minY = back.bottom + DisplayUtils.dpToPx(BaseApplication.context(), 20)
        val titleY = minY - titleTop
        return titleY.coerceIn(0f, maxY.coerceAtLeast(0f))
    }

    private fun resetHeader() {
        // Clearing currentTab forces the next content state to rebind the header.
        currentTab = null
        headerImage?.let {
            it.background = null
            it.setImageURI("")
        }
    }

    /**
     * Does nothing if this tab is already being timed or has a blank name. Otherwise it closes the
     * previous timing, reports the show, and starts a new timer.
     */
    private fun startTabReport(p: TabMeta) {
        val active = activeModule
        if (active?.tab == p) return
        if (p.name.isBlank()) return
        stopTabReport()
        ActorReporter.reportShow(p, pageRecorder)
        activeModule = ActiveModule(
            tab = p,
            startedAt = SystemClock.elapsedRealtime()
        )
    }

    private fun stopTabReport() {
        // The field is cleared before reporting, so repeated calls report a duration only once.
        val active = activeModule ?: return
        activeModule = null
        ActorReporter.reportDuration(
            active.tab,
            SystemClock.elapsedRealtime() - active.startedAt,
            pageRecorder
        )
    }

    private fun resetState() {
        currentTag = null
        currentItems = emptyList()
        hasVideoCards = false
        reloadOnResume = false
        tabLoader?.reset()
    }

    /**
     * The tag and list last handed to tabLoader; compared by identity to tell a new list from a
     * grown one.
     */
    private var currentTag: RankTagIdEnum? = null
    private var currentItems: List<ShowableItem> = emptyList()
    /**
     * True when any item is a DramaItem; onPause uses it to flag a rebind on resume.
     */
    private var hasVideoCards: Boolean = false

    private var tabLoader: TabLoader? = null
    private var reloadOnResume: Boolean = false

    private fun updateCurrentTagItems(state: RankSubPageUiState.ContentState) {
        val tagId = state.selectedTag
        val newItems = state.tabStates[tagId]?.items ?: emptyList()
        val oldTag = currentTag
        val oldItems = currentItems
        // The same tag with the very same list instance means nothing changed, so the loader is
        // left alone.
        if (oldTag == tagId && oldItems === newItems) return
        // Only a grown list with the same leading items counts as an append.
        val isAppend =
            oldTag == tagId &&
                oldItems.isNotEmpty() &&
                oldItems.size < newItems.size &&
                oldItems.indices.all { oldItems[it] === newItems[it] }

        currentTag = tagId
        currentItems = newItems
        hasVideoCards = newItems.any { it is DramaItem }

        // For example, 20 old items and 30 new ones with the same first 20 append items 20 to 29
        // with the load-more scene. A tag change or a replaced list is bound fresh instead.
        if (isAppend) {
            tabLoader?.append(
                newItems.subList(oldItems.size, newItems.size),
                DramaPreloader.Scene.DRAMA_TAB_LOAD_MORE
            )
        } else {
            tabLoader?.bind(
                newItems,
                DramaPreloader.Scene.DRAMA_TAB,
                true
            )
        }
    }

    /**
     * Passes a LaunchDataProvider backed by the loader when one exists, and null otherwise.
     */
    private fun jumpToPlayer(item: DramaItem, view: View, recorder: PageRecorder) {
        VisibilityUtils.openPlayer(
            viewLifecycleOwner,
            view.context,
            item.itemData,
            view,
            recorder,
            tabLoader?.let { loader -> LaunchDataProvider(loader::getLaunchData) }
        )
    }

    private fun jumpToActorPage(item: ActorItem, view: View, recorder: PageRecorder) {
        // The enter-from value is always built for ACTORS, whichever tab is showing.
        ServiceLocator.get(IBookMall::class)
            .openActorPage(
                view.context,
                item.actor.id,
                RankSubPageHelper.enterFrom(RankTagIdEnum.ACTORS),
                recorder = recorder
            )
    }


    companion object {
        private const val KEY_SELECTED_TAG_ID = "selected_tag_id"
        private const val KEY_TAB_NAME = "tab_name"
        private const val DEFAULT_TAB_NAME = "discover"

        /**
         * The recorder goes under "enter_from". The tag id is stored only when it is non-null, so
         * onViewCreated's containsKey check then finds no tag.
         */
        fun newInstance(
            selectedTagId: RankTagIdEnum?,
            tabName: String,
            pageRecorder: PageRecorder?
        ): RankSubPageFragment {
            return RankSubPageFragment().apply {
                arguments = bundleOf(
                    "enter_from" to pageRecorder,
                    KEY_TAB_NAME to tabName
                ).apply {
                    if (selectedTagId != null) {
                        putInt(KEY_SELECTED_TAG_ID, selectedTagId.value)
                    }
                }
            }
        }
    }
}
