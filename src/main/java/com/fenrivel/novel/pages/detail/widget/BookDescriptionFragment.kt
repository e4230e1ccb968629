/*
 * Shows one book's detail page: it reads the book id, position and visibility flag from its
 * arguments, asks the injected BookDataService for the book's info, then fills in the name,
 * counts, chapter total, status, author and genre row and description. Loading, success and
 * failure are passed on to BookDetailHost only while isShowing is true, so a page that is not
 * showing updates itself without telling the host. Banner, likes, read and error taps go through
 * ClickHandler, whose index picks a position, a report or a retry. The catalog row opens a reused
 * BookCatalogDialog fed by remote and local chapter data, and statusText and serialCount, set when
 * the book loads, are shared with that dialog.
 */
package com.fenrivel.novel.pages.detail.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.view.isVisible

import com.base.ui.util.DensityUtils
import com.common.core.utils.status.CollectionUtils
import com.fenrivel.baselib.base.MBaseFragment
import lib.novel.base.log.Logger
import com.fenrivel.baselib.net.exception.ApiException
import com.fenrivel.baselib.status.StatusPageHelper
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout
import com.fenrivel.novel.data.remote.CatalogApi
import com.fenrivel.novel.pages.detail.BookDetailHelper
import com.fenrivel.novel.pages.detail.adapter.CatalogAdapter
import com.fenrivel.novel.pages.detail.catalog.BookCatalogDialog
import com.fenrivel.novel.pages.detail.catalog.CatalogAfterNextConsumer
import com.fenrivel.novel.pages.detail.catalog.CatalogErrorConsumer
import com.fenrivel.novel.pages.detail.catalog.CatalogItemClickListener
import com.fenrivel.novel.pages.detail.catalog.CatalogZipFunction
import com.fenrivel.novel.pages.detail.contract.BookDataService
import com.fenrivel.novel.pages.detail.contract.BookDetailHost
import com.fenrivel.novel.pages.detail.contract.ReportService
import com.fenrivel.novel.pages.detail.listener.BookDescPreDrawListener
import com.fenrivel.novel.pages.detail.listener.BookNamePreDrawListener
import com.fenrivel.novel.pages.detail.model.BookInfoModel
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.storage.LocalCatalogOnSubscribe
import com.fenrivel.novel.storage.ReadingRecordStore

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentBookDescriptionBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import unnamed.AuthorTagClickListener

class BookDescriptionFragment : MBaseFragment<FragmentBookDescriptionBinding>() {
    /**
     * Index of this page, taken from the "position" argument and sent back to the host on failure
     * and retry.
     */
    var position = 0
    var bookId = ""
    /**
     * Gates every host callback in this class; it comes from the "is_showing" argument and
     * defaults to false.
     */
    var isShowing = false
    var isBookLoaded = false
    /**
     * True from the start of a request until hideLoading runs.
     */
    var isLoading = false
    var isDescExpanded = false
    @JvmField var stateListener: BookDetailHost? = null
    @JvmField var bookLoader: BookDataService? = null
    @JvmField var reporter: ReportService? = null
    var menuDialog: BookCatalogDialog? = null
    /**
     * Fixed value kept on the fragment; nothing in this class reads it.
     */
    val stateCode = 2016
    val helper = BookDetailHelper()
    /**
     * Only its size is read here: isBookSwitchable needs more than one entry.
     */
    @JvmField var tagList = mutableListOf<String>()
    @JvmField var positionListener: PositionListener? = null
    /**
     * Completed or ongoing label set when the book loads, then passed to each catalog item the
     * dialog builds.
     */
    var statusText = ""
    /**
     * Chapter total, -1 until the book loads; the dialog's dismiss listener may replace it with a
     * newer count.
     */
    var serialCount = -1


    override fun getLayoutId(): Int = R.layout.fragment_book_description

