/*
 * Builds the discover feed screen: a RecyclerView inside a collapsing app bar, fed by LiveData
 * from MallViewModel. The initial load, retry, pull refresh, region changes and profile changes
 * all end in viewModel.requestCells, with requestDataFrom resetting the header and scroll position
 * first. ListLoadObserver then replaces the list and switches CommonLayout between loading,
 * content and error. Scrolling near the bottom calls requestNextPage, and the load-more observer
 * appends rows and moves the footer between loading, done and error. While loadError is set,
 * paging stops until an upward swipe at the bottom retries. A separate scroll-word feed drives the
 * search box ticker, and mask overlays use touchEnabled to decide whether search clicks open
 * search or go to actionListener.
 */
package com.fenrivel.novel.pages.bookmall

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.helper.data.util.ListUtils
import app.core.base.account.LoginManager
import app.core.base.data.resource.Resource
import lib.novel.base.event.EventParams
import app.core.base.region.RegionChangedEvent
import app.core.base.util.CollectionUtils
import lib.novel.base.log.Logger
import app.core.base.util.StatusBarUtils
import app.core.base.util.ViewUtils
import app.core.novel.config.AppContext
import core.shared.main.mall.model.cell.BookCell
import app.core.novel.mall.data.model.SectionCell
import app.core.novel.mall.data.trending.TrendingDataStore
import app.core.novel.mall.search.SearchReporter
import app.core.novel.mall.search.SearchScrollInfo
import app.core.novel.mall.view.cell.item.CellItem
import app.core.novel.mall.view.factory.BannerFactory
import app.core.novel.mall.view.factory.ColumnGridFactory
import app.core.novel.mall.view.factory.GenreListFactory
import app.core.novel.mall.view.factory.GenreListSecondFactory
import app.core.novel.mall.view.factory.GridFourColumnFactory
import app.core.novel.mall.view.factory.GridFourColumnFirstFactory
import app.core.novel.mall.view.factory.GridFourColumnSecondFactory
import app.core.novel.mall.view.factory.HorizonListItemFactory
import app.core.novel.mall.view.factory.HorizonSubListItemFactory
import app.core.novel.mall.view.factory.InfiniteBookFactory
import app.core.novel.mall.view.factory.InfiniteBookSecondFactory
import app.core.novel.mall.view.factory.InfiniteDoubleColumnsFactory
import app.core.novel.mall.view.factory.InfiniteHeaderFactory
import app.core.novel.mall.view.factory.InfiniteHeaderSecondFactory
import app.core.novel.mall.view.factory.InfiniteTripleColumnsFactory
import app.core.novel.mall.view.guide.CellPageHelper
import app.core.novel.mask.config.MaskConfig
import app.core.novel.monitor.DiscoverTracker
import app.core.novel.monitor.callback.RequestCallback
import app.core.novel.monitor.callback.impl.InitialLoadCallback
import app.core.novel.monitor.callback.impl.LoadMoreCallback
import app.core.novel.monitor.callback.impl.RefreshCallback
import app.core.novel.search.SearchNavigator
import services.ServiceLocator
import app.core.novel.user.AccountManager
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.appbar.AppBarLayout
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.baselib.widget.recycler.RecyclerViewCancelItemClickListener
import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.pages.bookmall.attribution.AttributionDispatcher
import com.fenrivel.novel.pages.bookmall.holder.BannerHolder
import com.fenrivel.novel.pages.bookmall.holder.GenreListHolder
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder
import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder
import com.fenrivel.novel.pages.bookmall.holder.InfiniteDoubleColumnsHolder
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder
import com.fenrivel.novel.pages.bookmall.holder.InfiniteTripleColumnsHolder
import com.fenrivel.novel.rpc.model.NovelTabType
import com.fenrivel.novel.rpc.model.SearchScrollItem
import com.fenrivel.novel.rpc.model.WordType
import com.fenrivel.novel.widget.FixRecyclerView
import com.fenrivel.novel.widget.TextScrollView
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentBookmallBinding

/**
 * 探索页
 */
class BookMallFragment : MBaseFragment<FragmentBookmallBinding>() {

    /**
     * Created in initRecyclerView only when mBinding is non-null; being lateinit, any use before
     * then throws.
     */
    private lateinit var recyclerClient: BookMallRecyclerClient
    /**
     * Built in code rather than inflated, then wrapped by CommonLayout, which is placed in
     * flRecyclerContainer.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var commonLayout: CommonLayout
    /**
     * Kept so updateItemDecoration can remove this exact instance before adding its replacement;
     * initRecyclerView creates it but does not attach it.
     */
    private lateinit var itemDecoration: RecyclerView.ItemDecoration

