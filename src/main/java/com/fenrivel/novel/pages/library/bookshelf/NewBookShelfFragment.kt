/*
 * Shows the library tab: a horizontal recent-reading history strip above a three-column bookshelf
 * grid, plus an edit mode where shelf items are checked and then handled by either the delete
 * action or batch download, depending on mode. Data comes from three BookShelfViewModel LiveData
 * streams observed in initData, and from BookshelfManager pushes registered in onAttach. Shelf
 * lists are sorted newest first in place before they reach the adapter. Edit state lives in
 * isInEditMode and mode, and switchEditMode alone flips isInEditMode, driving the delete bar,
 * title swap, animations and adapter. The helper listener classes in this package call back into
 * these public members.
 */
package com.fenrivel.novel.pages.library.bookshelf

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookHistoryClient
import com.fenrivel.novel.pages.library.bookshelf.adapter.BookShelfGridAdapter
import com.fenrivel.novel.pages.library.bookshelf.decoration.GridSpacingItemDecoration
import com.fenrivel.novel.pages.library.bookshelf.holder.BaseHistoryHolder

import lib.common.network.utils.NetworkUtils
import lib.novel.base.anim.CubicBezierInterpolator
import lib.novel.base.broadcast.BroadcastUtils
import shared.app.base.data.resource.Resource
import lib.novel.base.event.EventParams
import lib.novel.base.lifecycle.AppLifecycleMonitor
import lib.novel.base.ui.dialog.CommonDialog
import lib.novel.base.ui.dialog.LoadingDialog
import lib.novel.base.util.ClickUtils
import lib.novel.base.log.Logger
import app.core.base.util.ScreenUtils
import lib.novel.base.util.StatusBarUtils
import lib.novel.base.util.ToastUtils
import lib.novel.base.util.ViewUtils
import lib.novel.app.account.AccountManager
import lib.novel.app.book.BookUtils
import lib.novel.app.data.model.BookModel
import lib.novel.app.download.listener.DownloadListener
import lib.novel.app.pages.common.model.BookType as BookActionType
import lib.novel.app.pages.library.bookshelf.BookshelfDataListener
import lib.novel.app.pages.library.bookshelf.BookshelfReporter
import lib.novel.app.pages.library.bookshelf.holder.HistoryBookHolderFactory
import lib.novel.app.pages.library.bookshelf.holder.HistoryMoreHolderFactory
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager
import lib.novel.app.pages.library.bookshelf.model.BaseHistoryModel
import lib.novel.app.pages.library.bookshelf.model.BookshelfItem
import lib.novel.app.pages.library.bookshelf.model.HistoryBookModel
import lib.novel.app.pages.library.bookshelf.model.HistoryMoreModel
import lib.novel.app.pages.library.bookshelf.popup.BookshelfMenuPopup
import shared.app.biz.library.data.history.HistoryBookItem
import lib.novel.app.report.EventHelper
import lib.novel.app.router.SmartRouter
import lib.novel.app.service.ServiceManager
import lib.novel.app.settings.BatchDownloadSettings

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentNewBookshelfBinding

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

