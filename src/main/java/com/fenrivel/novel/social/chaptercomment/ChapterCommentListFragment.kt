/*
 * Hosts the chapter comment list: it parses the book and chapter ids, wires a paged RecyclerView,
 * a comment box and a sort popup to ChapterCommentViewModel, and reports page events. The listener
 * and observer classes in this package receive the fragment itself and read or write its public
 * fields, such as sortType, commentText, viewModel and the footer views, so those fields are
 * shared state. Loads start through loadComments or the scroll listener, and their results come
 * back through the observers registered in initObserver. Visible time is summed between onResume
 * and onPause and reported once in onDestroy.
 */
package com.fenrivel.novel.social.chaptercomment

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import shared.app.base.event.EventBuilder
import shared.app.base.event.result.LiveResult
import core.app.base.report.EventRecorder
import core.app.base.report.EventTracker
import core.app.base.util.KeyboardHelper
import lib.novel.base.log.Logger
import core.app.novel.account.AccountManager
import shared.app.biz.comment.list.CommentRepository
import core.app.novel.comment.chapter.CommonLayoutRetryListener
import shared.app.biz.comment.dispatch.CommentDataManager
import shared.app.biz.comment.dispatch.CommentLiveDataHub
import core.app.novel.comment.holder.CommentItemDelegate
import core.app.novel.comment.model.BookCommentBase
import core.app.novel.comment.model.CommentItemModel
import shared.app.biz.comment.view.popup.SortPopupWindow
import core.app.novel.reader.config.ReaderConfig
import core.app.novel.router.ReaderNavigator
import core.common.kit.text.ContextUtils
import shared.util.common.helper.misc.CollectionUtils
import lib.novel.base.util.ToastUtils
import core.sdk.ui.util.DensityUtils
import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentChapterCommentListBinding

class ChapterCommentListFragment : MBaseFragment<FragmentChapterCommentListBinding>() {

    /**
     * The observer classes log with this TAG too, so all list logs share one tag.
     */
    companion object {
        val TAG: String = ChapterCommentListFragment::class.java.simpleName
    }

    /**
     * Total milliseconds the page has been resumed, summed over every resume/pause pair; a resume
     * at elapsed 10 000 ms followed by a pause at 13 500 ms adds 3 500.
     */
    var stayTime = 0L
    /**
     * Stamp of the last onResume, taken from elapsedRealtime, which does not jump when the wall
     * clock is changed.
     */
    var resumeTime = 0L
    var pageParams: EventRecorder? = null
    /**
     * Set once a touch on the comment box has opened login, so the rest of that gesture is not
     * intercepted again; cleared on every ACTION_DOWN.
     */
    var isEditTouchHandled: Boolean = false
    /**
     * Set by loginReceiver and consumed in the next onResume, which replays the action recorded in
     * viewModel.sourceId.
     */
    var isLoginPending: Boolean = false

    var chapterId = 0L
    var bookId = 0L

    /**
     * Book-level count model looked up in initArgs by the book id string; its count LiveData is
     * read when the view is built and updated when a fresh count arrives.
     */
    var commentCountModel: CommentLiveDataHub? = null
    var viewModel: ChapterCommentViewModel? = null
    /**
     * Its dataList is handed to the view model in initView, and the observers replace or append to
     * it.
     */
    var commentAdapter: RecyclerHeaderFooterClient? = null
    var commonLayout: CommonLayout? = null

    var sortPopup: SortPopupWindow? = null

    var headerView: View? = null
    var loadingMoreView: View? = null
    var loadDoneView: View? = null
    var keyboardListener: KeyboardHelper? = null

    /**
     * Length in milliseconds of the fade animators CommentTextWatcher starts when the box turns
     * empty or non-empty.
     */
    var animDuration: Long = 100
    /**
     * Box text after the last edit, kept by CommentTextWatcher to detect empty/non-empty
     * transitions.
     */
    var commentText: String = ""

    /**
     * Sort key sent with every load; SortClickListener switches it between smart_hot and
     * smart_time, and the add-comment observer uses it to choose where a new comment goes.
     */
    var sortType = "smart_hot"

    /**
     * Only flags the pending login; the follow-up runs in onResume, once the fragment is visible
     * again.
     */
    val loginReceiver: AbsBroadcastReceiver =
            object : AbsBroadcastReceiver("action_mine_login_account") {
                override fun onReceiveAction(context: Context, intent: Intent, action: String) {
                    if (action == "action_mine_login_account") {
                        isLoginPending = true
                    }
                }
            }