    /**
     * Every call goes through ?., so calls made before initViewModel do nothing.
     */
    private var viewModel: MallViewModel? = null
    /**
     * The footer has three states. Loading shows this view, done shows footerEndView, and error
     * hides both.
     */
    private var footerLoadingView: View? = null
    private var footerEndView: View? = null
    private var cancelItemClickListener: RecyclerViewCancelItemClickListener? = null
    /**
     * Set only by showLoadError. While true, onScrolled never pages; an upward swipe at the
     * bottom, loadInitialData or loadData clears it.
     */
    private var loadError = false
    //down时的X和Y坐标
    private var touchStartX = 0
    /**
     * ACTION_DOWN records these values; ACTION_MOVE measures the vertical travel from the Y value.
     */
    private var touchStartY = 0
    /**
     * Limits the bottom retry to one request per touch gesture; reset on each ACTION_DOWN.
     */
    private var swipeUpTriggered = false

    //搜索词条
    private  var searchScrollItem: SearchScrollItem? = null
    /**
     * Log tag also used inside the nested receiver and listeners.
     */
    private val tag = "BookMallFragment"
    /**
     * Words last bound to the ticker. When empty, requestData fetches even without force, and
     * findCurrentScrollInfo maps the ticker text back to an index here.
     */
    private var scrollWords: MutableList<String> = mutableListOf()


    /**
     * False from requestDataFrom until the next ListLoadObserver callback, so a pull refresh in
     * that window is ignored.
     */
    private var canRefresh = true

    /**
     * Snapshots compared by userProfileReceiver; they move forward only after a change has
     * triggered a reload.
     */
    private var lastLoginState = AccountManager.getInstance().isLogin()
    private var lastAgeRange = AccountManager.getInstance().getAgeRange()

    /**
     * Read once at construction. The first successful list load sets it to true, so the load-state
     * callback and the cancel-click listener fire only while it is still false.
     */
    private var maskEnabled = MaskConfig.isEnabled() && !LoginManager.getInstance().isLoggedIn()


    //蒙层的点击是否响应，影响全局的点击，比如点击cell，点击滑屏
    private var touchEnabled = true

    private var attributionDispatcher = AttributionDispatcher()

    private var audioHelper = ServiceLocator.getService(IAudio::class.java).getPlayHelper()

    /**
     * Reloads the feed only when the age range or login state differs from the snapshots. The
     * snapshots are then refreshed so the next broadcast is compared against current values.
     */
    private val userProfileReceiver = object : AbsBroadcastReceiver("action_user_profile_update") {
        override fun onReceive(context: Context, intent: Intent, action: String) {
            when (action) {
                "action_user_profile_update" -> {
                    val ageRangeChanged = lastAgeRange != AccountManager.getInstance().getAgeRange()
                    val loginStateChanged = lastLoginState != AccountManager.getInstance().isLogin()
                    if (ageRangeChanged || loginStateChanged) {
                        Logger.info(tag,"ACTION_USER_PROFILE_UPDATE->ageRangeChanged=$ageRangeChanged(lastAgeRange=$lastAgeRange current=${AccountManager.getInstance().getAgeRange()}) loginStateChanged=$loginStateChanged")
                        requestDataFrom()
                        lastAgeRange = AccountManager.getInstance().getAgeRange()
                        lastLoginState = AccountManager.getInstance().isLogin()
                    }
                }
            }
        }
    }

    private var loadListener: LoadStateListener? = null
    private var actionListener: ActionListener? = null


    init {
        setLazyLoadEnabled(false)
    }

    override fun layoutId(): Int = R.layout.fragment_bookmall


    override fun initViewModel() {
        viewModel = getViewModel(MallViewModel::class.java)
    }

    override fun initObservers() {
        viewModel?.run {
            // Full list results (initial, refresh, retry) arrive through ListLoadObserver; the
            // next observer handles page appends only.
            this@run.getCellListData().observe(this@BookMallFragment, ListLoadObserver(this@run, this@BookMallFragment))
            getLoadMoreData().observe(this@BookMallFragment, Observer {
                //底部加载更多
                if (it.isSuccess()) {
                    // A successful but empty page is treated as the end: the footer shows done,
                    // and the page's callback is still reported as a failure with a fixed error
                    // code.
                    if (CollectionUtils.isEmpty(it.data)) {
                        //没有更多最后一页，底部显示没有更多的样式
                        showLoadDone()
                        recyclerClient.notifyDataSetChanged()
                        val callback = it.extra as? RequestCallback
                        if (callback != null) {
                            callback.setErrorCode(19671002)
                            callback.onFailure()
                        }
                    } else {
                        Logger.info("book_mall", "加载更多成功，append size=${it.data?.size}")
                        // After appending, the footer flips to done as soon as the model reports
                        // no more pages, and later scrolls stop paging because hasMore is false.
                        recyclerClient.appendData(it.data, false, true, true)
                        if (viewModel?.hasMore() != true) {
                            showLoadDone()
                        }
                        val callback = it.extra as? RequestCallback
                        callback?.onSuccess()
                    }
                } else if (it.isError()) {
                    //底部加载更多失败
                    showLoadError()
                    // showLoadError has already set loadError, so paging pauses until the retry
                    // swipe.
                    val callback = it.extra as? RequestCallback
                    callback?.onFailure()
                }
            })

            //滚动信息
            getSearchScrollData().observe(this@BookMallFragment, Observer {
                // Read later by findCurrentScrollInfo; ListLoadObserver can also overwrite it from
                // the model.
                searchScrollItem = it
                bindScrollItem(it)
            })
        }
    }

