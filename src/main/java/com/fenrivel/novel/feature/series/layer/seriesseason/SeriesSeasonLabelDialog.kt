/*
 * Shows a bottom panel that lists related dramas for the current series; each item can be added to
 * or removed from the user's bookshelf, or opened as a detail page. The constructor inflates the
 * views, sizes the panel and shows a loading state. onCreate wires the list, swipe-to-dismiss and
 * window layout, then reads the local bookshelf to mark which items are collected before handing
 * them to the adapter. Three paths keep the collected flags current: that first load, the add and
 * remove callbacks, and a bookshelf listener that is registered only while the window is attached.
 * The last two flip the flags on the shared Drama objects in place and refresh only the changed
 * rows through a payload.
 */
package com.fenrivel.novel.feature.series.layer.seriesseason

import actors.ICollectRelatedDramaListener
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bookshelf.BookshelfModel
import lib.novel.base.broadcast.BroadcastUtils
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData
import com.belnevio.read.widget.swipeback.swipeback2.SwipeBackLayout2
import com.fenrivel.baselib.adapter.RecyclerClient
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.feature.series.ISeries
import com.fenrivel.novel.feature.series.singlecontroller.SeriesSingleTabController
import com.fenrivel.novel.pages.library.bookshelf.IBookShelfRepository
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.ssconfig.settings.v486.NavBarHideV486Model
import com.fenrivel.novel.ssconfig.settings.v502.DialogLayoutV502Model
import com.fenrivel.novel.ssconfig.settings.v548.SingleTabSeriesSeasonLabelV548Model
import com.fenrivel.novel.user.base.IAcctManager
import datasource.ReaderDataSource
import dialog.BaseLayerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import listener.BookshelfUpdateListener
import model.Drama
import monitor.DialogLayoutMonitor
import page.ActorPageInfo
import page.BookSubPageType
import panel.DialogSizeParams
import report.SeriesSeasonReporter
import com.fenrivel.baselib.net.exception.ApiException
import service.getService
import shelf.BookshelfBookInfo
import tracker.DramaTrackerFactory
import video.series.base.component.shortvideo.impl.util.DimensionUtils
import utils.NavigationBarUtils
import utils.PreBindLogger
import utils.ResourceUtils
import app.core.base.util.ScreenUtils
import lib.novel.base.util.ToastUtils

/**
 * A null or empty initialItems leads to the empty state and a zero in the title. seriesController
 * goes to the base dialog and is also read after a successful add to find a collect-guide helper.
 */