    /**
     * Tags the root view with this page's position so the page can be matched to its view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // Bundle.getInt gives 0 when the key is absent, so the field is used only when there
            // are no arguments at all.
            this.tag = arguments?.getInt("position") ?: position
        }.also {
            Logger.info("", "fragment onCreateView position:" + arguments?.getInt("position"))
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Wires every tap on this page; the ClickHandler index selects the action, so indexes here
     * must match the cases in ClickHandler.onClick.
     */
    override fun bindClickListeners() {
        binding?.run {
            // Banner items use indexes 0, 1 and 2, which ClickHandler maps to positions 0, 2 and
            // 3.
            includeBanner.findViewById<View>(R.id.pre_item)!!.setOnClickListener(ClickHandler(0, this@BookDescriptionFragment))
            includeBanner.findViewById<View>(R.id.next_item)!!.setOnClickListener(ClickHandler(1, this@BookDescriptionFragment))
            includeBanner.findViewById<View>(R.id.next_next_item)!!.setOnClickListener(ClickHandler(2, this@BookDescriptionFragment))
            layoutCatalog.setOnClickListener {
                // 创建Dialog并传入包含ListView的布局
                val activity = activity ?: return@setOnClickListener
                // 如果menuDialog为null，创建一个新的
                if (menuDialog == null) {
                    // The dialog is created once and reused on later taps; its content is rebuilt
                    // on each tap.
                    menuDialog = BookCatalogDialog(activity)
                }

                // 创建adapter和listener
                BookCatalogDialog.CatalogItem(activity, bookId, 1, statusText).apply {
                    dialog = menuDialog
                    listView = LayoutInflater.from(context).inflate(
                        2131427494,
                        dialog?.findViewById<FrameLayout>(R.id.layout_container),
                        false
                    ).findViewById(2131230908)
                    val pageHelper = StatusPageHelper(listView)
                    statusHelper = pageHelper
                    // The status page wraps the list, so its root view, not the list, becomes the
                    // content placed in the dialog.
                    contentView = pageHelper.rootView
                    listView?.setOnItemClickListener(CatalogItemClickListener(this, dialog))
                    val catalogAdapter = CatalogAdapter()
                    adapter = catalogAdapter
                    listView?.adapter = catalogAdapter

                    // 首次打开时合并远端目录与本地记录作为数据源
                    if (pageState == null) {
                        // Loading is set up only while the item has no page state; the state
                        // returned by load is stored so that this block does not run again for
                        // that item.
                        val remoteSource = CatalogApi.getInstance().requestCatalog(bookId).toObservable()
                        val localSource = Observable.create(
                            LocalCatalogOnSubscribe(ReadingRecordStore.getInstance(), bookId)
                        )
                        // zip emits only once both the remote catalog and the local reading record
                        // have emitted, and CatalogZipFunction combines each such pair into one
                        // result.
                        val catalogSource = Observable.zip(remoteSource, localSource, CatalogZipFunction(this))
                        // Work runs on the io scheduler and results arrive on the main thread
                        // before the after-next and error consumers run; load(true) starts the
                        // request.
                        pageState = statusHelper?.let { statusPageHelper ->
                            statusPageHelper.dataSource = catalogSource.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doAfterNext(CatalogAfterNextConsumer(this))
                                .doOnError(CatalogErrorConsumer.INSTANCE)
                            statusPageHelper.load(true)
                            statusPageHelper.state
                        }
                    }

                    // 设置埋点上报
                    this@BookDescriptionFragment.reporter?.let { reportService: ReportService ->
                        val switchable = isBookSwitchable(this@BookDescriptionFragment)
                        // The catalog item gets the same reporter and the switchable flag computed
                        // at the moment of opening.
                        reporter = reportService
                        isSwitchable = switchable
                    }
                }.also { observer ->
                    // 将内容绑定到dialog
                    menuDialog?.let { dialog ->
                        // 获取标题控件
                        observer.titleView = dialog.findViewById(R.id.dialog_title)

                        // 开启侧滑返回
                        val container =
                            dialog.findViewById<SwipeBackLayout>(R.id.swipeBackLayout)!!
                        // Swipe-back on the dialog's SwipeBackLayout is turned on again at every
                        // opening.
                        container.setSwipeBackEnabled(true)


                        // Old content is removed before the new content is added, so the container
                        // holds only the catalog built by this tap.
                        dialog.findViewById<FrameLayout>(R.id.layout_container)!!.removeAllViews()
                        dialog.findViewById<FrameLayout>(R.id.layout_container)!!.addView(
                            observer.contentView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )


                        // 显示dialog
                        dialog.show()
                    }
                }


                // dialog关闭后同步最新的章节数
                menuDialog?.setOnDismissListener { _ ->
                    val currentSelected = menuDialog?.serialCount ?: -1
                    // A count of -1 means the dialog has nothing new. Example: page shows 30
                    // chapters, dialog reports 32, so serialCount becomes 32 and the label is
                    // redrawn; a report of 30 changes nothing.
                    if (currentSelected != -1 && serialCount != currentSelected) {
                        serialCount = currentSelected
                        showSerialCount(currentSelected)
                    }
                }
                // Each catalog tap is reported as "menu", after the dialog is shown.
                reporter?.reportClick(bookId, isBookSwitchable(this@BookDescriptionFragment), "menu")
            }

            // Show more, likes, read and the error layout use indexes 3, 4 and 5 in ClickHandler.
            btnShowMore.setOnClickListener(ShowMoreClickListener(this, this@BookDescriptionFragment))
            layoutLikes.setOnClickListener(ClickHandler(3, this@BookDescriptionFragment))
            layoutRead.setOnClickListener(ClickHandler(4, this@BookDescriptionFragment))
            errorLayout.setOnClickListener(ClickHandler(5, this@BookDescriptionFragment))
        }

    }