    override fun initView() {
        // Top padding equal to the status bar height keeps the content below it.
        mBinding?.root?.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)

        initRecyclerView()
        //站位视图，添加到recyclerView中
        initCommonLayout()

        mBinding?.run {
            // anim
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (layout != null) {
                    // verticalOffset runs from -totalScrollRange (collapsed) to 0 (expanded), so
                    // the ratio runs from 0 to 1. For example, a range of 200 and an offset of -50
                    // give 150/200 = 0.75.
                    updateTitle((verticalOffset + layout.totalScrollRange)
                            .toFloat() / layout.totalScrollRange)
                }
            })
            // Pull refresh stays off until ListLoadObserver handles the first result.
            refreshlayout.isEnabled = false
            // Starts hidden to match the expanded header, where updateTitle(1) also gives alpha 0.
            ivTitleSearch.alpha = 0f
        }
        //data
        loadInitialData()
        // Forces a scroll-word fetch regardless of existing words.
        requestData(true)

        // Needed for the @Subscriber onRegionChanged to receive events; onDestroy undoes it.
        BusProvider.register(this)
        attributionDispatcher.init(context)

        val trendSearchStub = mBinding?.trendingSearchViewStub?.viewStub
        val confirmStub = mBinding?.confirmViewStub?.viewStub
        if (trendSearchStub != null && confirmStub != null) {
            CellPageHelper.initStubs(trendSearchStub, confirmStub)
        }

        // The audio helper is dismissed when CellPageHelper reports it has shown, and is shown
        // otherwise.
        if (CellPageHelper.hasShown()) {
            //已展示
            CellPageHelper.markShown()
            audioHelper.dismiss()
        } else {
            //未展示
            audioHelper.show(activity)
        }
        if (!maskEnabled) {
            // 如果蒙层没有展示，默认就是沉浸式模式
            showPageMask()
        }
    }

    override fun bindListeners() {
        //搜索框
        mBinding?.clSearchArea?.setOnClickListener(object : View.OnClickListener {
            // With touches enabled, reports the click and opens search with the current ticker
            // word and tab params. Otherwise the click goes to actionListener and search does not
            // open.
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                if (touchEnabled) {
                    DiscoverTracker.reportClick("discover", "cell")
                    val eventParams = EventParams().apply {
                        this.put("tab_name", "discover")
                    }
                    SearchNavigator.openSearch(context, findCurrentScrollInfo(), eventParams)
                } else {
                    //点击穿透
                    actionListener?.onAction()
                }
            }

        })

        // 搜索按钮
        mBinding?.ivTitleSearch?.setOnClickListener(object : View.OnClickListener {
            // Same gate as the search area, but reports the "button" source and passes only the
            // ticker info to openSearch.
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                if (touchEnabled) {
                    DiscoverTracker.reportClick("discover", "button")
                    EventParams().apply {
                        this.put("tab_name", "discover")
                    }
                    SearchNavigator.openSearch(context, findCurrentScrollInfo())
                } else {
                    //点击穿透
                    actionListener?.onAction()
                }
            }
        })

        recyclerView.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {


                /**
                 * 判断是否已经滚动到底部
                 */
                private fun isNearBottom(recyclerView: RecyclerView?): Boolean {
                    // extent + offset is the viewport's bottom edge in content coordinates. For
                    // example, range 5000, offset 4100 and extent 800 give gap -100; at density 2
                    // the 200dp margin is 400px, so this returns true.
                    recyclerView?.let {
                        val dis = 200
                        val ignoreHeight = ViewUtils.dp2px(mContext, dis.toFloat()) //底部高度
                        val scrollExtent = it.computeVerticalScrollExtent() + it.computeVerticalScrollOffset() //列表底部绝对坐标
                        val scrollRange = it.computeVerticalScrollRange() //列表高度
                        val gap = scrollExtent - scrollRange
                        return gap >= -ignoreHeight
                    }
                    return false
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    CellPageHelper.onScrollStateChanged(newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val canLoadNextPage = viewModel?.hasMore() ?: false
                    // The next page is requested on any scroll event that is near or at the bottom
                    // while the model has more pages and no load error is pending.
                    if ((isNearBottom(recyclerView) || !recyclerView.canScrollVertically(1)) && canLoadNextPage && !loadError) {
                        requestNextPage()
                    }
                }
            })

            /**
             * 加载失败后，在底部继续上滑时重试
             */
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Raw screen coordinates stay stable while the list itself scrolls.
                            touchStartX = event.rawX.toInt()
                            touchStartY = event.rawY.toInt()
                            swipeUpTriggered = false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // A negative value means the finger moved up; beyond 5px at the bottom
                            // with a prior error, one retry is sent. For example, down at 900 and
                            // move to 890 gives -10.
                            val upY = event.rawY.toInt() - touchStartY
                            //上滑
                            if (upY < -5 && !canScrollVertically(1) && !swipeUpTriggered && loadError) {
                                //滑动到底部且上次加载失败，重新加载
                                loadError = false
                                requestNextPage()
                                swipeUpTriggered = true
                            }
                        }
                    }
                    // Returning false leaves the event to RecyclerView, so normal scrolling
                    // continues.
                    return false
                }
            })
        }

        mBinding?.refreshlayout?.run {
            setOnRefreshListener(object : SuperSwipeRefreshLayout.OnPullRefreshListener {
                override fun onRefresh() {
                    // Refreshes the cells with the "pull" type and forces a scroll-word refetch.
                    if (canRefresh) {
                        loadData(true, "pull")
                        requestData(true)
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        // Must be a FixRecyclerView, because the mask methods cast to it to install a touch-end
        // listener.
        recyclerView = FixRecyclerView(mContext)
        recyclerView.setBackgroundResource(R.color.bg_main) // 设置不属于列表本身的背景
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // When the binding is null, recyclerClient and itemDecoration stay uninitialized.
        if (mBinding != null) {
            recyclerClient = BookMallRecyclerClient()
            registerHolders(recyclerClient)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = recyclerClient
            itemDecoration = createItemDecoration()

            //给尾部FooterView 创建样式。底部 加载更多的转圈，没有更多了
            val view = LayoutInflater.from(context).inflate(R.layout.view_horizon_list_more_footer, recyclerView, false)
            // Inflated with the list as parent but not attached, so it gets layout params; the
            // adapter holds it as a footer, and its two children drive the footer states.
            if (view != null) {
                recyclerClient.addFooter(view)
                footerEndView = view.findViewById<View>(R.id.k_refresh_footer_end_tv)
                footerLoadingView = view.findViewById(R.id.k_refresh_footer_loading_lay)
            }
        }
    }

    /**
     * 通用lotty
     */
    private fun initCommonLayout() {
        // Error-page retry: a non-refresh load plus a scroll-word fetch only if no words exist
        // yet.
        commonLayout = CommonLayout.createInstance(recyclerView, object : CommonLayout.OnRetryClickListener {
            override fun onClick() {
                loadData(false)
                requestData(false)
            }
        })

        mBinding?.flRecyclerContainer?.addView(commonLayout)
        // Loading stays visible until ListLoadObserver calls showContent or showError.
        commonLayout.showLoading()
    }

    fun dispatchAttribution() {
        attributionDispatcher.dispatch()
    }

    private fun loadInitialData() {
        // The cells come from the local cache or from the network, and both paths carry an
        // InitialLoadCallback. The observers complete whatever RequestCallback they find in a
        // resource's extra.
        if (AppContext.useLocalData()) {
            //加载本地数据
            viewModel?.loadCachedCells(InitialLoadCallback())
        } else {
            viewModel?.requestCells(true, InitialLoadCallback())
        }
        loadError = false
        DiscoverTracker.reportRefresh("discover", "unknown")
    }

    private fun requestData(isForceRetry: Boolean) {
        // onVisible passes false, so coming back to the page refetches words only if none were
        // ever bound.
        if (isForceRetry || ListUtils.isEmpty(scrollWords)) {
            viewModel?.fetchSearchScroll()
        }
    }

    private fun loadData(isRefresh: Boolean, refreshType: String = "unknown", isToastRequired: Boolean = false) {
        // Each list load gets a fresh RefreshCallback, and any pending bottom error is cleared so
        // paging can resume.
        viewModel?.requestCells(isRefresh, RefreshCallback(), isToastRequired)
        loadError = false
        DiscoverTracker.reportRefresh("discover", refreshType)
    }

    private fun bindScrollItem(b: SearchScrollItem?) {
        if (b == null) {
            return
        }
        // A new list replaces scrollWords instead of mutating the old one.
        val list: MutableList<String> = mutableListOf()
        val words = b.scrollWords
        if (words != null) {
            for (e in words.iterator()) {
                list.add(e)
            }
            scrollWords = list
            // Starts the ticker at index 0. The interval is scrollInterval times 1000, so 3
            // becomes 3000, and each word change is reported.
            mBinding?.scrollTextView?.setData(list, 0, (b.scrollInterval * 1000).toInt(), object : TextScrollView.OnItemChangeListener {
                override fun onItemChange(index: Int, data: String) {
                    reportScrollWord(index, data, b)
                }
            })

            // The first word is reported here at index 0.
            if (list.size > 0) {
                reportScrollWord(0, list[0], b)
            }
        }
    }

    /**
     * 埋点
     */
    private fun reportScrollWord(index: Int, data: String, item: SearchScrollItem) {
        // The index is bounds-checked against scrollWords, and searchInfos is matched by the same
        // index. Missing or shorter infos give null source fields.
        if (index >= 0 && index < item.scrollWords.size) {
            val searchSourceId: String?
            val searchSourceBookId: String?
            val wordType: WordType?
            val infos = item.searchInfos
            val info = if (CollectionUtils.isEmpty(infos)) {
                null
            } else if (index < item.searchInfos.size) {
                item.searchInfos[index]
            } else {
                null
            }
            val listInfo = info
            if (listInfo != null) {
                searchSourceId = listInfo.searchSourceId
                searchSourceBookId = listInfo.searchSourceBookId
                wordType = listInfo.wordType
            } else {
                searchSourceId = null
                searchSourceBookId = null
                wordType = null
            }
            // Position is reported 1-based, so index 0 is sent as 1.
            SearchReporter.reportWordShow(data, index + 1, searchSourceId, searchSourceBookId, wordType, false)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only for request code 1001, and only when trending is enabled with back scroll. The
        // "position" extra, or -1 if missing or data is null, picks the row to scroll back to.
        if (requestCode == 1001) {
            AppContext.getTrendingConfig().also { dataManager ->
                if (dataManager.isEnabled()) {
                    if (dataManager.isBackScrollEnabled()) {
                        tryUpdateTrendingData(data?.getIntExtra("position", -1)
                                ?: -1)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what initView registered: the bus subscription and the attribution dispatcher.
        userProfileReceiver.unregister()
        BusProvider.unregister(this)
        attributionDispatcher.release()
    }

    override fun onInvisible() {
        super.onInvisible()
        attributionDispatcher.onInvisible()

        CellPageHelper.onPageInvisible()
    }

    override fun onVisible() {
        super.onVisible()
        StatusBarUtils.setLightStatusBar(activity, true)

        // A pending refresh from the model goes through requestDataFrom, so the list also jumps to
        // the top.
        if (viewModel?.needRefresh() == true) {
            requestDataFrom()
        }
        // Non-forced, so words are fetched only if none are bound.
        requestData(isForceRetry = false)
        attributionDispatcher.onVisible(this)

        CellPageHelper.onPageVisible()
    }

    /**
     * 展示没有更多了
     */
    private fun showLoadDone() {
        footerLoadingView?.visibility = View.GONE
        footerEndView?.visibility = View.VISIBLE
        Logger.info("book_mall", "show load done 已展示全部内容")
    }

    /**
     * 展示底部出错
     */
    private fun showLoadError() {
        // With both footer children hidden the footer is blank, and this flag blocks paging until
        // a retry.
        loadError = true
        footerEndView?.visibility = View.GONE
        footerLoadingView?.visibility = View.GONE
        Logger.info("book_mall", "show load error 加载失败，点击重试")
    }

    /**
     * 底部加载更多
     */
    private fun showLoadMore() {
        footerEndView?.visibility = View.GONE
        footerLoadingView?.visibility = View.VISIBLE
        footerLoadingView?.findViewById<TextView>(R.id.k_refresh_footer_title_tv)?.setText(getString(R.string.loading))
        Logger.info("book_mall", "show load more 加载中")
    }


    /**
     * Region changes reload the whole feed from the top.
     */
    @Subscriber
    fun onRegionChanged(event: RegionChangedEvent) {
        Logger.info(tag, "onRegionChanged")
        requestDataFrom()
    }

    /**
     * 更新head的动画
     * 拖拽高度大于多少，计算从0-1，线性关系
     */
    private fun updateTitle(offset: Float) {
        // offset 1 is fully expanded and 0 is collapsed. At 0.5 both alphas are 0.5, the scale is
        // 0.8 and translationX is -0.1 times the width.
        mBinding?.run {
            ivTitleSearch.alpha = 1f - offset
            clSearchArea.alpha = offset
            // Between 0.1 and 0.9 both search targets are clickable.
            clSearchArea.isClickable = offset >=  0.1
            ivTitleSearch.isClickable = offset <=  0.9
            titleLayout.scaleX = 0.6f + offset * 0.4f
            titleLayout.scaleY = 0.6f + offset * 0.4f
            titleLayout.translationX = titleLayout.width * -0.2f * (1 - offset)
            // The ticker stops below 0.1 and starts above it; at exactly 0.1 it keeps its current
            // state.
            if(offset < 0.1f) {
                if(scrollTextView.isFlipping()) {
                    scrollTextView.stopFlipping()
                    Logger.info(tag, "updateTitle stopFlipping")
                }
            }
            if(offset > 0.1f) {
                if(!scrollTextView.isFlipping()) {

                    scrollTextView.startFlipping()
                    Logger.info(tag, "updateTitle startFlipping")
                }
            }
        }

    }

    private fun requestNextPage() {
        // Paging continues from the last data row; if that row is not a CellItem, nothing is
        // requested.
        val cell: CellItem? = (recyclerClient.getData(recyclerClient.getDataCount() - 1) as? CellItem)
        if (cell != null) {
            // Page size depends on the last row's type: 12 for double-column rows, 15 for
            // triple-column rows, 10 otherwise.
            val size = when (cell) {
                is InfiniteBookHolder.SecondModel -> {
                    10
                }
                is InfiniteDoubleColumnsHolder.Model -> {
                    12
                }
                is InfiniteTripleColumnsHolder.Model -> {
                    15
                }
                else -> {
                    10
                }
            }
            showLoadMore()
            // The footer spinner shows before the request; the result arrives in the load-more
            // observer, and the tab is always FEMALE.
            viewModel?.loadMore(cell.cellId, cell.getCellType(), getNextOffset(cell), NovelTabType.FEMALE, size, LoadMoreCallback())
        }
    }

    private fun getNextOffset(cell: CellItem): Int {
        // Multi-column rows take the index of their last inner cell, so such rows must hold at
        // least one cell, or last() throws.
        val index = when (cell) {
            is InfiniteTripleColumnsHolder.Model -> cell.getCells().last().getIndex()
            is InfiniteDoubleColumnsHolder.Model -> cell.getCells().last().getIndex()
            else -> cell.getIndex()
        }
        // The next offset is one past the last index; a triple row ending at index 29 gives 30.
        return index + 1
    }

    private fun requestDataFrom(refreshType: String = "unknown", isToastRequired: Boolean = false) {
        // Blocks pull refresh, jumps to the top, shows the spinner and expands the header.
        // ListLoadObserver clears both the spinner and the block.
        canRefresh = false
        recyclerView.scrollToPosition(0)
        mBinding?.refreshlayout?.isRefreshing = true
        mBinding?.appBar?.setExpanded(true)
        loadData(true, refreshType, isToastRequired)
        requestData(isForceRetry = true)
    }

    private inner class ListLoadObserver(
            private val model: MallViewModel,
            private val fragment: BookMallFragment
    ) : Observer<Resource<out List<BookCell>>> {
        /**
         * Re-enables pull refresh on every result, including the first one.
         */
        override fun onChanged(resource: Resource<out List<BookCell>>) {
            fragment.mBinding?.refreshlayout?.isEnabled = true

            fragment.canRefresh = true

            if (resource.isSuccess()) {
                // A success replaces the whole list, so paging then continues from the new last
                // row.
                recyclerClient.setData(resource.data)
                Logger.debug("bookmall size = %s, scrollY = %s", resource.data?.size, recyclerView.scrollY)
                commonLayout.showContent()

                searchScrollItem = model.getSearchScrollItem()

                val cb = resource.extra as? RequestCallback
                cb?.onSuccess()

                if (!fragment.maskEnabled) {
                    loadListener?.onLoadStateChanged(true)
                    attachCancelClickListener()
                }
                // Set only on success, so load failures keep calling loadListener with false until
                // one load succeeds.
                maskEnabled = true
            } else if (resource.isError()) {
                // The error page shows only when nothing is listed; otherwise existing rows stay
                // visible.
                if (recyclerClient.getDataCount() == 0) {
                    commonLayout.showError()
                }
                val cb = resource.extra as? RequestCallback
                cb?.onFailure()

                if (!fragment.maskEnabled) {
                    loadListener?.onLoadStateChanged(false)
                    showTopMask()
                }
            }

            // The spinner is cleared for any state, including ones that are neither success nor
            // error.
            fragment.mBinding?.refreshlayout?.isRefreshing = false
        }
    }

    /**
     * 展示蒙层
     */
    fun showPageMask() {
        // 蒙层走其他实验逻辑
        if (MaskConfig.isEnabled()) {
            // When MaskConfig is enabled, this method only removes the masks and re-enables
            // touches.
            hideMasks()
            return
        }
        // While false, search clicks go to actionListener. The full-page mask's click listener
        // only reports the click and consumes it.
        touchEnabled = false
        mBinding?.run {
            maskPage.visibility = View.VISIBLE
            maskPage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    ClickAgent.onClick(v)

                }

            })
        }
        // Disabling splitting keeps a second finger from reaching other children while the mask is
        // up.
        recyclerView.isMotionEventSplittingEnabled = false
    }

    fun showTopMask() {
        // 蒙层走其他实验逻辑
        if (MaskConfig.isEnabled()) {
            hideMasks()
            return
        }

        mBinding?.run {
            // Swaps the full-page mask for the top mask; touchEnabled is left as it is.
            maskTop.visibility = View.VISIBLE

            maskPage.visibility = View.GONE
            maskTop.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    ClickAgent.onClick(v)

                }

            })
        }
    }

    fun attachCancelClickListener() {
        // 蒙层走其他实验逻辑
        if (MaskConfig.isEnabled()) {
            hideMasks()
            return
        }

        mBinding?.run {
            // Hides both masks but leaves touchEnabled unchanged, unlike hideMasks.
            maskTop.visibility = View.GONE
            //自上而下包含以下蒙层，点击行为一致
            maskPage.visibility = View.GONE
        }


        (recyclerView as? FixRecyclerView)?.setTouchEndListener(object : FixRecyclerView.OnTouchEndListener {
            // Each touch end on the list is forwarded to actionListener.
            override fun onTouchEnd() {
                actionListener?.onAction()
            }
        })

        // Reuses the existing cancel listener if one was created before; its item callbacks are
        // empty.
        cancelItemClickListener = this.cancelItemClickListener
                ?: RecyclerViewCancelItemClickListener(this@BookMallFragment.activity, recyclerView, object : RecyclerViewCancelItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                    }

                    override fun onItemLongClick(view: View, position: Int) {

                    }

                })
        recyclerView.addOnItemTouchListener(cancelItemClickListener!!)
    }

    fun hideMasks() {
        touchEnabled = true
        mBinding?.run {
            maskTop.visibility = View.GONE
            //自上而下包含以下蒙层，点击行为一致
            maskPage.visibility = View.GONE
        }


        (recyclerView as? FixRecyclerView)?.setTouchEndListener(null)
        cancelItemClickListener?.let { recyclerView.removeOnItemTouchListener(it) }
        // Undoes showPageMask and attachCancelClickListener: the touch-end hook, the item touch
        // listener and the splitting flag.
        recyclerView.isMotionEventSplittingEnabled = true
    }

    fun saveCells() {
        val cells: MutableList<Any> = arrayListOf()
        recyclerClient.getDataList()?.let { dataList ->
            for (o in dataList) {
                // Only CellItem rows are cached, and InfiniteHeaderHolder.Model rows are left out.
                if (o is CellItem && o !is InfiniteHeaderHolder.Model) {
                    cells.add(o)
                }
            }
        }
        viewModel?.setCachedCells(cells)
    }

    fun getCurrentTabId(): String {
        val model = viewModel
        // Returns an empty string when the view model is missing.
        return if (model != null) model.getCurrentTab().getTabId() else ""
    }

    fun findCurrentScrollInfo(): SearchScrollInfo? {
        if (searchScrollItem != null && scrollWords.isNotEmpty()) {
            val currentData = mBinding?.scrollTextView?.getCurrentData() ?: return null
            // indexOf returns the first match, so repeated words resolve to their first position;
            // unmatched text gives null.
            val index = scrollWords.indexOf(currentData)
            if (index < 0) {
                return null
            }
            return SearchScrollInfo(searchScrollItem, index)
        }
        return null
    }

    fun buildCellList(): List<BookCell> {
        return mutableListOf<BookCell>().also {
            viewModel?.let { model ->
                it.addAll(model.getCachedCells())
                // Trending cells are appended after the cached ones, so trending positions follow
                // the cached rows.
                it.addAll(TrendingDataStore.getCells(true))
            }
        }
    }

    private fun updateItemDecoration(isTitleView: Boolean) {
        // The old instance must be removed first, because RecyclerView applies every decoration
        // that is added.
        recyclerView.removeItemDecoration(itemDecoration)
        itemDecoration = createItemDecoration(isTitleView = isTitleView)
        recyclerView.addItemDecoration(itemDecoration)
    }

    private fun createItemDecoration(isTitleView: Boolean = false): DividerItemDecorationFixed {
        return DividerItemDecorationFixed(context, DividerItemDecoration.VERTICAL).apply {
            context?.let {
                // Title mode swaps the drawables: bg_space between rows and the trending item
                // space after the last row.
                setDrawable(ContextCompat.getDrawable(it, if (isTitleView) R.drawable.bg_space else R.drawable.bg_trending_item_space))
                setLastDrawable(ContextCompat.getDrawable(it, if (isTitleView) R.drawable.bg_trending_item_space else R.drawable.bg_trending_title_space))
            }
        }
    }

    private fun registerHolders(recyclerClient: BookMallRecyclerClient) {
        recyclerClient.run {
            register(HorizonListItemHolder.ItemModel::class.java, HorizonListItemFactory())
            register(HorizonListItemHolder.SubItemModel::class.java, HorizonSubListItemFactory())
            register(SectionCell::class.java, ColumnGridFactory(2, 3))

            //4列
            register(GridFourColumnHolder.Model::class.java, GridFourColumnFactory())
            register(GridFourColumnHolder.FirstModel::class.java, GridFourColumnFirstFactory())
            register(GridFourColumnHolder.SecondModel::class.java, GridFourColumnSecondFactory())

            register(BannerHolder.Model::class.java, BannerFactory())

            //分类列表
            register(GenreListHolder.Model::class.java, GenreListFactory())
            register(GenreListHolder.SecondModel::class.java, GenreListSecondFactory())

            // 用于分页，达到无限fall的效果
            register(InfiniteBookHolder.Model::class.java, InfiniteBookFactory())
            register(InfiniteBookHolder.SecondModel::class.java, InfiniteBookSecondFactory())

            // 用于分页，达到无限fall的效果
            register(InfiniteHeaderHolder.Model::class.java, InfiniteHeaderFactory())
            register(InfiniteHeaderHolder.SecondModel::class.java, InfiniteHeaderSecondFactory())

            //双列或者三列
            register(InfiniteDoubleColumnsHolder.Model::class.java, InfiniteDoubleColumnsFactory())
            register(InfiniteTripleColumnsHolder.Model::class.java, InfiniteTripleColumnsFactory())

            // Each model class is paired with its factory, and the fragment is set as host after
            // all registrations.
            setHost(this@BookMallFragment)
        }
    }

    private fun tryUpdateTrendingData(position: Int) {
        Logger.info(tag, "tryUpdateTrendingData appendData:${TrendingDataStore.getAppendData().size} HasMore:${TrendingDataStore.hasMore()} Offset:${TrendingDataStore.getOffset()} position:$position")
        // When the store has no cells, nothing is rebuilt, isLastPage stays false and no page is
        // requested.
        var isLastPage = false
        val appendCells = TrendingDataStore.getCells()
        if (appendCells.isNotEmpty()) {
            val appendElements = buildCellList()
            // Computed before setData, so the comparison uses the row count shown before the list
            // is replaced.
            isLastPage = hasSameCells(appendElements)
            recyclerClient.setData(appendElements)
            viewModel?.setHasMore(TrendingDataStore.hasMore())
            viewModel?.setOffset(TrendingDataStore.getOffset())
            // Paging state is copied into the model first; the row holding the returned cell is
            // scrolled to the top.
            val fallPosition = findCellPosition(position, appendCells.size)
            if (fallPosition > -1) {
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(fallPosition, 0)
            }
            // Cleared only after findCellPosition, which still reads the store's cells.
            TrendingDataStore.clear()
        }
        // If the rebuilt list matches the old size and the model has loaded everything, another
        // page is requested.
        if (isLastPage) {
            requestNextPage()
        }
    }

    fun findCellPosition(position: Int, maxSize: Int): Int {
        // Clamps the position to the last trending cell: position 25 with maxSize 20 gives 19. A
        // negative position yields no target cell.
        val index = if (position >= maxSize) maxSize - 1 else position
        val fallCell = if (index < 0) null else TrendingDataStore.getCells()[index] as CellItem
        var findPosition = -1
        // Scans the rows in order, comparing inner cells of multi-column rows by equality. It
        // returns the first matching row index, or -1.
        for (i in 0 until recyclerClient.getDataList().size) {
            val newCell= recyclerClient.getDataList()[i]
            when(newCell) {
                is InfiniteDoubleColumnsHolder.Model -> {
                    newCell.getCells().forEach {
                        if(it == fallCell) {
                            findPosition = i
                        }
                    }
                }
                is InfiniteTripleColumnsHolder.Model -> {
                    newCell.getCells().forEach {
                        if(it == fallCell) {
                            findPosition = i
                        }
                    }
                }
                else -> {
                    if(newCell == fallCell) {
                        findPosition = i
                    }
                }
            }
            if (findPosition != -1) {
                break
            }
        }
        return findPosition
    }

    fun hasSameCells(appendCells: List<BookCell>): Boolean {
        val model = viewModel ?: return false
        // True only when the row count equals appendCells' size and the model reports everything
        // loaded.
        return recyclerClient.getDataList().size == appendCells.size
                && model.hasLoadedAll()
    }

    fun setLoadStateListener(listener: LoadStateListener?) {
        loadListener = listener
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    /**
     * 注意回调执行时机
     */
    interface LoadStateListener {
        /**
         * Called only from ListLoadObserver while maskEnabled is false: true once on the first
         * success, false on each error before that.
         */
        fun onLoadStateChanged(isLoadSuccess: Boolean)
    }


    interface ActionListener {
        /**
         * Receives search clicks made while touchEnabled is false, plus list touch ends after
         * attachCancelClickListener.
         */
        fun onAction()
    }

}