class SeriesSeasonLabelDialog(
    private val activity: Activity,
    private val seriesController: ReaderDataSource?,
    private val currentVideoData: SaasVideoData,
    private val initialItems: List<Drama>?
) : BaseLayerDialog(activity, seriesController) {

    companion object {
        private const val TAG = "SeriesSeasonLabelDialog"
    }

    /**
     * edgePadding is both the gap below each vertical item and the per-item spacing in
     * computeHeight, and bottomPadding is the gap below the last item. Keep both places in step or
     * the computed panel height will not match the laid-out list.
     */
    private val edgePadding = DimensionUtils.dpToPx(BaseApplication.getContext(), 20)
    private val bottomPadding = DimensionUtils.dpToPx(BaseApplication.getContext(), 24)

    /**
     * The recorder is built once with fixed report fields. It is shared by the show and click
     * reports, by the item holder factory and by the detail page that opens from an item.
     */
    private val pageRecorderLazy = lazy {
        PageRecorder().apply {
            d("tab_name", "single_feed")
            d("module_name", "series_popup")
            d("module_type", "single")
            d("collect_position", "video_player_module")
            d("dialog_enter_from", "single_feed")
        }
    }

    /**
     * A bind that carries payloads re-attaches the current item to the holder and runs only the
     * payload bind, so a collect-state change does not redraw the whole row. The item at that
     * position must be non-null. A bind without payloads falls back to the full bind.
     */
    private val clientLazy = lazy {
        object : RecyclerClient() {
            override fun onBindViewHolder(holder: AbsRecyclerViewHolder<Any>, position: Int, payloads: List<Any>) {
                if (payloads.isNotEmpty()) {
                    val item = getDataList()[position]
                    holder.setBoundData(item)
                    onBindPayload(holder, item!!, position, payloads)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    /**
     * The flag is read once and cached, so the height, list orientation and item offsets all
     * follow the same mode for the life of the dialog.
     */
    private val singleTabFlagLazy = lazy {
        SingleTabSeriesSeasonLabelV548Model.isEnabled(false)
    }

    /**
     * This holds only the initial local-bookshelf load. The add and remove subscriptions are
     * returned to the item factory instead.
     */
    private var collectDisposable: Disposable? = null
    /**
     * This stays null until setItems runs, so the listener and updateCollectState do nothing
     * before the first load finishes.
     */
    private var dataList: List<Drama>? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageView
    private lateinit var swipeLayout: SwipeBackLayout2
    private lateinit var bottomContainer: ViewGroup
    private lateinit var stateLayout: LightCommonLayout

    private val adapter: RecyclerClient
        get() = clientLazy.value

    private val pageRecorder: PageRecorder
        get() = pageRecorderLazy.value

    private val isSingleTab: Boolean
        get() = singleTabFlagLazy.value

    /**
     * It builds a set of book IDs and marks each drama collected exactly when its series ID is in
     * that set, notifying only the rows that changed. Example: a shelf of {A, B} and a list of [A
     * not collected, C collected] makes A collected and C not, and notifies rows 0 and 1.
     */
    private val bookshelfListener = object : BookshelfUpdateListener {
        override fun onBookshelfUpdated(latestBookshelves: List<BookshelfModel>) {
            val ids = latestBookshelves.mapTo(hashSetOf()) { it.getBookId() }
            dataList?.forEachIndexed { index, drama ->
                val newState = ids.contains(drama.getSeriesId())
                if (drama.isCollected() != newState) {
                    drama.setCollected(newState)
                    adapter.notifyItemChanged(index, "update_collect_state")
                }
            }
        }
    }

    /**
     * The views must be found before updateTitle runs, because the title needs titleView. The
     * count comes from initialItems before any load. The loading state stays until setItems or
     * showEmpty replaces it.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(e.books.reading.apps.R.layout.a57)

        recyclerView = findViewById(e.books.reading.apps.R.id.bt3)!!
        titleView = findViewById(e.books.reading.apps.R.id.crz)!!
        updateTitle(initialItems?.size ?: 0)

        closeButton = findViewById(e.books.reading.apps.R.id.arv)!!
        swipeLayout = findViewById(e.books.reading.apps.R.id.bx8)!!
        bottomContainer = findViewById(e.books.reading.apps.R.id.v9)!!
        stateLayout = findViewById(e.books.reading.apps.R.id.ze)!!

        stateLayout.bindContent(recyclerView, false)
        stateLayout.setBackground(null)
        // The panel height is fixed here from computeHeight, using the initial item count rather
        // than the loaded list.
        swipeLayout.layoutParams = swipeLayout.layoutParams.apply { height = computeHeight() }

        setOwnerActivity(activity)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        applyWindowSize()
        stateLayout.showLoading()
    }

    /**
     * Routing show through showPanel means every show also reaches the layout monitor.
     */
    override fun show() {
        showPanel()
    }

    /**
     * When the layout config is enabled, this reports the show with its width and height modes and
     * the content size, keyed by hashCode. onPanelProgressChanged reports the matching hide under
     * the same key.
     */
    override fun showPanel() {
        super.showPanel()
        val enabled = DialogLayoutV502Model
        if (enabled.isEnabled()) {
            DialogLayoutMonitor.onDialogShow(
                enabled.resolveWidthMode(enabled.getConfig(false)),
                enabled.resolveHeightMode(enabled.getConfig(false)),
                hashCode(),
                buildSizeParams()
            )
        }
    }

    override fun dismiss() {
        disposeSubscription()
        super.dismiss()
    }

    /**
     * Pairing registration with attach and detach keeps the listener from touching views after the
     * window is gone.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        IBookShelfRepository.getInstance().registerBookshelfUpdateListener(bookshelfListener)
    }

    /**
     * Detaching also cancels a pending initial load, so its callback cannot call setItems on a
     * detached dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        IBookShelfRepository.getInstance().unregisterBookshelfUpdateListener(bookshelfListener)
        disposeSubscription()
    }

    /**
     * Runs on every start, so the window never dims what lies behind the panel.
     */
    override fun onStart() {
        super.onStart()
        window?.setDimAmount(0f)
    }

    /**
     * The adapter factory must be registered in setupRecyclerView before loadCollectStates
     * dispatches data. The window is made full-width and anchored to the bottom. On API 29 and
     * below, when a navigation bar is present and the config allows it, the content and bottom
     * container are padded by the bar height.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(0)
        setOnShowListener { SeriesSeasonReporter.reportShow(pageRecorder, isSingleTab) }
        setupRecyclerView()
        setupSwipeBack()
        window?.let { win ->
            val lp = win.attributes
            lp.width = win.context.resources.displayMetrics.widthPixels
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER
            win.attributes = lp

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                NavigationBarUtils.hasNavigationBar(ownerActivity) &&
                NavBarHideV486Model.isEnabled()
            ) {
                val navHeight = DimensionUtils.getNavigationBarHeight(ownerActivity)
                stateLayout.setPadding(0, 0, 0, navHeight)
                bottomContainer.setPadding(0, 0, 0, navHeight)
            }
        }
        loadCollectStates()
    }

    override fun customHeight(): Int? = null

    /**
     * A progress of exactly 0 counts as fully hidden and sends the hide report.
     */
    override fun onPanelProgressChanged(progress: Float) {
        super.onPanelProgressChanged(progress)
        val enabled = DialogLayoutV502Model
        if (enabled.isEnabled() && progress == 0f) {
            DialogLayoutMonitor.onDialogHide(dialogId = hashCode())
        }
    }

    /**
     * The content height is the panel height minus 41dp, so in single-tab mode a 296dp panel gives
     * 255dp of content.
     */
    private fun buildSizeParams(): DialogSizeParams {
        val contentViewHeight = computeHeight() - DimensionUtils.dpToPx(BaseApplication.getContext(), 41)
        return DialogSizeParams(contentViewHeight)
    }

    private fun applyWindowSize() {
        setPanelSize(buildSizeParams())
    }

    /**
     * Single-tab mode has a fixed height. Otherwise the height is padding plus count rows of (item
     * height + spacing), with the last row's spacing swapped for bottomPadding, capped at half the
     * screen. Example at density 3 with a 100px item and 3 items: 144 + 160×3 + (72 − 60) = 636px.
     * With 0 items the result is 156px.
     */
    private fun computeHeight(): Int {
        if (isSingleTab) {
            return DimensionUtils.dpToPx(BaseApplication.getContext(), 296)
        }
        val itemHeight = activity.resources.getDimensionPixelSize(e.books.reading.apps.R.dimen.y8)
        val padding = DimensionUtils.dpToPx(BaseApplication.getContext(), 48)
        // Never taller than half the screen
        val maxHeight = ScreenUtils.getScreenHeight(activity) / 2
        val count = initialItems?.size ?: 0
        val spacing = edgePadding
        val total = padding + (itemHeight + spacing) * count + (bottomPadding - spacing)
        return minOf(maxHeight, total)
    }

    /**
     * Swiping may start anywhere, not only at an edge, and the mask is invisible.
     */
    private fun setupSwipeBack() {
        swipeLayout.setMaskAlpha(0)
        swipeLayout.setSwipeBackEnabled(true)
        swipeLayout.setEdgeSwipeOnly(false)
        swipeLayout.setEdgeTracking(4)
        swipeLayout.addSwipeListener(object : SwipeBackLayout2.SwipeListener {
            override fun onDragStateChanged(layout: SwipeBackLayout2?, view: View, state: Int) {
                val percent = layout?.swipePercent
                PreBindLogger.i(TAG, "onDragStateChanged, $percent state:$state")
                // The dialog dismisses only when dragging has settled (state 0) with the panel
                // fully swiped away, and it is flagged as dismissed by swipe first.
                if (state == 0 && percent == 1f) {
                    setDismissBySwipe(true)
                    dismiss()
                }
            }

            override fun onEdgeTouched(layout: SwipeBackLayout2?, edgeFlag: Int) {
                PreBindLogger.i(TAG, "onEdgeTouched, $edgeFlag")
            }

            override fun onSwipeProgress(layout: SwipeBackLayout2?, view: View, dragOffset: Float) {
                // Offsets outside 0..1 are ignored. The rest are inverted, so an offset of 0.25
                // sets a panel progress of 0.75.
                if (dragOffset < 0f || dragOffset > 1f) return
                updatePanelProgress(1f - dragOffset)
            }
        })
    }

    private fun setupRecyclerView() {
        closeButton.setOnClickListener {
            dismiss()
        }
        val orientation = if (isSingleTab) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        recyclerView.layoutManager = LinearLayoutManager(activity, orientation, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Horizontal mode gives the first item 20dp on the left, every other item 16dp, and
            // only the last item 20dp on the right. Vertical mode puts edgePadding below each item
            // and bottomPadding below the last one, matching computeHeight.
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                if (isSingleTab) {
                    val leftPadding = if (position == 0) {
                        DimensionUtils.dpToPx(BaseApplication.getContext(), 20f)
                    } else {
                        DimensionUtils.dpToPx(BaseApplication.getContext(), 16f)
                    }
                    val rightPadding = if (position == adapter.itemCount - 1) {
                        DimensionUtils.dpToPx(BaseApplication.getContext(), 20)
                    } else {
                        0
                    }
                    outRect.left = leftPadding
                    outRect.right = rightPadding
                } else {
                    outRect.bottom = if (position == adapter.itemCount - 1) {
                        bottomPadding
                    } else {
                        edgePadding
                    }
                }
            }
        }
        )
        // The factory receives the current series ID plus two callbacks, one for collect toggles
        // and one for opening an item, so all bookshelf and navigation work stays in this dialog.
        val factory =
            SeriesSeasonItemHolderFactory(
                pageRecorder,
                currentVideoData.seriesId,
                isSingleTab,
                ::changeBookShelfCollect,
                ::jumpRecommendSeriesPage
            )
        adapter.register(Drama::class.java, factory)
    }

    /**
     * The click is reported with only the first series ID, then routed by param.isCollect(): true
     * adds to the shelf and false removes.
     */
    private fun changeBookShelfCollect(param: ICollectRelatedDramaListener, item: Drama): Disposable {
        SeriesSeasonReporter.reportCollectClick(pageRecorder, param.getSeriesIds().firstOrNull(), param.isCollect(), item)
        return if (param.isCollect()) addToBookshelf(param) else removeFromBookshelf(param)
    }

    /**
     * A tracker is built from the param's source and shared by every book info. Results arrive on
     * the main thread, where they can touch views and the adapter.
     */
    private fun addToBookshelf(param: ICollectRelatedDramaListener): Disposable {
        val seriesIds = param.getSeriesIds()
        val dramaTracker = DramaTrackerFactory.create(param.getSource())
        val bookInfos = seriesIds.map { BookshelfBookInfo(it, dramaTracker) }
        return IBookShelfRepository.getInstance().addSeriesToBookshelf(
            IAcctManager.getInstance().getUserId(),
            bookInfos
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action {
                    val controller = (seriesController?.getTabController() as? SeriesSingleTabController)
                        ?.getCollectGuideHelper()
                    // The guide is shown only when the tab controller is a
                    // SeriesSingleTabController with a helper. The success toast appears only when
                    // no guide was shown, either because there is no helper or because
                    // showCollectGuide returned false. When the guide finishes, the dialog is
                    // dismissed.
                    val hasCallBack = controller?.let {
                        val parentView = swipeLayout.parent as ViewGroup
                        it.showCollectGuide(container = parentView) {
                            dismiss()
                        }
                    } ?: false
                    if (!hasCallBack) {
                        ToastUtils.show(ResourceUtils.getString(activity, e.books.reading.apps.R.string.eh9))
                    }
                    BroadcastUtils.sendLocalBroadcast(Intent("action_progress_change"))
                    // Only the first series ID is updated locally. Any other IDs rely on the
                    // bookshelf listener.
                    updateCollectState(seriesIds.firstOrNull() ?: "", true)
                },
                { throwable ->
                    val msg = if (throwable is ApiException) {
                        // The server's own message is shown only for the over-size code or code
                        // -100. Every other failure, including errors that are not ApiException,
                        // shows the generic string.
                        if (throwable.getErrorCode() == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.value ||
                            throwable.getErrorCode() == -100
                        ) {
                            throwable.getErrorMessage()
                        } else {
                            activity.getString(e.books.reading.apps.R.string.ddg)
                        }
                    } else {
                        activity.getString(e.books.reading.apps.R.string.ddg)
                    }
                    ToastUtils.show(msg)
                }
            )
    }

    /**
     * Removal failures are ignored with no message, and the row keeps its current state.
     */
    private fun removeFromBookshelf(param: ICollectRelatedDramaListener): Disposable {
        val seriesIds = param.getSeriesIds()
        val bookInfos = seriesIds.map {
            BookshelfBookInfo(it, DramaTrackerFactory.create(param.getSource()))
        }
        return IBookShelfRepository.getInstance().deleteSeriesFromBookshelf(
            IAcctManager.getInstance().getUserId(),
            bookInfos
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action {
                    BroadcastUtils.sendLocalBroadcast(Intent("action_progress_change"))
                    updateCollectState(seriesIds.firstOrNull() ?: "", false)
                },
                {}
            )
    }

    /**
     * This opens the series detail page for the item, passing the tapped view, the recorder and
     * the item's recommend info.
     */
    private fun jumpRecommendSeriesPage(item: Drama, v: View?, pageRecorder: PageRecorder) {
        val series = getService(ISeries::class) as ISeries
        series.openSeriesDetail(
            activity,
            item.getSeriesId(),
            ActorPageInfo(
                BookSubPageType.CATALOG_DIALOG_RECOMMEND,
                pageRecorder,
                v,
                recommendInfo = item.getRecommendInfo()
            )
        )
    }

    /**
     * An empty list goes straight to the empty state and never leaves loading through setItems.
     * Each run resets every item's shown flag and cancels any earlier load first.
     */
    private fun loadCollectStates() {
        val items = initialItems
        if (items.isNullOrEmpty()) {
            stateLayout.showEmpty()
            return
        }
        items.forEach { it.setShown(false) }
        collectDisposable?.dispose()
        collectDisposable = IBookShelfRepository.getInstance().getBookshelfLocalData(IAcctManager.getInstance().getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { localBooks ->
                    val ids = localBooks.mapTo(hashSetOf()) { it.getBookId() }
                    items.forEach { item ->
                        item.setCollected(ids.contains(item.getSeriesId()))
                    }
                    setItems(items)
                },
                { throwable ->
                    PreBindLogger.e(TAG, "load error:$throwable")
                    // On a load error the items are still shown, keeping whatever collected flags
                    // they already had.
                    setItems(items)
                }
            )
    }

    /**
     * dataList and the adapter receive the same list instance, so later in-place flag changes line
     * up with the adapter's row indices.
     */
    private fun setItems(list: List<Drama>?) {
        dataList = list
        adapter.dispatchDataUpdate(list)
        stateLayout.showContent()
    }

    private fun disposeSubscription() {
        collectDisposable?.dispose()
        collectDisposable = null
    }

    /**
     * An empty ID is ignored, and only rows with a matching ID and a differing state are changed
     * and notified.
     */
    private fun updateCollectState(seriesId: String, isCollected: Boolean) {
        if (seriesId.isEmpty()) return
        val list = dataList ?: return
        list.forEachIndexed { index, drama ->
            if (drama.getSeriesId() != seriesId) return@forEachIndexed
            if (drama.isCollected() == isCollected) return@forEachIndexed
            drama.setCollected(isCollected)
            adapter.notifyItemChanged(index, "update_collect_state")
        }
    }

    /**
     * The title reads "label (count)", and the color span starts at the label's length, so it
     * covers the space and the bracketed count. A 7-character label with count 3 gives an
     * 11-character title with the span over indices 7 to 11.
     */
    private fun updateTitle(count: Int) {
        val textValue = activity.getString(e.books.reading.apps.R.string.ehb)
        val amount = "$textValue ($count)"
        val colorValue = ContextCompat.getColor(titleView.context, e.books.reading.apps.R.color.ci)
        val spannable = SpannableString(amount)
        spannable.setSpan(
            ForegroundColorSpan(colorValue),
            textValue.length,
            amount.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleView.text = spannable
    }
}