    /**
     * Arguments must be read before loadBookDetail, because the request uses bookId and host
     * callbacks depend on isShowing.
     */
    override fun initBookData() {
        Logger.info("BookDescriptionFragment", "onCreated ${arguments}")
        arguments?.let { args ->
            bookId = args.getString("bookId", "")
            position = args.getInt("position")
            isShowing = args.getBoolean("is_showing", false)
        }
        loadBookDetail()
    }
    override fun onDataReady() {

    }
    /** The detail page's name for loading this book. */
    fun loadBookData() = loadBookDetail()

    /**
     * Resets state and shows the spinner, then hands a callback to bookLoader; if no loader is
     * set, nothing is requested and the spinner stays visible.
     */
    fun loadBookDetail() {
        isBookLoaded = false
        binding?.errorLayout?.isVisible = false
        isLoading = true
        showLoading()
        bookLoader?.loadBookInfo(
            bookId,
            object : BookDataService.Callback {
                override fun onSuccess(bookInfo: BookInfoModel) {
                    isBookLoaded = true
                    // The chapter total is converted to Int and stored before the views are
                    // filled, so showSerialCount and the catalog dismiss check see it.
                    serialCount = bookInfo.apiBookInfo.serialCount.toInt()
                    val bookData: ApiBookInfo = bookInfo.apiBookInfo
                    binding?.run {

                        // hideLoading runs first, so the info layout is visible before its text is
                        // set.
                        hideLoading()
                        setBookInfo(bookData)
                        tvBookName.viewTreeObserver.addOnPreDrawListener(
                            BookNamePreDrawListener(this)
                        );
                        // A null history count shows as "0"; any other value goes through
                        // helper.formatCount.
                        if (bookData.shelfCntHistory == null) {
                            tvLikeNum.text = "0"
                        } else {
                            tvLikeNum.text = helper.formatCount(bookData.shelfCntHistory)
                        }
                        if (bookData.readerUvHistory == null) {
                            tvReadNum.text = "0"
                        } else {
                            tvReadNum.text = helper.formatCount(bookData.readerUvHistory)
                        }

                        showSerialCount(serialCount)
                        // The stored label feeds both this view and later catalog dialogs.
                        statusText = if (CollectionUtils.isCompleted(bookData.creationStatus)) {
                            getString(R.string.common_book_status_completed)
                        } else {
                            getString(R.string.common_book_status_ongoing)
                        }
                        tvUpdateStatus.text = statusText

                        // Old tags are cleared first, so a reload does not leave two author rows.
                        layoutAuthorTag.removeAllViews()
                        // Genre names from the category info are concatenated into one string and
                        // trimmed; an empty list leaves type empty.
                        val genreType = helper.convertTag(bookData.categoryInfo)
                        var type = ""
                        if (genreType.isNotEmpty()) {
                            if (genreType.isNotEmpty()) {
                                genreType.forEach {
                                    type += it + ""
                                }
                                type = type.trim()
                            }
                        }
                        val author = bookData.author

                        // Needed width is 120dp plus the author name's width and the genre text's
                        // width at size 14. If the screen is narrower than that sum, the first
                        // layout is used with tag indexes 0 and 1; otherwise the second layout is
                        // used with indexes 2 and 3.
                        val authorWidth = DensityUtils.dp2px(this@BookDescriptionFragment.context, 120) + DensityUtils.getTextWidth(this@BookDescriptionFragment.context, author, 14).toFloat()
                        val categoryWidth = authorWidth + DensityUtils.getTextWidth(this@BookDescriptionFragment.context, type, 14).toFloat()


                        // Example: screen 1080px, 120dp at 3x density is 360px, author 300px,
                        // genre 500px, total 1160px, so the first layout is chosen.
                        if (DensityUtils.getScreenWidth(activity) < categoryWidth) {
                            val view = View.inflate(this@BookDescriptionFragment.context, 2131427483, null)
                            val tag2Layout = view as LinearLayout
                            val authorNameTv = tag2Layout.findViewById<TextView>(R.id.tv_author_name)!!
                            authorNameTv.text = bookData.author
                            val categoryTv = tag2Layout.findViewById<TextView>(R.id.tv_genre_type)!!
                            categoryTv.text = type
                            tag2Layout.findViewById<LinearLayout>(R.id.ll_author_name)!!.let {
                                it.setOnClickListener(AuthorTagClickListener(0, this@BookDescriptionFragment, bookData))
                            }

                            tag2Layout.findViewById<LinearLayout>(R.id.ll_genre_type)!!.let {
                                it.setOnClickListener(AuthorTagClickListener(1, this@BookDescriptionFragment, bookData))
                            }

                            layoutAuthorTag.addView(view)
                        } else {

                            val view = View.inflate(this@BookDescriptionFragment.context, 2131427482, null)
                            val tag2Layout = view as LinearLayout
                            val authorNameTv = tag2Layout.findViewById<TextView>(R.id.tv_author_name2)!!
                            authorNameTv.text = bookData.author
                            val categoryTv = tag2Layout.findViewById<TextView>(R.id.tv_genre_type2)!!
                            categoryTv.text = type

                            tag2Layout.findViewById<LinearLayout>(R.id.ll_author_name2)!!.let {
                                it.setOnClickListener(AuthorTagClickListener(2, this@BookDescriptionFragment, bookData))
                            }

                            tag2Layout.findViewById<LinearLayout>(R.id.ll_genre_type2)!!.let {
                                it.setOnClickListener(AuthorTagClickListener(3, this@BookDescriptionFragment, bookData))
                            }

                            layoutAuthorTag.addView(view)
                        }

                        // The description listener is registered after the text is set and gets
                        // the fragment, so it can run at the next pre-draw.
                        tvBookDes.viewTreeObserver.addOnPreDrawListener(
                            BookDescPreDrawListener(
                                this,
                                this@BookDescriptionFragment,
                                bookData
                            )
                        );


                    }


                    // The host hears about a finished load only if this page is showing.
                    if (isShowing) {
                        stateListener?.onBookLoaded()
                    }
                }

                // Hides the spinner, then hides the info layout and shows the error layout, which
                // retries through ClickHandler index 5.
                override fun onError(throwable: Throwable) {
                    hideLoading()
                    binding?.run {
                        layoutBookInfo.visibility = View.INVISIBLE
                        errorLayout.isVisible = true
                        // hideLoading has just cleared isLoading, so this branch runs whenever the
                        // page is showing.
                        if (isShowing && !isLoading) {
                            stateListener?.onLoadingHidden()
                            stateListener?.onLoadFailed(position)
                        }

                    }
                    // Only an ApiException with the filtered-detail code tells the host the book
                    // is filtered; any other throwable makes the safe cast null and the check
                    // fails.
                    val err = (throwable as? ApiException)
                    if (err?.errorCode == ApiErrorCode.BOOKAPI_GET_DETAIL_FILTERED_ERROR.value) {
                        stateListener?.onBookFiltered()
                    }
                }

            }
        )
    }