class NewBookShelfFragment:
    MBaseFragment<FragmentNewBookshelfBinding>(),
    BookshelfDataListener
{
    // Kept so dismissPopup can close the sort menu when the fragment becomes invisible.
    var popupMenu: BookshelfMenuPopup? = null
    var viewModel: BookShelfViewModel? = null
    var historyClient: RecyclerHeaderFooterClient? = null
    var bookshelfAdapter: BaseBookShelfAdapter? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    // Assigned only in switchEditMode; while true, manager pushes are ignored and back presses
    // leave edit mode.
    var isInEditMode = false
    // 0 selects the delete layout (delete icon, title and label, showDownloadResult on click) and
    // 1 the batch-download layout. The sort popup sets it, and a long press resets it to 0.
    var mode = 0
    // Inflated lazily in showDeleteBar and reused across edit sessions; until edit mode is first
    // entered it is null, which makes updateDeleteButton a no-op.
    var deleteBar: View? = null
    // This and maskView are found in the activity's layout, not the fragment binding, on the first
    // entry to edit mode.
    var rootContainer: ViewGroup? = null
    var maskView: View? = null
    var gridLayoutManager: GridLayoutManager? = null
    lateinit var mNormalItemDecoration: RecyclerView.ItemDecoration
    var emptyLayout: CommonLayout? = null
    var loadingDialog: Dialog? = null
    // Set by progressReceiver and cleared after each bookshelf LiveData emission; while set,
    // onVisible requests the bookshelf again.
    var progressChanged = false
    // Limits the local history load to the first onVisible.
    var firstLoad = true
    val interpolator = CubicBezierInterpolator(0.39, 0.0, 0.56, 1.0)

    // Read once when the fragment is created, so onAttach and onDetach always take the same branch
    // and the more icon stays the same.
    val isNewStyle = BatchDownloadSettings.getConfig().isEnabled()


    init {
        setLazyLoad(false)
    }

    // Intents with no action, or with any other action, are ignored; the receiver is registered in
    // onAttach and unregistered in onDetach.
    val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if (TextUtils.isEmpty(intent.action)) {
                return
            }

            when (intent.action) {
                "action_progress_change" -> {
                    progressChanged = true
                }
            }
        }
    }

    val historyListener = object : BaseHistoryHolder.Listener {
        // A history tap opens the reader only for available, on-shelf books, but the click is
        // reported in every case, with the download state read fresh from the download service.
        override fun <M : BaseHistoryModel> onItemClick(position: Int, item: M) {
            if (item is HistoryBookModel) {
                val historyBookItem: HistoryBookItem = item.data

                if (BookUtils.isBookUnavailable(historyBookItem.bookProgress.bookStatus)) {
                    ToastUtils.showToast(R.string.unapproved_book_book_status)
                } else if (historyBookItem.isOffShelf) {
                    ToastUtils.showToast(R.string.book_is_taken_down)
                } else {
                    val params = EventParams()
                    params.put("tab_name", "library")
                    params.put("module_name", "read_history")
                    SmartRouter.openReader(
                        context,
                        historyBookItem.bookProgress.bookId, params)
                }

                val isDownLoad = ServiceManager.getService(IBookDownload::class.java).getDownloadStatus(
                    historyBookItem.bookProgress.bookId) == 200
                BookshelfReporter.reportHistoryBookClick(
                    historyBookItem.bookProgress.bookId, position, historyBookItem
                        .groupId.toString(), isDownLoad
                )
            } else if (item is HistoryMoreModel) {
                // The trailing more entry exists only when history has more than four books, and
                // it opens the full history page.
                openReadHistory()
            }

        }


    }
    val downloadListener = object : DownloadListener {
        // Statuses 3, 200 and 0 close the loading dialog; every progress event, whatever its
        // status, updates the adapter for that one book.
        override fun onProgress(status: Int, bookId: String, progress: Int, current: Int, total: Int) {
            if(status == 3 || status == 200 || status == 0){
                dismissLoadingDialog()
            }
            bookshelfAdapter?.updateDownloadStatus(status, arrayOf(bookId))

        }

        override fun onDelete(books: Array<String>) {
            // Deleted downloads are reset to status 0 in the grid.
            bookshelfAdapter?.updateDownloadStatus(0, books)

        }

        override fun getWatchBookIds(): Array<String>? {
            return null
        }


        override fun onError(status: Int, bookId: String, e: Throwable?) {
            // Only status 0 errors are handled; other error statuses leave the dialog and the grid
            // as they are.
            if(status == 0){
                dismissLoadingDialog()
                bookshelfAdapter?.updateDownloadStatus(0, arrayOf(bookId))
                ToastUtils.showToast(R.string.no_network_connected)
                BookshelfReporter.reportToastShow(bookId, "common_download_fail_toast")
            }
        }

    }

    override fun initViewModel(){
        viewModel = getViewModel(
            BookShelfViewModel::class.java
        )
    }
    override fun initData(){
        EventHelper.reportEnterTab("library", "default")
        // All three observers use this fragment as lifecycle owner and reach views only through
        // null-safe binding and adapter references.
        viewModel?.also { model ->
            with(model) {
                bookshelfLiveData.observe(
                    this@NewBookShelfFragment,
                    Observer<Resource<List<BookshelfItem>>> { resource ->
                        if (resource.isSuccess) {
                            // Sorted in place before the adapter sees it, so the grid shows newest
                            // first; isInEditMode is passed so checks keep showing while editing.
                            sortBookshelves(resource.data)
                            bookshelfAdapter?.setData(
                                resource.data,
                                isInEditMode
                            )
                            val list = resource.data
                            // The more icon is hidden when the shelf list is null or empty.
                            val visibility = if (list == null || list.isEmpty())
                                View.GONE
                            else
                                View.VISIBLE
                            setMoreIconVisibility(
                                visibility
                            )
                        }
                        // Cleared on failures too, so a failed load still uses up the
                        // progress-change flag.
                        progressChanged = false
                    })

                // Answers addBooksToBookshelf: its loading dialog is closed here whatever the
                // result, and only a data value of true toggles edit mode.
                updateStatusLiveData.observe(this@NewBookShelfFragment,
                    Observer<Resource<Boolean>> { resource ->
                        loadingDialog?.let { ViewUtils.safeDismiss(it) }
                        if (resource.isSuccess) {
                            ToastUtils.showToast(getString(R.string.add_book_success))
                        } else {
                            ToastUtils.showToast(getString(R.string.add_book_success_failed))
                        }
                        if (resource.data == true) {
                            toggleEditMode()
                        }
                    })

                historyLiveData.observe(
                    this@NewBookShelfFragment,
                    Observer<Resource<List<HistoryBookItem>>> { resource ->
                        if (resource.isSuccess) {
                            val list = resource.data
                            list?.let {
                                // showContent runs even for an empty list, so the loading state
                                // clears before tvNoContent is shown.
                                emptyLayout?.showContent()

                                if (it.isEmpty()) {
                                    showNoContent()
                                    // Returning here skips onHistoryLoaded and the success log
                                    // when the history is empty.
                                    return@Observer
                                } else {
                                    showHistoryList()
                                    val items = ArrayList<Any>()
                                    // Only the first four books become entries, and a more entry
                                    // follows when there are more than four. Example: 6 books give
                                    // 4 book entries plus 1 more entry; exactly 4 books give 4
                                    // entries.
                                    for ((index, item) in list.withIndex()) {
                                        if (index < 4) {
                                            items.add(HistoryBookModel(item))
                                        }
                                    }

                                    if (list.size > 4) {
                                        items.add(HistoryMoreModel())
                                    }

                                    historyClient?.setDataList(items)
                                }
                            }

                            // Also reached when the data is null, because only the list handling
                            // above is skipped.
                            if (AccountManager.getInstance().isLogin()) {
                                AccountManager.getInstance().onHistoryLoaded()
                            }

                            Logger.i(
                                "NewBookShelfFragment",
                                "observe book history data success: ${resource.data}"
                            )

                        } else {
                            if (AccountManager.getInstance().isLogin()) {
                                // A failure while logged out leaves the empty layout as it is.
                                emptyLayout?.showError()
                            }

                            Logger.e("NewBookShelfFragment", "observe book history data failed: ${resource.message}")
                        }
                    })
            }

        }
    }

    override fun onBookshelfDataUpdate(latestBookshelves: MutableList<BookshelfItem>) {
        Logger.i("NewBookShelfFragment", "onBookshelfDataUpdate-isInEditMode=$isInEditMode")
        // While editing, manager pushes are dropped, so they cannot replace the list the user is
        // checking.
        if(!isInEditMode){
            sortBookshelves(latestBookshelves)
            bookshelfAdapter?.setData(latestBookshelves, isInEditMode)
        }
    }

    override fun initView() {
        // The history container is sized before initEmptyLayout adds the empty layout into it; the
        // grid is set up last.
        adjustTitleBar()
        adjustEmptyLayout()
        initEmptyLayout()
        initHistoryList()
        initBookshelfGrid()
    }

    fun adjustTitleBar() {
        binding()?.titleBar?.let { titleBar ->
            val params = titleBar.layoutParams
                    as? ConstraintLayout.LayoutParams
            if (params != null) {
                // Pushes the title bar down below the status bar.
                params.topMargin = StatusBarUtils.getStatusBarHeight(context)
            }
            titleBar.layoutParams = params
        }
    }

    fun adjustEmptyLayout() {
        binding()?.let { vb ->
            val params = vb.layoutContainer.layoutParams
                    as ConstraintLayout.LayoutParams

            // Both sizes scale with screen width: on a 1080px screen the height is 244px and the
            // start margin is 31px, because toInt truncates 244.8 and 31.68.
            params.height = (ViewUtils.getScreenWidth(
                activity) * 0.22666667f).toInt()
            params.setMarginStart((ViewUtils.getScreenWidth(
                activity) * 0.029333333f).toInt())
            vb.layoutContainer.layoutParams = params
        }
    }

    fun initEmptyLayout() {
        binding()?.let { vb ->
            emptyLayout = CommonLayout.createInstance(
                vb.layoutHistoryContent,
                object : CommonLayout.OnErrorClickListener {
                    override fun onClick() {
                        // Retrying from the error state asks for a server merge and shows loading;
                        // the history observer then switches to content or error.
                        viewModel?.mergeHistoryFromServer()
                        emptyLayout?.showLoading()
                    }
                })

            // Adapts the shared empty layout: two default views are hidden, the tips text is shown
            // and the background is cleared.
            emptyLayout?.findViewById<View>(R.id.tv_only_now)?.visibility = View.GONE
            emptyLayout?.findViewById<View>(R.id.iv_empty)?.visibility = View.GONE
            emptyLayout?.findViewById<View>(R.id.tv_empty_tips)?.visibility = View.VISIBLE
            emptyLayout?.setBgColorId(R.color.transparent)
            vb.layoutContainer.addView(emptyLayout)
            // Starts in the loading state until the history observer switches it.
            emptyLayout?.showLoading()
        }
    }

    fun initHistoryList() {
        historyClient = BookHistoryClient()
        registerHistoryHolders()

        binding()?.let { vb ->
            vb.rvBookHistory.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false)
            // The history list scrolls horizontally, with a spacer drawable between items.
            vb.rvBookHistory.adapter = historyClient
            vb.rvBookHistory.addItemDecoration(createDividerDecoration())
        }
    }

    fun createDividerDecoration(): DividerItemDecorationFixed {
        return DividerItemDecorationFixed(
            context, RecyclerView.HORIZONTAL).apply {
            // With no context attached the drawable is null and setDrawable is skipped.
            createProgressDrawable(9F)?.let { setDrawable(it) }
        }
    }

    fun createProgressDrawable(width: Float): Drawable? {
        val screenWidth = ViewUtils.getScreenWidth(activity)
        val drawable = context?.let {
            ContextCompat.getDrawable(it, R.drawable.book_shelf_progress_icon) as GradientDrawable
        }

        // Sizes are given against a width of 375 and scaled by screen width. On 1080px, width 9
        // gives 25px, and the height of 85/375 of the screen gives 244px, the same as the
        // container height from adjustEmptyLayout.
        val widthRatio = width / 375
        drawable?.setSize(
            (widthRatio * screenWidth).toInt(),
            (screenWidth * (85F / 375)).toInt())
        return drawable
    }

    fun initBookshelfGrid() {
        //网格布局
        binding()?.let { vb ->
            gridLayoutManager = GridLayoutManager(activity, 3)
            // Three columns; every spacing value is converted from dp, and the decoration also
            // gets the display width.
            mNormalItemDecoration = GridSpacingItemDecoration(
                3,
                ScreenUtils.getDisplayWidth(context),
                ViewUtils.dp2px(context, 14f),
                ViewUtils.dp2px(context, 27f),
                ViewUtils.dp2px(context, 20f),
                ViewUtils.dp2px(context, 6f),
                ViewUtils.dp2px(context, 36f),
                ViewUtils.dp2px(context, 32f))

            val itemHeight = ViewUtils.dp2px(context, 88f)
            bookshelfAdapter = BookShelfGridAdapter(emptyList(), itemHeight)
            // The adapter starts empty and outside edit mode; data arrives through the bookshelf
            // observer or manager pushes.
            bookshelfAdapter?.setData(emptyList(), false)

            vb.rvBookshelf.adapter = bookshelfAdapter
            applyLayoutManager(false)
        }
    }

    fun registerHistoryHolders() {
        historyClient?.let { client ->
            val items = (client as? BookHistoryClient)?.exposedBookIds

            // Exposed ids are passed only when the client is a BookHistoryClient; any other client
            // gives the factory null.
            client.register(HistoryBookModel::class.java, HistoryBookHolderFactory(
                items, historyListener))
            client.register(HistoryMoreModel::class.java, HistoryMoreHolderFactory(historyListener))
        }
    }

    fun setMoreIconVisibility(visibility: Int) {
        binding()?.let { vb ->
            val iconRes = if (isNewStyle)
                R.drawable.icon_search
            else
                R.drawable.book_shelf_config_icon

            // The icon follows isNewStyle, the same setting EditButtonClickListener uses to choose
            // the sort popup.
            vb.ivMore.setImageResource(iconRes)
            vb.ivMore.setVisibility(visibility)
        }
    }

    override fun getLayoutId(): Int{
        return R.layout.fragment_new_bookshelf
    }
    override fun bindListener(){
        binding()?.let { vb ->
            vb.tvHistoryMore.setOnClickListener { view ->
                ClickAgent.onClick(view)
                openReadHistory()
            }
            vb.ivMore.setOnClickListener(
                EditButtonClickListener(vb, this)
            )
            // Throttled, so only the first tap within 500ms toggles edit mode; taps at 0ms and
            // 200ms toggle it once.
            ClickUtils.clicks(vb.tvCancelEdit).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(Consumer<Any> {
                toggleEditMode()
            })
            // Item taps and long presses go through BookShelfItemClickListener, which reads
            // isInEditMode and mode on this fragment.
            vb.rvBookshelf.addOnItemTouchListener(
                BookShelfItemClickListener(vb, vb.rvBookshelf, this)
            )
            // Waits for pre-draw so the history height is measured; the listener removes itself
            // after one run.
            vb.layoutHistory.viewTreeObserver.addOnPreDrawListener(
                HistoryPreDrawListener(vb, this)
            )
        }
    }

    fun openReadHistory() {
        val params = EventParams()
        params.put("tab_name", "library")
        SmartRouter.openReadHistory(context, params)
        BookshelfReporter.reportClickEntrance("read_history")
    }

    fun showSortMenu(parentView: View, anchorView: View) {
        // Skipped when there is no activity or the page is no longer alive.
        if (activity == null || !isPageAlive()) {
            return
        }
        popupMenu = BookshelfMenuPopup(activity)
        popupMenu?.show(parentView, anchorView)

        popupMenu?.setOnItemClickListener(object : BookshelfMenuPopup.OnItemClickListener {
            override fun onItemClick(index: Int) {
                // Index 0 picks batch-download mode and 1 delete mode; any other index leaves mode
                // unchanged before edit mode is toggled.
                when (index) {
                    0 -> mode = 1
                    1 -> mode = 0
                }
                onConfigClick()
            }
        })
    }



    fun onConfigClick() {
        // This toggles rather than enters, so calling it while editing leaves edit mode; the
        // reported value uses mode after the toggle.
        toggleEditMode()
        BookshelfReporter.reportClickEntrance("config")
        val clickVal = if (mode == 1)
            "click_download_button"
        else
            "click_config"
        BookshelfReporter.reportEditClick(clickVal)
    }

    fun showHistoryList() {
        binding()?.let { vb ->
            vb.rvBookHistory.visibility = View.VISIBLE
            vb.tvNoContent.visibility = View.GONE
        }
    }

    // INVISIBLE, unlike GONE, keeps the history list's layout space while the no-content text
    // shows.
    fun showNoContent() {
        binding()?.let { vb ->
            vb.rvBookHistory.visibility = View.INVISIBLE
            vb.tvNoContent.visibility = View.VISIBLE
        }
    }

    fun applyLayoutManager(isHorizontal: Boolean) {
        binding()?.let { vb ->
            layoutManager = gridLayoutManager
            vb.rvBookshelf.layoutManager = layoutManager
            // Removing before adding keeps repeated calls from stacking the same decoration.
            vb.rvBookshelf.removeItemDecoration(mNormalItemDecoration)
            vb.rvBookshelf.addItemDecoration(mNormalItemDecoration)
        }
    }

    override fun onBackPressed(): Boolean {
        // In edit mode, back only leaves edit mode and consumes the event.
        if (isInEditMode) {
            toggleEditMode()
            return true
        }
        return super.onBackPressed()
    }

    // On entering edit mode, the normal title fades out over 300ms, and the delete bar slides up
    // from 70dp below. The edit title starts 80ms later, fading in while sliding down from 70dp
    // above.
    fun animateEnterEdit() {
        binding()?.let { vb ->
            val alphaFade = AlphaAnimation(1f, 0f).apply {
                duration = 300
            }
            val maskFadeIn = AlphaAnimation(1f, 0f)
            val slideDelete = TranslateAnimation(
                0f,
                0f,
                ViewUtils.dp2px(context, 70f).toFloat(),
                0f
            ).apply {
                duration = 300
                interpolator = this@NewBookShelfFragment.interpolator
            }
            val fadeIn = AlphaAnimation(0f, 1f).apply {
                duration = 300
                startOffset = 80
            }

            val go_up = TranslateAnimation(
                0f,
                0f,
                -ViewUtils.dp2px(context, 70f).toFloat(),
                0f
            ).apply {
                duration = 300
            }
            val animationSet = AnimationSet(true).apply {
                addAnimation(fadeIn)
                addAnimation(go_up)
                setInterpolator(this@NewBookShelfFragment.interpolator)
                setDuration(300)
            }

            deleteBar?.startAnimation(slideDelete)
            binding()?.layoutEditTitle?.startAnimation(animationSet)
            vb.layoutNormalTitle.startAnimation(alphaFade)
            maskView?.startAnimation(maskFadeIn)

            slideDelete.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    Logger.e("NewBookShelfFragment",
                        "this@NewBookShelfFragment.isVisible: ${this@NewBookShelfFragment.isVisible}"
                    )
                    // If the fragment was hidden while the bar slid in, edit mode is undone when
                    // the slide ends.
                    if (!isVisible) {
                        exitEditModeIfNeeded()
                    }
                }


                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    fun exitEditModeIfNeeded() {
        if (isInEditMode) {
            toggleEditMode()
        }
    }

    // On leaving edit mode, the edit title fades while rising 30dp over 250ms, and the delete bar
    // slides 70dp down over 300ms. The normal title and mask fade in over 300ms after a 150ms
    // delay.
    fun animateExitEdit() {
        binding()?.let { vb ->
            val alphaIn = AlphaAnimation(0f, 1f).apply {
                duration = 300
                startOffset = 150
            }
            val fadeOut = AlphaAnimation(1f, 0f)
            val slideUp = TranslateAnimation(
                0f,
                0f,
                0f,
                -ViewUtils.dp2px(context, 30f).toFloat()
            )

            val titleAnim = AnimationSet(true).apply {
                addAnimation(fadeOut)
                addAnimation(slideUp)
                interpolator = this@NewBookShelfFragment.interpolator
                duration = 250
            }

            val deleteSlide = TranslateAnimation(
                0f,
                0f,
                0f,
                ViewUtils.dp2px(context, 70f).toFloat()
            ).apply {
                duration = 300
                interpolator = this@NewBookShelfFragment.interpolator
            }

            deleteBar?.startAnimation(deleteSlide)
            binding()?.layoutEditTitle?.startAnimation(titleAnim)
            vb.layoutNormalTitle.startAnimation(alphaIn)
            maskView?.startAnimation(alphaIn)
        }
    }

    fun deleteSelectedBooks(deleteWrapper: DeleteWrapper) {
        // Without network a toast is shown and nothing is sent; edit mode is left to the caller.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(R.string.network_unavailable)
            return
        }
        val bookIds = ArrayList<String>()
        val size = deleteWrapper.bookList.size
        // statuses and bookList share indices because buildDeleteWrapper fills them together, and
        // books with status 200 are skipped. Example: statuses [200, 0, 3] send only the second
        // and third ids.
        for (i in 0 until size) {
            if (deleteWrapper.statuses[i] != 200) {
                val bookId: String = deleteWrapper.bookList[i].bookId
                bookIds.add(bookId)
            }
        }
        ServiceManager.getService(IBookDownload::class.java).downloadBooks(bookIds)
    }

    // Counts every checked entry in the adapter's list.
    fun countSelected(): Int {
        var selected = 0
        bookshelfAdapter?.let { adapter ->
            for (item in adapter.dataList) {
                if (item.isChecked) {
                    selected++
                }
            }
        }
        return selected
    }

    fun toggleEditMode() {
        // Passes -1 as position and 0 as id, unlike the long-press path, which passes the pressed
        // position.
        switchEditMode(-1, 0)
    }

    fun switchEditMode(position: Int, bookId: Long) {
        // Everything below follows the new value.
        isInEditMode = !isInEditMode
        if (isInEditMode) {
            showDeleteBar()
            binding()?.let { vb ->
                vb.layoutEditTitle.visibility = View.VISIBLE
                vb.layoutNormalTitle.visibility = View.GONE
            }
            // The mask view is hidden while editing and shown again on exit, alongside the
            // animations.
            maskView?.visibility = View.GONE
            animateEnterEdit()

            val titleRes = if (mode == 0)
                R.string.os_home_new_edit_delete
            else
                R.string.read_bookshelf_os_batch_download
            binding()?.tvEditTitle?.text = getString(titleRes)
        } else {
            hideDeleteBar()
            // Unchecked before setEditMode and updateDeleteButton run, so both see zero selected.
            setAllItemsChecked(false)
            binding()?.let { vb ->
                vb.layoutEditTitle.visibility = View.GONE
                vb.layoutNormalTitle.visibility = View.VISIBLE
            }

            maskView?.visibility = View.VISIBLE
            animateExitEdit()
        }
        // The adapter gets the new state after the views are switched, and updateDeleteButton then
        // refreshes the count and label.
        bookshelfAdapter?.setEditMode(isInEditMode, mode, position, bookId)
        updateDeleteButton()
    }

    fun showDeleteBar() {
        activity?.let { activity ->
            if (rootContainer == null) {
                // Looked up in the activity on first use and then cached.
                rootContainer = activity.findViewById(R.id.rootLayout)
            }
            if (maskView == null) {
                maskView = activity.findViewById(R.id.edit_mask_layer)
            }
            if (deleteBar == null) {
                // Inflated with the root for layout params but not attached; addView below
                // attaches it.
                deleteBar = layoutInflater.inflate(
                    R.layout.bookshelf_delete_bar,
                    rootContainer,
                    false
                )
            }

            val iconRes: Int
            val textRes: Int

            // The icon and label are written again on each entry, because mode can change between
            // edit sessions.
            if (mode == 1) {
                iconRes = R.drawable.book_shelf_download
                textRes = R.string.read_bookshelf_os_batch_download
            } else {
                iconRes = R.drawable.book_shelf_delete
                textRes = R.string.bookshelf_delete
            }

            deleteBar?.findViewById<ImageView>(R.id.iv_delete_icon)
                ?.setImageResource(iconRes)
            deleteBar?.findViewById<TextView>(R.id.tv_delete_btn)
                ?.setText(textRes)

            if (deleteBar != null) {
                // Added on every entry to edit mode; hideDeleteBar removes it on exit.
                rootContainer?.addView(deleteBar)
            }
        }
    }

    fun updateDeleteButton() {
        // Before the first edit session the bar does not exist, so nothing is updated.
        if (deleteBar == null) {
            return
        }

        val selectedCount = countSelected()
        deleteBar?.let {
            val enabled = selectedCount > 0
            // With nothing selected, the icon and label drop to 30% alpha and the label is
            // disabled.
            val alpha = if (enabled) 1f else 0.3f

            val deleteText = it.findViewById<TextView>(R.id.tv_delete_btn)!!
            val deleteIcon = it.findViewById<ImageView>(R.id.iv_delete_icon)!!

            deleteText.alpha = alpha
            deleteIcon.alpha = alpha

            deleteText.isEnabled = enabled
            val textRes = if (mode == 1)
                R.string.read_bookshelf_os_batch_download
            else
                R.string.bookshelf_delete
            // With a selection the count is appended: 3 selected gives the label followed by "
            // (3)".
            val buttonText = if (!enabled) {
                getString(textRes)
            } else {
                String.format(
                    "%s (%s)",
                    getString(textRes), selectedCount
                )
            }

            deleteText.text = buttonText
            // Each call makes a new throttled subscription carrying the enabled state of that
            // moment.
            ClickUtils.clicks(it.findViewById<View>(R.id.bg_delete_btn))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(DownloadResultConsumer(
                    enable = enabled,
                    fragment = this,
                    position =  selectedCount)
                )
        }
    }

    fun buildDeleteWrapper() = DeleteWrapper().apply {
        // Without an adapter or list, an empty wrapper with zero counts is returned.
        val adapter = bookshelfAdapter ?: return@apply
        val items = adapter.dataList
        if (items == null) {
            return@apply
        }
        val books = mutableListOf<BookModel>()
        val statuses = mutableListOf<Int>()
        var countA = 0
        var countB = 0
        var countC = 0

        for (item in items) {
            // Entries without a model, such as the add slot, are skipped and not counted.
            val model = item.item ?: continue
            // countC counts every real book, checked or not.
            countC++
            if (item.isChecked) {
                val book = BookModel(
                    model.bookId,
                    model.bookType
                )
                books.add(book)
                statuses.add(model.downloadStatus)
                val source = model.sourceType
                // Among checked books, source types 0 and 1 go to countA and 2 goes to countB;
                // other values count in neither. Example: checked sources [0, 2, 5] give countA 1
                // and countB 1.
                if (source == 1 || source == 0) {
                    countA++
                } else if (source == 2) {
                    countB++
                }
            }
        }

        this.countA = countA
        this.countB = countB
        this.countC = countC
        this.bookList = books
        this.statuses = statuses
    }

    fun setAllItemsChecked(checked: Boolean) {
        bookshelfAdapter?.let { adapter ->
            for (item in adapter.dataList) {
                // The add slot has no model and is left as it is.
                if (item.item != null) {
                    item.isChecked = checked
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // History is refreshed on every visible event, before the shelf checks.
        refreshHistoryOnVisible()

        bookshelfAdapter?.let { adapter ->
            Logger.i(
                "NewBookShelfFragment",
                "BookShelfFragment onVisible isEmpty:${adapter.isDataEmpty()},progressChanged:$progressChanged")
            // An empty grid, or a progress broadcast since the last load, forces a request;
            // otherwise only an expired cache triggers work.
            if (adapter.isDataEmpty() || progressChanged) {
                refreshBookshelf()
                return
            }
            viewModel?.let { model ->
                if (model.isCacheExpired()) {
                    // Existing rows are redrawn at once, and a new request follows only outside
                    // edit mode, so checks are not replaced.
                    adapter.notifyDataSetChanged()
                    if (!isInEditMode) {
                        reloadBookshelf()
                    }
                }
            }
        }
    }

    fun reloadBookshelf() {
        Logger.i("NewBookShelfFragment", "BookShelfFragment reloadBookshelf")
        viewModel?.requestBookshelf()
    }

    fun refreshBookshelf() {
        Logger.i("NewBookShelfFragment", "BookShelfFragment refreshBookshelf")
        viewModel?.requestBookshelf()
    }

    fun refreshHistoryOnVisible() {
        // The local history load runs only on the first visible event while logged out; the server
        // merge runs every time.
        if (!AccountManager.getInstance().isLogin() && firstLoad) {
            Logger.i("NewBookShelfFragment", "BookShelfFragment refresh book history from local")
            viewModel?.loadBookHistoryFromLocal()
        }
        firstLoad = false

        Logger.i("NewBookShelfFragment", "BookShelfFragment refresh book history from server")
        viewModel?.mergeHistoryFromServer()
    }


    override fun onInvisible() {
        super.onInvisible()
        val appEvent = AppLifecycleMonitor.getInstance()
        // When the app is in the background, the popup and edit mode are kept; otherwise both are
        // closed.
        if(appEvent.isForeground()){
            dismissPopup()
            exitEditModeIfNeeded()
        }

    }

    fun dismissPopup() {
        popupMenu?.let {
            it.dismiss()
        }
        popupMenu = null
    }

    fun showAddBookDialog(bookId: String) {
        val dialog = CommonDialog(context)
        dialog.setTitle(R.string.add_to_bookshelf)
        dialog.setCancelText(R.string.book_db_delete_deselect)
        dialog.setConfirmText(
            R.string.common_ok,
            View.OnClickListener { view ->
                ClickAgent.onClick(view)
                // Confirm adds this one book with type READ through addBooksToBookshelf, whose
                // loading dialog stays until updateStatusLiveData answers.
                addBooksToBookshelf(listOf(BookModel(
                    bookId,
                    BookActionType.READ
                )))
            }
        )
        dialog.show()
    }

    fun showDownloadResult(result: DeleteWrapper) {
        BookshelfReporter.reportDeleteClick(
            result.countA,
            result.countB,
            result.countC)

        // The title depends on whether any checked book has status 200; both confirm buttons then
        // do the same add and report.
        if (hasDeleteItems(result)) {
            val dialog = CommonDialog(context)
            dialog.setTitle(R.string.deleted_books_added_tips)
            dialog.setConfirmText(
                R.string.confirm_delete,
                View.OnClickListener { view ->
                    ClickAgent.onClick(view)
                    addBooksToBookshelf(result.bookList)
                    BookshelfReporter.reportDeleteConfirm(
                        result.countA,
                        result.countB,
                        result.countC
                    )
                }
            )
            dialog.setCancelText(R.string.book_db_delete_deselect)
            dialog.show()
        } else {
            val dialog = CommonDialog(context)
            dialog.setTitle(R.string.not_delete_add)
            dialog.setConfirmText(
                R.string.common_ok,
                View.OnClickListener { view ->
                    ClickAgent.onClick(view)
                    addBooksToBookshelf(result.bookList)
                    BookshelfReporter.reportDeleteConfirm(
                        result.countA,
                        result.countB,
                        result.countC
                    )
                }
            )
            dialog.setCancelText(R.string.book_db_delete_deselect)
            dialog.show()
        }
    }

    fun showDeleteDialog(result: DeleteWrapper) {
        val dialog = CommonDialog(context)
        dialog.setTitle(R.string.batch_download_dialog_tip)
        dialog.setConfirmText(
            R.string.batch_download,
            View.OnClickListener { view ->
                ClickAgent.onClick(view)
                deleteSelectedBooks(result)
                exitEditModeIfNeeded()
                // After this, DownloadResultConsumer downloads directly and no longer shows this
                // dialog.
                ServiceManager.getService(IBookDownload::class.java).markBatchDownloadConfirmed()
            }
        )
        dialog.setCancelText(R.string.book_db_delete_deselect)
        dialog.show()
    }

    fun addBooksToBookshelf(books: List<BookModel>?) {
        showLoading(getString(R.string.adding_to_bookshelf))
        // isInEditMode is sent to the view model with the books.
        viewModel?.saveBookModels(books, isInEditMode)
    }

    fun showLoading(message: String?) {
        val dialog = LoadingDialog(activity)
        // A null or empty message leaves the dialog's message unset.
        if (message != null && message.isNotEmpty()) {
            dialog.setMessage(message)
        }
        dialog.show()
        // Kept so dismissLoadingDialog and the status observer can close it.
        loadingDialog = dialog
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            ViewUtils.safeDismiss(it)
            loadingDialog = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each registration here is undone in onDetach.
        BookshelfManager.getInstance().addListener(this)
        BroadcastUtils.register(progressReceiver, "action_progress_change")
        if(isNewStyle)
            ServiceManager.getService(IBookDownload::class.java).addDownloadListener(downloadListener)
    }

    override fun onDetach() {
        super.onDetach()
        BookshelfManager.getInstance().removeListener(this)
        BroadcastUtils.unregister(progressReceiver)
        if(isNewStyle)
            ServiceManager.getService(IBookDownload::class.java).removeDownloadListener(downloadListener)
    }

    fun sortBookshelves(bookshelves: List<BookshelfItem>?) {
        if (bookshelves == null) {
            return
        }
        // Sorts in place; the cast does not copy, so the list passed in must be mutable at
        // runtime.
        Collections.sort(bookshelves as MutableList<BookshelfItem>,
            BookshelfTimeComparator
        )
    }

    // Returns true when any selected book has status 200; an empty list gives false.
    fun hasDeleteItems(result: DeleteWrapper): Boolean {
        for (status in result.statuses) {
            if (status == 200) {
                return true
            }
        }
        return false
    }

    fun hideDeleteBar() {
        val bar = deleteBar
        val root = rootContainer
        // Nothing is removed when the bar was never created or is not attached to the root.
        if (bar == null ||
            root == null ||
            bar.parent != root) {
            return
        }
        root.removeView(deleteBar)
    }

    // A selection snapshot from buildDeleteWrapper: bookList and statuses match by index, and the
    // three counts go to the reporter.
    inner class DeleteWrapper {
        var countA = 0
        var countB = 0
        var countC = 0
        var bookList: List<BookModel> = ArrayList()
        var statuses: List<Int> = ArrayList()
    }

}
