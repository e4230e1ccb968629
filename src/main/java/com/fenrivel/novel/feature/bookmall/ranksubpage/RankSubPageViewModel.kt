/*
 * Drives a tabbed rank sub-page: it loads the tab list together with one tab's first page, fetches
 * another tab's first page the first time that tab is selected, and appends further pages on
 * request, publishing everything as one UI state through LiveData. Each async callback compares
 * the loadVersion it captured against the current one and drops its result when they differ, so
 * responses from an earlier initialize or from before onCleared never touch newer state. The
 * selected tag is persisted in the SavedStateHandle. The tab-level methods act only once the state
 * is ContentState and otherwise return silently.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import visibility.VisibilityConfig
import visibility.VisibilityUtils
import rankpage.DramaItem
import rankpage.LoadMoreState
import rankpage.LoadState
import rankpage.PageData
import rankpage.RankRepository
import rankpage.TabItem
import rankpage.TabState
import rankpage.TabsResponse
import com.fenrivel.novel.rpc.model.RankTagIdEnum
import pagedata.ActorPageResult
import pagedata.DataResult
import pagedata.PageRepository
import rankreport.RankPageType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import readingconfig.ReadingConfigManager

class RankSubPageViewModel(private val stateHandle: SavedStateHandle) : ViewModel() {
    companion object {
        /**
         * Stores the Int value of the selected tag, so a recreated ViewModel reopens the same tab.
         */
        private const val KEY_ACTIVE_TAG_ID = "rank_sub_page_active_tag_id"
    }

    private val mutableState = MutableLiveData<RankSubPageUiState>()
    val state: LiveData<RankSubPageUiState> = mutableState

    private val disposables = CompositeDisposable()
    /**
     * Preferred tag, sent with the tabs request and used by resolveActiveTag; null lets the first
     * tab win.
     */
    private var activeTagId: RankTagIdEnum? = null
    /**
     * Generation counter captured by every request; bumped by initialize and onCleared to
     * invalidate callbacks still in flight.
     */
    private var loadVersion = 0
    /**
     * Tabs whose first page was already requested in the current generation, so repeated
     * selections don't refetch.
     */
    private val loadedTagIds = mutableSetOf<RankTagIdEnum>()

    /**
     * 初始化榜单 tabs，支持指定 [initialTagId] 或复用 [stateHandle] 中缓存的 tag。
     */
    fun initialize(initialTagId: RankTagIdEnum?) {
        // A tag saved in the handle takes priority over the caller's initialTagId, which is used
        // when the handle holds nothing.
        activeTagId = stateHandle.get<Int>(KEY_ACTIVE_TAG_ID)
            ?.let(RankTagIdEnum::findByValue)
            ?: initialTagId
        // Bump the version before clearing, so a callback already queued on the main thread is
        // ignored; clear() cancels subscriptions but, unlike dispose(), keeps the composite
        // usable.
        loadVersion += 1
        disposables.clear()
        loadedTagIds.clear()
        loadTabs(loadVersion)
    }

    fun reload() {
        // Restarts the whole load while keeping the currently selected tag.
        initialize(activeTagId)
    }

    /**
     * 加载榜单 tabs 及默认 tab 的首屏内容。
     */
    private fun loadTabs(version: Int) {
        mutableState.value = RankSubPageUiState.LoadingState
        val disposable = buildTabsRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (version != loadVersion) {
                    return@subscribe
                }
                val response = result.data
                // First pages are reported with tab visibility and allFree set to true; loadMore
                // uses page visibility instead.
                reportVisibleItems(
                    pageData = response.page,
                    visibility = ReadingConfigManager.tabVisibility(),
                    allFree = true
                )
                // The default tag's page arrived with the tabs response, so it is marked as
                // requested to avoid fetching it again.
                loadedTagIds.add(response.defaultTagId)
                // A linked map keeps the tab order; each tab starts as a placeholder holding only
                // its title.
                val initialTagStates = linkedMapOf<RankTagIdEnum, TabState>()
                response.tabs.forEach { tab ->
                    initialTagStates[tab.tagId] = TabState(tabTitle = RankSubPageHelper.tagTitle(tab.tagId))
                }
                initialTagStates[response.defaultTagId] = buildTagState(response.page, response.defaultTagId)
                val selectedTagId = resolveActiveTag(response.tabs)
                // The response's own source applies only when the selected tab is the one whose
                // page came with it; any other tab is about to be fetched, so NETWORK is reported.
                val requestSource = if (selectedTagId == response.defaultTagId) {
                    result.source
                } else {
                    ActorPageResult.NETWORK
                }
                stateHandle[KEY_ACTIVE_TAG_ID] = selectedTagId.value
                mutableState.value = RankSubPageUiState.ContentState(
                    tabs = response.tabs,
                    selectedTagId = selectedTagId,
                    tagStates = initialTagStates,
                    requestSource = requestSource
                )
                // When the selected tab is the default tab, loadedTagIds already contains it and
                // no request is made.
                requestTagIfCurrent(selectedTagId, version)
            }, {
                if (version == loadVersion) {
                    mutableState.value = RankSubPageUiState.ErrorState
                }
            })
        disposables.add(disposable)
    }

    private fun buildTabsRequest(): Observable<DataResult<TabsResponse>> {
        // The lambda fetches the first page for the same preferred tag, which may be null.
        return PageRepository.fetchTabs(
            pageType = RankPageType.RANK,
            defaultTagId = activeTagId?.value
        ) {
            RankRepository.fetchFirstPage(activeTagId)
        }
    }

    /**
     * 将指定 tab 标记为加载中，并重新加载其首屏内容。
     */
    fun markTagLoading(tagId: RankTagIdEnum) {
        // Used to retry a tab. It skips unknown tabs and tabs already loading, and it bypasses
        // loadedTagIds so a tab that was already fetched is fetched again.
        val currentState = mutableState.value as? RankSubPageUiState.ContentState ?: return
        val currentTabState = currentState.tagStates[tagId] ?: return
        if (currentTabState.state == LoadState.LOADING) {
            return
        }
        putTagState(tagId, currentTabState.copy(state = LoadState.LOADING))
        loadTagPage(tagId, loadVersion)
    }

    /**
     * 切换当前选中榜单 tab，并确保目标 tab 的首屏数据已进入加载队列。
     */
    fun selectTab(tagId: RankTagIdEnum) {
        val currentState = mutableState.value as? RankSubPageUiState.ContentState ?: return
        if (currentState.selectedTagId == tagId) {
            return
        }
        // Ignores tags that are not among the loaded tabs.
        if (currentState.tabs.none { it.tagId == tagId }) {
            return
        }
        mutableState.value = currentState.copy(selectedTagId = tagId)
        stateHandle[KEY_ACTIVE_TAG_ID] = tagId.value
        // Only the first selection of a tab in this generation triggers a fetch.
        requestTagIfCurrent(tagId, loadVersion)
    }

    /**
     * 加载指定 tab 的下一页。
     */
    fun loadMore(tagId: RankTagIdEnum) {
        val contentState = mutableState.value as? RankSubPageUiState.ContentState ?: return
        val tabState = contentState.tagStates[tagId] ?: return
        // Paging continues only from a tab showing content that reports more pages.
        if (tabState.state != LoadState.CONTENT || !tabState.hasMore) {
            return
        }
        // Prevents two page requests for the same tab from running in parallel.
        if (tabState.loadMoreState == LoadMoreState.LOADING) {
            return
        }
        putTagState(tagId, tabState.copy(loadMoreState = LoadMoreState.LOADING))
        val version = loadVersion
        // The rank offset counts only DramaItem entries. For example, 20 items of which 18 are
        // dramas give rank 18.
        val dramaItemCount = tabState.items.count { it is DramaItem }
        val disposable = RankRepository.fetchMore(
            tagId = tagId,
            token = tabState.token,
            lastId = tabState.lastId,
            cursor = tabState.cursor,
            rank = dramaItemCount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (version != loadVersion) {
                    return@subscribe
                }
                // Re-reads the latest tab state, since it may have changed while the request ran.
                val currentTabState = findTagState(tagId) ?: return@subscribe
                reportVisibleItems(response, ReadingConfigManager.pageVisibility())
                val mergedItems = currentTabState.items + response.items
                // Guards against a server that repeats the same paging position. For example,
                // hasMore true with an unchanged cursor, lastId and token yields false, which
                // stops an endless load-more loop.
                val nextHasMore = response.hasMore &&
                        (response.cursor != currentTabState.cursor ||
                                response.lastId != currentTabState.lastId ||
                                response.token != currentTabState.token)
                // Empty token, lastId or title from the response keep the previous values, while
                // the cursor is always replaced.
                putTagState(
                    tagId,
                    currentTabState.copy(
                        state = if (mergedItems.isEmpty() && !nextHasMore) LoadState.EMPTY else LoadState.CONTENT,
                        items = mergedItems,
                        token = response.token.ifEmpty { currentTabState.token },
                        lastId = response.lastId.ifEmpty { currentTabState.lastId },
                        cursor = response.cursor,
                        hasMore = nextHasMore,
                        loadMoreState = loadMoreStateFor(nextHasMore),
                        tabTitle = response.title.ifEmpty { currentTabState.tabTitle }
                    )
                )
            }, {
                if (version != loadVersion) {
                    return@subscribe
                }
                val currentTabState = findTagState(tagId) ?: return@subscribe
                // A failed page keeps the existing items and only flags loadMoreState as ERROR, so
                // the footer can offer a retry.
                putTagState(
                    tagId,
                    currentTabState.copy(loadMoreState = LoadMoreState.ERROR)
                )
            })
        disposables.add(disposable)
    }

    /**
     * 仅在加载版本未过期且该 tab 尚未请求过时加载其首屏数据。
     */
    private fun requestTagIfCurrent(tagId: RankTagIdEnum, version: Int) {
        // The version is checked first, so a stale call never marks a tag as requested; add
        // returns false for a duplicate.
        if (version != loadVersion || !loadedTagIds.add(tagId)) {
            return
        }
        loadTagPage(tagId, version)
    }

    /**
     * 加载指定 tab 的首屏内容。
     */
    private fun loadTagPage(tagId: RankTagIdEnum, version: Int) {
        val disposable = RankRepository.fetchFirstPage(tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (version != loadVersion) {
                    return@subscribe
                }
                reportVisibleItems(
                    pageData = response.page,
                    visibility = ReadingConfigManager.tabVisibility(),
                    allFree = true
                )
                // Replaces the whole tab state, including any items shown before a retry.
                putTagState(tagId, buildTagState(response.page, tagId))
            }, {
                if (version != loadVersion) {
                    return@subscribe
                }
                val currentTabState = findTagState(tagId) ?: return@subscribe
                // A first-page failure switches the tab to ERROR; markTagLoading is the path back.
                putTagState(
                    tagId,
                    currentTabState.copy(state = LoadState.ERROR)
                )
            })
        disposables.add(disposable)
    }

    /**
     * 为页面中的剧集条目生成可见性记录，生成成功时交给 [VisibilityUtils] 处理。
     */
    private fun reportVisibleItems(pageData: PageData, visibility: VisibilityConfig, allFree: Boolean = false) {
        // Only drama entries are reported; when createVisibilityRecord returns null, nothing is
        // applied.
        val dramaItems = pageData.items.filterIsInstance<DramaItem>()
        ReadingConfigManager.createVisibilityRecord(visibility, dramaItems, allFree)?.let {
            VisibilityUtils.applyAsync(it)
        }
    }

    /**
     * 解析当前应该选中的榜单 tab。
     */
    private fun resolveActiveTag(tabs: List<TabItem>): RankTagIdEnum {
        // The preferred tag is kept only if the server still offers it; otherwise the first tab is
        // used.
        activeTagId?.let { currentTagId ->
            if (tabs.any { it.tagId == currentTagId }) {
                return currentTagId
            }
        }
        return tabs.first().tagId
    }

    /**
     * 将普通榜单页数据映射为某个 tab 的页面状态。
     */
    private fun buildTagState(pageData: PageData, tagId: RankTagIdEnum): TabState {
        // EMPTY requires both no items and no further pages. An empty page with hasMore true stays
        // CONTENT so loadMore can still fetch.
        val state = if (pageData.items.isEmpty() && !pageData.hasMore) {
            LoadState.EMPTY
        } else {
            LoadState.CONTENT
        }
        return TabState(
            state = state,
            items = pageData.items,
            token = pageData.token,
            lastId = pageData.lastId,
            cursor = pageData.cursor,
            hasMore = pageData.hasMore,
            loadMoreState = loadMoreStateFor(pageData.hasMore),
            tabTitle = pageData.title.ifEmpty { RankSubPageHelper.tagTitle(tagId) }
        )
    }

    private fun loadMoreStateFor(hasMore: Boolean): LoadMoreState {
        // PREPARE marks a tab as able to page; NOT_HAS_MORE marks the end.
        return if (hasMore) LoadMoreState.PREPARE else LoadMoreState.NOT_HAS_MORE
    }

    private fun putTagState(tagId: RankTagIdEnum, tabState: TabState) {
        // Does nothing unless content is shown, for example while a reload has set LoadingState.
        val currentState = mutableState.value as? RankSubPageUiState.ContentState ?: return
        // Builds a new map and state copy instead of editing the current one, so observers receive
        // a distinct value; insertion order is preserved.
        val nextTagStates = linkedMapOf<RankTagIdEnum, TabState>().apply {
            putAll(currentState.tagStates)
            put(tagId, tabState)
        }
        mutableState.value = currentState.copy(tagStates = nextTagStates)
    }

    private fun findTagState(tagId: RankTagIdEnum): TabState? {
        return (mutableState.value as? RankSubPageUiState.ContentState)?.tagStates?.get(tagId)
    }

    public override fun onCleared() {
        // Bumping the version alongside dispose makes any callback that still reaches the main
        // thread return early.
        loadVersion += 1
        disposables.dispose()
        super.onCleared()
    }
}