    /**
     * Hides book info while loading; the host is told only when the page is showing.
     */
    private fun showLoading() = binding?.run {

        loading.isVisible = true
        layoutBookInfo.visibility = View.INVISIBLE
        if (isShowing) {
            Logger.info("BookDescriptionFragment", "showLoading position=${position}")

            stateListener?.onLoadingShown()
        }

    }

    /**
     * Also called from the load callbacks; it clears isLoading before touching views, so the flag
     * resets even if the binding is gone.
     */
    fun hideLoading() {
        isLoading = false
        binding?.run {

            loading.isVisible = false
            layoutBookInfo.isVisible = true
            if (isShowing) {
                Logger.info("BookDescriptionFragment", "hideLoading position=${position}")
                stateListener?.onLoadingHidden()
            }

        }
    }


    /**
     * Receives the position chosen from a banner item through notifyPosition.
     */
    fun interface PositionListener {
        fun onItemSelected(position: Int)
    }

    /**
     * The plural word is picked by count, so 1 and 12 may get different words; the text is the
     * number, a space, then that word.
     */
    fun showSerialCount(count: Int) {
        val serialword = resources.getQuantityText(R.plurals.book_description_fragment_0003, count).toString()
        binding?.tvChapterNum?.text = "$count $serialword"
    }