    /**
     * Releases the keyboard helper and unregisters the login receiver, then sends two stay reports
     * built from the summed stayTime.
     */
    override fun onDestroy() {
        keyboardListener?.release()
        loginReceiver.unregister()

        // Page recorder params go in first; book_id, group_id and stay_time are added only when
        // positive, so unset ids of 0 are left out.
        val params = EventBuilder()
        pageParams?.params?.let { params.putAll(it) }
        if (bookId > 0) params.put("book_id", bookId.toString())
        if (chapterId > 0) params.put("group_id", chapterId.toString())
        if (stayTime > 0) params.put("stay_time", stayTime.toString())
        params.put("detail_type", "item")
        params.put("read_status", "chapter_comment")
        EventTracker.report("stay_page", params)

        val commentParams = EventBuilder()
        if (bookId > 0) commentParams.put("book_id", bookId.toString())
        if (chapterId > 0) commentParams.put("group_id", chapterId.toString())
        commentParams.put("type", "chapter_comment")
        commentParams.put("type", "chapter_comment")
        if (stayTime > 0) commentParams.put("stay_time", stayTime.toString())
        commentParams.put("position", "reader_config")
        EventTracker.report("stay_comment_list", commentParams)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Adds this visible stretch to the total; Android always calls onPause before onDestroy,
        // so the last stretch is counted before the report.
        stayTime += SystemClock.elapsedRealtime() - resumeTime
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()

        // After a login, continue the action that sent the user to the login page
        if (isLoginPending) {
            isLoginPending = false
            // Only these three source ids lead to an action; any other value just clears the flag.
            when (viewModel?.sourceId) {
                "click_editText" -> {
                    binding?.etChapterComment?.requestFocus()

                    // The soft keyboard is toggled explicitly after requestFocus; context!!
                    // requires the fragment to be attached.
                    val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                "click_report" -> {
                    viewModel?.reportDialog?.showDialog()
                }
                "click_digg" -> {
                    // Acts on the adapter item at the view model's pageIndex: when isLoading is
                    // true the digg is removed and the count decremented, otherwise it is added
                    // and incremented; the change is sent through CommentRepository and the row
                    // redrawn. Returns early if there is no view model or that item is not a
                    // BookCommentBase.
                    val model = viewModel ?: return
                    val commentModel = commentAdapter?.dataList?.get(model.pageIndex) as? BookCommentBase ?: return
                    if (model.isLoading) {
                        commentModel.isDigged = false
                        commentModel.diggCount--
                        CommentRepository.diggComment(commentModel.commentId, false)
                    } else {
                        commentModel.isDigged = true
                        commentModel.diggCount++
                        CommentRepository.diggComment(commentModel.commentId, true)
                    }
                    commentAdapter?.notifyItemChanged(model.pageIndex)
                }
            }
        }
    }

    override fun needEventBus(): Boolean {
        return false
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wires every control of the page; nothing is wired if the binding is not available yet.
     */
    override fun initListener() {
        val b = binding ?: return
        b.layoutRoot.setOnClickListener(ActionClickListener(0, this))
        b.ivBack.setOnClickListener(ActionClickListener(1, this))
        b.tvSort.setOnClickListener(SortClickListener(b, this))
        // Without a listener of its own, taps on the input bar would reach layoutRoot, whose
        // listener hides the keyboard.
        b.layoutInput.setOnClickListener(EmptyClickListener)
        // Logged-out users who touch the box are sent to login instead of typing: the first event
        // of each gesture records click_editText, opens login with need_close=1 and
        // enter_from=chapter_comment, and returns true to consume it. Later events of that gesture
        // return false because isEditTouchHandled is set, and logged-in users are never
        // intercepted.
        b.etChapterComment.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.let {
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        isEditTouchHandled = false
                    }
                }
                if (!AccountManager.getInstance().isLogin()) {
                    if (!isEditTouchHandled) {
                        viewModel?.sourceId = "click_editText"
                        val input = EventRecorder()
                        input.params.put("need_close", "1")
                        input.params.put("enter_from", "chapter_comment")
                        isEditTouchHandled = true
                        ReaderNavigator.INSTANCE.openLogin(context, input)
                        return true
                    }
                }
                return false
            }
        })
        b.etChapterComment.addTextChangedListener(CommentTextWatcher(b, this))
        b.ivSubmit.setOnClickListener(PublishClickListener(b, this))
        // Requests the next page when the visible bottom is within 300dp of the content end or the
        // list cannot scroll further down, and only while the repository reports more pages.
        // Example: range 5000 px, offset 2500, extent 1800 and 300dp = 900 px gives 4300 ≥ 4100,
        // so a load is requested.
        b.rvChapterComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleFlag = recyclerView.computeVerticalScrollExtent()
                val distance = recyclerView.computeVerticalScrollOffset()
                val range = recyclerView.computeVerticalScrollRange()
                if (distance + visibleFlag >= range - DensityUtils.dp2px(getSafeContext(), 300f)
                        || !recyclerView.canScrollVertically(1)) {
                    if (viewModel?.repository?.hasMore == true) {
                        // The footer swaps from the done indicator to the loading text;
                        // MoreCommentsObserver or showLoadDone switches it back.
                        loadDoneView?.setVisibility(View.GONE)
                        loadingMoreView?.setVisibility(View.VISIBLE)
                        Logger.i(TAG, "show load more")
                        viewModel?.loadMoreCommentData(chapterId, bookId, sortType)
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chapter_comment_list
    }

    /**
     * Ids arrive as strings: a missing or empty value leaves the id at 0, which later drops the id
     * keys from events, and a non-numeric value makes toLong throw.
     */
    override fun initArgs() {
        val args = arguments
        if (args != null) {
            val bookIdArg = args.getString("bookId", "")
            val chapterIdArg = args.getString("chapterId", "")

            if (!ContextUtils.isEmpty(bookIdArg)) {
                bookId = bookIdArg.toLong()
            }

            if (!ContextUtils.isEmpty(chapterIdArg)) {
                chapterId = chapterIdArg.toLong()
            }
        }
        pageParams = CollectionUtils.getPageRecorder(context)

        // Keyed by the parsed book id, so it must follow the parsing above; with no book id the
        // key is "0".
        commentCountModel = CommentDataManager.get().getCommentCountModel(bookId.toString())
    }

    /**
     * Builds the list, footer and state layout, starts the first load, shows any cached count,
     * then reports enter_comment_list.
     */
    override fun initView() {
        binding?.let {
            it.etChapterComment.hint = " ${it.etChapterComment.hint}"
        }

        // Reader theme 5 shows the mask view; every other theme hides it.
        if (ReaderConfig.getInstance().getTheme() == 5) {
            binding?.viewMask?.visibility = View.VISIBLE
        } else {
            binding?.viewMask?.visibility = View.GONE
        }

        commentAdapter = RecyclerHeaderFooterClient()
        // The view model receives the adapter's own list, so both work on one list; this needs
        // viewModel set by initViewModel, otherwise the safe call skips the assignment and
        // CommentItemDelegate receives null.
        viewModel?.dataList = commentAdapter!!.dataList
        commentAdapter?.register(CommentItemModel::class.java, CommentItemDelegate(viewModel))

        binding?.let {
            val recyclerView = it.rvChapterComment
            recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL,
                    false)
            recyclerView?.adapter = commentAdapter

            // One inflated view holds both the load-done lottie and the loading-more text; it is
            // stored in headerView but attached below the list as a footer.
            val headerView = LayoutInflater.from(recyclerView?.context)
                    .inflate(R.layout.item_comment_header_footer_view, recyclerView, false)

            loadDoneView = headerView?.findViewById(R.id.lottie)
            loadingMoreView = headerView?.findViewById(R.id.tv_loading_more)
            this.headerView = headerView
        }

        commentAdapter?.addFooterView(headerView)

        // Retries go through CommonLayoutRetryListener; state 1 is shown before each load, and the
        // observers set 2 on success and 3 on failure.
        commonLayout = CommonLayout.create(binding?.layoutContent, CommonLayoutRetryListener(this))
        binding?.flContainer?.addView(commonLayout)
        commonLayout?.showState(1)

        loadComments()

        // Shows the count already posted to the shared count model, if any; the stored data is
        // cast to Long.
        commentCountModel?.getCountLiveData()?.value?.let {
            (it.data as Long?)?.let { count ->
                showCommentCount(count)
            }
        }

        val params = EventBuilder()
        if (bookId > 0) params.put("book_id", bookId.toString())
        if (chapterId > 0) params.put("group_id", chapterId.toString())
        params.put("type", "chapter_comment")
        params.put("position", "reader_config")
        EventTracker.report("enter_comment_list", params)
    }

    /**
     * Undoes the spinner PublishClickListener puts on the submit icon: stops the rotation,
     * restores the idle drawable and re-enables clicks.
     */
    fun resetSubmitButton() {
        binding?.ivSubmit?.let {
            it.clearAnimation()
            it.setImageDrawable(ContextCompat.getDrawable(it.context, R.drawable.icon_comment_submit))
            it.setEnabled(true)
        }
    }

    /**
     * Reads the ids parsed in initArgs, so they are 0 here unless initArgs has already run.
     */
    override fun initViewModel() {
        viewModel = getViewModel(ChapterCommentViewModel::class.java)
        viewModel?.bookId = bookId
        viewModel?.chapterId = chapterId
    }

    /**
     * Subscribes, with this fragment as lifecycle owner, to first-page loads, load-more pages, the
     * comment count and the result of adding a comment; nothing is observed when viewModel is
     * null.
     */
    override fun initObserver() {
        viewModel?.let { model ->
            model.commentsState.observe(this, CommentListObserver(model, this))

            model.repliesState.observe(this, MoreCommentsObserver(model, this))

            model.likeCountState.observe(this, Observer {
                if (it.isSuccess()) {
                    it.data?.let { count ->
                        setCommentCount(count)

                        // Posting to the book's shared count model lets other holders of that
                        // model see the new count.
                        commentCountModel?.getCountLiveData()?.postValue(LiveResult.success(count))
                    }
                    Logger.i(TAG,
                            "chapterCommentCntLiveData receive data success: ${it.data}")
                } else if (it.isFailed()) {
                    Logger.e(TAG,
                    "chapterCommentCntLiveData receive data failed: ${it.error}")
                }
            })

            // On a successful add, the returned comment becomes the only item flagged isNewAdded,
            // is inserted when it has content, and the box is cleared. The two sort types pass
            // different flag sets to appendData and scroll to different targets: position 0 for
            // smart_time, the first position after the headers for smart_hot.
            model.reportReasonState.observe(this, Observer {
                if (it.isSuccess()) {
                    it.data?.let { comment ->
                        commentAdapter?.dataList?.forEach { item ->
                            if (item is CommentItemModel) {
                                item.isNewAdded = false
                            }
                        }
                        comment.isNewAdded = true

                        if (!ContextUtils.isEmpty(comment.content)) {
                            val list = DensityUtils.asList(arrayOf(comment))
                            when (sortType) {
                                "smart_time" -> {
                                    commentAdapter?.appendData(list, true, false, true)
                                    commentAdapter?.notifyDataSetChanged()
                                    binding?.rvChapterComment?.smoothScrollToPosition(0)
                                }
                                "smart_hot" -> {
                                    commentAdapter?.appendData(list, false, true, true)
                                    commentAdapter?.notifyDataSetChanged()

                                    commentAdapter?.let { adapter ->
                                        val position = adapter.getHeaderCount()
                                        binding?.rvChapterComment?.smoothScrollToPosition(position)
                                    }
                                }
                            }
                            showContent()
                        }
                    }

                    binding?.etChapterComment?.setText("")
                    Logger.i(TAG,
                            "addCommentLiveData receive data success: ${it.data}")
                } else if (it.isFailed()) {
                    // Reports the same internet_submit_failed_toast key that PublishClickListener
                    // uses when offline.
                    ToastUtils.showToastById(R.string.network_error_toast)
                    val params = EventBuilder()
                    params.put("toast", "internet_submit_failed_toast")
                    EventTracker.report("toast_show", params)

                    Logger.e(TAG,
                            "addCommentLiveData receive data failed: ${it.error}")
                }
                // Runs for every emission, whatever its outcome, so the submit icon always leaves
                // its spinning state.
                resetSubmitButton()
            })
        }
    }

    fun loadComments() {
        viewModel?.loadCommentData(chapterId, bookId,sortType)
    }

    fun reloadComments() {
        loadComments()
    }

    fun showContent() {
        binding?.let {
            it.lottieNoContent.a()
            it.layoutNoContent.setVisibility(View.GONE)
            it.rvChapterComment.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Swaps the footer from the loading text to the done indicator.
     */
    fun showLoadDone() {
        loadingMoreView?.setVisibility(View.GONE)
        loadDoneView?.setVisibility(View.VISIBLE)
        Logger.i(TAG, "show load done")
    }

    /**
     * Used by CommentTextWatcher for box heights and by SortClickListener for the popup offset.
     */
    fun dpToPx(dp: Float): Int {
        return DensityUtils.dp2px(context, dp)
    }

    private fun setCommentCount(estimatedCount: Long) {
        showCommentCount(estimatedCount)
    }

    /**
     * Negative counts show as 0, counts below 1000 as they are, and larger ones in thousands
     * truncated to one decimal: 1560 → 15.6 → 15 → "1.5k", 12000 → "12.0k". The plural form is
     * picked from the raw count as an Int, and without a context the text stays null, which clears
     * the view.
     */
    fun showCommentCount(count: Long) {
        var text: String? = null
        context?.let {
            it.resources?.let { res ->
                val count1 = if (count < 0) {
                    "0"
                } else if (count < 1000) {
                    count.toString()
                } else {
                    val sum = count / 1000f * 10
                    val sumLong = sum.toLong()
                    "${sumLong / 10f}k"
                }
                text = res.getQuantityString(R.plurals.comments_count, count.toInt(), count1)
            }
        }

        binding?.let {
            it.tvCommentCount?.text = text
        }
    }

}