    /**
     * Closes the catalog dialog if it is open when the page pauses.
     */
    override fun onPauseFragment() {
        super.onPauseFragment()
        menuDialog?.let { dialog ->
            if (dialog.isOpened) {
                dialog.close()
            }
        }
    }

    /**
     * Lifts the description's line limit, hides the show-more row, marks the description expanded
     * and reports "more_intro".
     */
    private class ShowMoreClickListener(
        private val binding: FragmentBookDescriptionBinding, private val fragment: BookDescriptionFragment
    ) : View.OnClickListener {
        @Override
        override fun onClick(view: View) {
            fragment.isDescExpanded = true
            binding.tvBookDes.maxLines = Int.MAX_VALUE
            binding.layoutShowMore.isVisible = false
            fragment.reporter?.reportExpand(
                fragment.bookId,
                isBookSwitchable(fragment),
                "more_intro"
            )
        }
    }

    /**
     * One listener type for six taps: index 0 to 2 pick a position, 3 and 4 send reports, 5 asks
     * the host to retry. The target is cast to the fragment in every case.
     */
    private class ClickHandler(
        private val index: Int,
        private val target: Any
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> notifyPosition(target as BookDescriptionFragment, 0)
                // Index 1 selects position 2 and index 2 selects position 3, so position 1 is
                // never sent from here.
                1 -> notifyPosition(target as BookDescriptionFragment, 2)
                2 -> notifyPosition(target as BookDescriptionFragment, 3)
                3 -> {
                    val fragment = target as BookDescriptionFragment
                    fragment.reporter?.reportClick(
                        fragment.bookId,
                        isBookSwitchable(fragment),
                        "likes_cell"
                    )
                }

                4 -> {
                    val fragment = target as BookDescriptionFragment
                    fragment.reporter?.reportClick(
                        fragment.bookId,
                        isBookSwitchable(fragment),
                        "read_cell"
                    )
                }


                5 -> {
                    val fragment = target as BookDescriptionFragment
                    // Retry is left to the host, which gets this page's position.
                    fragment.stateListener?.onRetry(fragment.position)
                }

                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        // 当前书不是加载器中的书且列表中多于一本时视为可切换
        @JvmStatic
        fun isBookSwitchable(fragment: BookDescriptionFragment): Boolean =
            fragment.bookId != fragment.bookLoader?.getCurrentBookId() && fragment.tagList.size > 1

        @JvmStatic
        fun notifyPosition(fragment: BookDescriptionFragment, position: Int) {
            // Nothing happens if no position listener is set.
            fragment.positionListener?.onItemSelected(position)
        }
    }


}
