package com.fenrivel.novel.pages.detail.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.pages.detail.adapter.BookDesPagerAdapter
import com.fenrivel.novel.pages.detail.controller.BookDetailPresenter
import com.fenrivel.novel.pages.detail.widget.BookDetailScrollView
import com.fenrivel.novel.rpc.model.TtsAvailability

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentBookdetailV2Binding

import io.reactivex.functions.Consumer

import lib.shared.base.arch.anim.TransitionType
import lib.shared.base.arch.data.Resource
import lib.shared.base.language.LanguageManager
import lib.shared.base.region.RegionManager
import lib.shared.base.report.EventTracker
import com.fenrivel.baselib.report.PageRecorder
import lib.shared.base.report.PageRecorderUtils
import lib.novel.base.log.Logger
import lib.shared.base.util.StatusBarUtils
import lib.novel.base.util.ToastUtils
import lib.shared.base.util.ViewClickUtils
import lib.shared.base.util.ViewUtils
import lib.shared.novel.config.FeatureConfig
import lib.shared.novel.feature.feedback.FeedbackDialog
import lib.shared.novel.feature.feedback.SharePanel
import lib.shared.novel.pages.detail.banner.BannerListener
import lib.shared.novel.pages.detail.contract.BookDetailView
import lib.shared.novel.pages.detail.contract.CoverProvider
import lib.shared.novel.pages.detail.contract.DataProvider
import lib.shared.novel.pages.detail.contract.DetailListener
import lib.shared.novel.pages.detail.model.DetailItem
import lib.shared.novel.pages.detail.sliding.SlidingBookListener
import lib.shared.novel.pages.detail.style.BookDetailStyler
import app.novel.biz.activity.ActivityRecordManager
import services.ServiceLocator

import java.util.concurrent.TimeUnit

/**
 * Implements BookDetailView so the presenter can drive the UI, and DetailListener, which
 * getSelfAsListener hands out as this fragment itself.
 */
class BookDetailFragmentV2 : MBaseFragment<FragmentBookdetailV2Binding>(), BookDetailView,
    DetailListener {
    /**
     * Assigned only in initView and read by almost every method here, so nothing may touch it
     * before initView has run.
     */
    private lateinit var mPresenter: BookDetailPresenter
    /**
     * The prev* fields hold the plain drawables and the colour that updateLayoutBg applied last;
     * while they are null (before the first call), the new backgrounds are set directly with no
     * cross-fade.
     */
    private var prevHeaderBg: Drawable? = null
    private var prevContentBg: Drawable? = null
    private var prevGradientBg: Drawable? = null
    private var prevArrowBg: Drawable? = null
    /**
     * Used only as the end colour of a gradient built in updateLayoutBg; starts at 0 and then
     * takes the last startGradientColor.
     */
    private var prevGradientColor = 0

    /**
     * Created in setupPager; the pager, scroll and lifecycle callbacks all read it.
     */
    private lateinit var mPageAdapter: BookDesPagerAdapter
    /**
     * Cleared on each book switch and set on the first downward scroll, so the "down" click is
     * tracked once per selected book.
     */
    private var sharePanelShown = false
    private var sharePanel: SharePanel? = null
    private var feedbackDialog: FeedbackDialog? = null
    /**
     * True until the first real carousel selection: that selection is tracked with trackBookSwitch
     * rather than trackSwitchBook, and while it stays true updateLayoutBg forces the header alpha
     * to 0.
     */
    private var autoNavigate = true

    private val styler = BookDetailStyler()
    /**
     * A single Intent is reused, so each setResultPosition call overwrites the "position" extra
     * and sets it as the activity result again.
     */
    private val resultIntent = Intent()
    /**
     * Read once when the fragment is constructed, so a later change in FeatureConfig does not
     * affect this instance.
     */
    private val shareEnabled = FeatureConfig.isDetailShareEnabled()

    /**
     * Only forwards the click to ClickAgent; the header uses it so that taps there are recorded
     * and trigger nothing else.
     */
    private object ClickAgentListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
        }
    }
    // Sliding cover selection and background changes
    private inner class SlidingListener : SlidingBookListener {
        /**
         * Callback from the carousel when a different cover becomes current; it restyles the
         * backgrounds, moves the dot and reports the switch.
         */
        override fun onBookSelected(
            previousPosition: Int,
            currentPosition: Int,
            currentHeaderBg: Drawable,
            currentContentBg: Drawable,
            currentGradientBg: Drawable,
            currentArrowBg: Drawable,
            currentGradientColor: Int,
            startGradientColor: Int
        ) {
            // Selecting the same position again is ignored, so no second fade and no duplicate
            // tracking happen.
            if (previousPosition == currentPosition) return
            Logger.info("BookDetailFragmentV2", "bookDetailSelected, currentPosition is: %s", currentPosition)
            updateLayoutBg(currentPosition, currentHeaderBg, currentContentBg, currentGradientBg, currentArrowBg, currentGradientColor, startGradientColor)
            // The dot only moves when visible, and updateDotIndicator makes it visible only once
            // there is at least one book.
            binding?.slidingPageDot?.let {
                if (it.visibility == View.VISIBLE) {
                    binding?.slidingPageDot?.moveTo(previousPosition, currentPosition)
                }
            }

            // Read once here and passed to whichever tracking calls run below.
            val inBookShelf = mPageAdapter.isCurrentPageShowing()

            // The first selection is reported as a book switch from the launching intent; every
            // later one reports the previous book's info and then the switch to the current one.
            if (autoNavigate) {
                mPresenter.trackBookSwitch(activity?.intent, mPageAdapter.getCurrentBookInfo(), inBookShelf)
                autoNavigate = false
            } else {
                mPresenter.trackBookInfo(mPageAdapter.getBookInfo(previousPosition), inBookShelf)
                mPresenter.trackSwitchBook(activity?.intent, mPageAdapter.getCurrentBookInfo(), inBookShelf) // 切换书籍
            }
            // Re-arms the one-time "down" tracking for the newly selected book.
            sharePanelShown = false
        }

        /**
         * Same background update as a selection, but with no position check and no tracking, so
         * repeated calls for one position still restyle.
         */
        override fun onBackgroundChanged(
            position: Int,
            headerBg: Drawable,
            contentBg: Drawable,
            gradientBg: Drawable,
            arrowBg: Drawable,
            gradientColor: Int,
            startGradientColor: Int
        ) {
            updateLayoutBg(position, headerBg, contentBg, gradientBg, arrowBg, gradientColor, startGradientColor)
        }
    }

    // Pager item lifecycle
    private val pagerListener: BookDesPagerAdapter.PageListener =
        object : BookDesPagerAdapter.PageListener {
            override fun onPageDestroyed(position: Int) {
                // Pages can be destroyed after the view binding is gone, so the carousel is only
                // touched while the binding exists.
                binding ?: return
                binding?.slidingBook?.releaseItem(position)
            }

            override fun onPageCreated(position: Int) {
                binding ?: return
                binding?.slidingBook?.updateItem(position)
            }
        }

    // ViewPager listener
    private val mPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // All page-selection work lives in onPageSelected2; scroll offsets and scroll states are
        // ignored.
        override fun onPageSelected(position: Int) {
            onPageSelected2(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    // Scroll view listener
    private val scrollListener: BookDetailScrollView.EventListener =
        object : BookDetailScrollView.EventListener {
            // The header alpha follows every scroll; share icon and title only swap at the two
            // edge states: closed at the top with percent <= 0 shows the title and hides share,
            // and open with percent > 0 does the reverse, while any other combination keeps the
            // current styles.
            override fun onScrollChanged(percent: Float, maxTopClose: Boolean) {
                updateHeaderAlpha(percent)
                if (maxTopClose && percent <= 0f) {
                    if (shareEnabled) {
                        styler.applyAltStyle(binding?.ivShare, BookDetailStyler.shareExit())
                    }
                    styler.applyStyle(binding?.tvBookName, BookDetailStyler.titleEnter())
                } else if (maxTopClose.not() && percent > 0f) {
                    if (shareEnabled) {
                        styler.applyStyle(binding?.ivShare, BookDetailStyler.shareEnter())
                    }
                    styler.applyAltStyle(binding?.tvBookName, BookDetailStyler.titleExit())
                }
                // Only the first positive scroll per book is tracked, because sharePanelShown
                // stays true until the next book switch.
                if (percent > 0 && !sharePanelShown) {
                    sharePanelShown = true
                    Logger.info(TAG, "report down event")
                    mPresenter.trackClick("down")
                }
            }

            override fun onPullProgress(scrollPercent: Float) {
                // Pull events are dropped unless mPageAdapter.isCurrentPageLoading() returns true.
                if (!isAdapterReady()) return
                binding?.let {
                    // Progress only animates while the pull tip is shown; with progress 0.6 the
                    // tip says pull up, and from 1.0 it says release.
                    if (it.layoutPullTip.visibility != View.VISIBLE) return
                    it.topDragArrow.setProgress(scrollPercent)
                    setActionTextState(scrollPercent >= 1)
                }
            }

            override fun onPullStateChanged(isFullScreen: Boolean) {
                if (!isAdapterReady()) return

                // Going full screen resets the arrow to 0 only while the tip is still hidden, so
                // it starts empty when the tip animates in; leaving full screen restores the
                // buttons and the pull text.
                if (isFullScreen) {
                    if (binding?.layoutPullTip?.visibility != View.VISIBLE) {
                        binding?.topDragArrow?.setProgress(0f)
                    }
                    changeSwipeStyle()
                } else {
                    changeNormalStyle()
                }
            }

            // A release opens the book with source EVENT_TYPE_FULL (257), while the read button
            // uses EVENT_TYPE_CLICK (256).
            override fun onPullRelease() {
                if (!isAdapterReady()) return
                reportPageView(EVENT_TYPE_FULL)
            }
        }

    override fun showBookshelfAdded() {
        setBackIconActive(true)
    }

    /**
     * The icon only changes when the position is the one on screen, but the shelf flag is stored
     * in the presenter for any position.
     */
    private fun onItemExpandedAt(position: Int) {
        if (position == mPresenter.currentPosition) {
            setBackIconActive(true)
        }
        mPresenter.setInBookShelf(true, position)
    }

    private fun onItemCollapsedAt(position: Int) {
        if (position == mPresenter.currentPosition) {
            setBackIconActive(false)
        }
        mPresenter.setInBookShelf(false, position)
    }

    /**
     * Marks the book as added before the request completes; on failure the callback reverts the
     * position it reports, which need not be the one now on screen if the user swiped meanwhile.
     */
    fun addToBookshelf() {
        onItemExpandedAt(mPresenter.currentPosition)
        mPresenter.addToBookShelf(object : BookDetailPresenter.BookShelfChangeCallback {
            override fun onBookShelfStateChanged(position: Int, success: Boolean) {
                if (!success) {
                    onItemCollapsedAt(position)
                }
            }
        }, activity?.intent)
    }

    /**
     * Restores the read and bookshelf buttons, hides the pull tip and resets its text to the
     * pull-up wording.
     */
    private fun changeNormalStyle() {
        Logger.info(TAG, "changNormalStyle")
        styler.applyStyle(binding?.tvReadBtn, BookDetailStyler.buttonEnter())
        styler.applyAltStyle(binding?.layoutPullTip, BookDetailStyler.tipExit())
        styler.applyStyle(binding?.bookshelfBtnLayout, BookDetailStyler.buttonEnter())
        setActionTextState(false)
    }

    /**
     * Inverse of changeNormalStyle, except that the tip text is left as is for onPullProgress to
     * set.
     */
    private fun changeSwipeStyle() {
        Logger.info(TAG, "changSwipeStyle")
        styler.applyAltStyle(binding?.tvReadBtn, BookDetailStyler.buttonExit())
        styler.applyStyle(binding?.layoutPullTip, BookDetailStyler.tipEnter())
        styler.applyAltStyle(binding?.bookshelfBtnLayout, BookDetailStyler.buttonExit())
    }

    /**
     * With no cover URLs yet, it waits on the data provider; the observer is bound to this
     * fragment's lifecycle and calls setupSlidingLayout on every successful resource, and ignores
     * other states.
     */
    fun observeBookIds() {
        // check books
        val imgUrlList: List<String>? = imgUrlList
        if (imgUrlList == null || imgUrlList.isEmpty()){
            getDataProvider().observe(this,object : Observer<Resource<List<String>>>{
                override fun onChanged(t: Resource<List<String>>) {
                    if (t.isSuccess()){
                        setupSlidingLayout()
                    }
                }
            })
        }else{
            setupSlidingLayout()
        }
    }

    private fun shareBookDetail() {
        // Without a context no dialog can be built, so nothing is tracked either.
        val context = context ?: return
        val eventParams = PageRecorder().apply {
            addParam("book_id", mPresenter.currentBookId)
            addParam("current_region", RegionManager.getInstance().getRegion())
            addParam("ui_language", LanguageManager.getInstance().getLanguage())
            addParam("position", "book_detail_page")
        }
        EventTracker.onEvent("share_content_click", eventParams.getParams())
        // The dialog is created once and reused; if it is already showing, the click event is
        // still recorded but the data is not rebound.
        if (feedbackDialog == null) {
            feedbackDialog =
                ServiceLocator.getService(IFeedback::class.java).createShareDialog(context)
        }
        if (feedbackDialog?.isShowing() == true) return
        feedbackDialog?.bindData(
            mPresenter.currentBookId,
            getDetail(mPresenter.currentPosition)?.bookInfo,
            eventParams
        )

        // Flag passed to the dialog: true when the provider holds more than one book id.
        feedbackDialog?.setInterFeed(bookIdList.size > 1)
        feedbackDialog?.setPanelId("4171_detials_2")
        feedbackDialog?.show()
    }

    fun playTts() {
        val detailView = getDetail(mPresenter.currentPosition)
        val bookInfo = detailView?.bookInfo
        // Only Available opens the audio page; NoTtsData and LackCopyright show a toast, and any
        // other value, null included, is logged as an error; the "listen" click is tracked in
        // every case.
        when (detailView?.ttsAvailability) {
            TtsAvailability.Available -> {
                bookInfo?.let {
                    // Falls back to an empty PageRecorder when the current activity has no parent
                    // page info.
                    val enterFromParams =
                        PageRecorderUtils.getParentPage(ActivityRecordManager.inst().getCurrentActivity()) ?: PageRecorder()
                    // Sets the audio controller's book before stopping the current player and
                    // opening the audio page at the book's first chapter group, with TAG_BOOK_PAGE
                    // as both enter-from and source.
                    val audioManager = ServiceLocator.getService(IAudio::class.java)?.getAudioController()
                    audioManager?.setCurrentBook(
                        it.id,
                        it.name,
                        it.thumbUrl,
                        it.language
                    )
                    ServiceLocator.getService(IAudio::class.java)?.getAudioPlayer()?.stop()
                    ServiceLocator.getService(IAudio::class.java)?.getAudioReporter()?.setEnterFrom(TAG_BOOK_PAGE)
                    ServiceLocator.getService(IAudio::class.java)
                        ?.openAudioPage(
                            context = BaseApplication.getContext(),
                            bookId = it.id,
                            chapterId = it.firstChapterGroupId,
                            enterFromParams = enterFromParams,
                            from = TAG_BOOK_PAGE,
                            needShowPlayFeedDialog = true,
                            needShowPopChangeDialog = true
                        )
                }
            }

            TtsAvailability.NoTtsData -> ToastUtils.show(R.string.tree_info_not_exit)

            TtsAvailability.LackCopyright -> ToastUtils.show(R.string.audio_tips_out_of_region)

            else -> Logger.error(TAG_TTS, "tts onclick should not be here:${detailView?.ttsAvailability}")
        }
        mPresenter.trackClick("listen")
    }

    /**
     * These getters read the presenter's data source on every access, so they always reflect the
     * latest load and are never cached.
     */
    private val bookIdList: List<String>
        get() = DataProvider.getBookIds(getDataProvider())

    val imgUrlList: List<String>
        get() = DataProvider.getImgUrls(getDataProvider())

    private val bookIdValue: String?
        get() = mPresenter.currentBookId

    /**
     * Attaches the selection listener and the pager to the carousel, loads the cover URLs at the
     * presenter's position, then jumps the pager to the same index without animation so both start
     * aligned.
     */
    private fun setupSlidingLayout() {
        binding ?: return
        binding?.slidingBook?.setSlidingBookListener(SlidingListener())
        binding?.slidingBook?.setViewPager(binding?.slidingViewPager)
        binding?.slidingBook?.notifyDataSetChanged(imgUrlList, mPresenter.currentPosition)
        binding?.slidingViewPager?.setCurrentItem(mPresenter.currentPosition, false)
    }

    fun setupPager() {
        binding ?: return

        mPageAdapter = BookDesPagerAdapter(this)
        // binding is non-null here because of the early return above.
        mPageAdapter.setBannerClickListener(BannerClickListener(binding!!, this))
        mPageAdapter.setEnterFrom(
            PageRecorderUtils.fromArguments(
                arguments
            )
        )
        mPageAdapter.setPageListener(pagerListener)

        // Keeps two pages alive on each side of the current one; pages leaving that window fire
        // onPageDestroyed and release their carousel item.
        binding?.slidingViewPager?.offscreenPageLimit = 2
        binding?.slidingViewPager?.adapter = mPageAdapter
        // The adapter is attached before the book list is pushed, and the page-change listener is
        // added last.
        mPageAdapter.updateBookList(bookIdList)
        binding?.slidingViewPager?.addOnPageChangeListener(mPageChangeListener)
    }

    /**
     * Used as the gate for all pull callbacks; returns the adapter's isCurrentPageLoading()
     * result.
     */
    private fun isAdapterReady(): Boolean {
        return mPageAdapter.isCurrentPageLoading()
    }

    fun resetReadButtonMargin() {
        binding?.let {
            // Also makes the bookshelf button visible; the layout params are reassigned only when
            // the right margin is not already 0, so no extra layout pass is requested.
            val readButtonLayoutParams = it.tvReadBtn.layoutParams as ConstraintLayout.LayoutParams
            it.bookshelfBtnLayout.visibility = View.VISIBLE
            if (readButtonLayoutParams.rightMargin != 0) {
                readButtonLayoutParams.rightMargin = 0
                binding?.tvReadBtn?.layoutParams = readButtonLayoutParams
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the presenter when the fragment leaves its activity.
        mPresenter.release()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the app goes to the background, reporting the current
        // book and whether its page is showing.
        mPresenter.trackBookInfo(mPageAdapter.getCurrentBookInfo(),mPageAdapter.isCurrentPageShowing())
        Logger.info(TAG,"exit bookDetail fragment")
    }

    override fun onBackPressed(): Boolean {
        // Back first closes an open more panel and consumes the press; otherwise the base class
        // decides.
        if (sharePanel?.isShown() == true) {
            sharePanel?.dismiss()
            return true
        }
        return super.onBackPressed()
    }

    override fun bindEvents() {
        binding?.let{
            // The read button opens the book with source EVENT_TYPE_CLICK and, unlike the other
            // buttons, is not throttled.
            it.tvReadBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)

                    reportPageView(EVENT_TYPE_CLICK)
                }
            })

            // Each throttled stream passes only the first click in any 500 ms window, so a double
            // tap cannot open audio, a panel or a dialog twice; the TTS button goes through
            // handleBookshelfAction(true).
            ViewClickUtils.clicks(it.ivTtsBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(o: Any?) {
                        handleBookshelfAction(true)
                    }
                })

            ViewClickUtils.clicks(it.ivMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(o: Any?) {
                        // The more click is reported before the context check, so it is recorded
                        // even when no panel can be built.
                        ServiceLocator.getService(IFeedback::class.java)
                            .reportMoreClick(bookIdValue, bookIdList.size > 1, "more")
                        val context = context ?: return
                        // A new panel is created on every click, unlike the share dialog, which is
                        // reused.
                        sharePanel =
                            ServiceLocator.getService(IFeedback::class.java).createMorePanel(context)

                        sharePanel?.bindData(
                            mPresenter.currentBookId,
                            getDetail(mPresenter.currentPosition)?.bookInfo
                        )

                        sharePanel?.setInterFeed(bookIdList.size > 1)
                        // The panel id depends on whether detail sharing is enabled.
                        sharePanel?.setSharePanelId(if (shareEnabled) "4171_detials_2" else "4171_details_1")
                        sharePanel?.show()
                    }
                })

            binding?.ivBack?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    // Without an activity nothing is tracked and nothing is finished.
                    activity ?: return

                    mPresenter.trackClick("exit")
                    finishWithTransition()
                }
            })
            ViewClickUtils.clicks(it.ivShare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(o: Any?) {
                        shareBookDetail()
                    }
                })
            // The bookshelf button adds the current book or shows an "already added" toast.
            ViewClickUtils.clicks(it.bookshelfBtnLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any?> {
                    @Throws(Exception::class)
                    override fun accept(o: Any?) {
                        handleBookshelfAction(false)
                    }
                })

        }
    }

    override fun initView() {
        try {
            // The presenter is built before anything else because every later step reads it; if
            // its construction runs out of memory, the activity is finished and the rest of the
            // setup is skipped.
            mPresenter = BookDetailPresenter(activity, arguments, this)
        }catch (e: OutOfMemoryError){
            activity?.finish()
            return
        }

        binding?.let {
            it.topDragArrow.setLineSize(ViewUtils.dpToPx(
                context, 2f))
            it.scrollView.setBookDetailEventListener(scrollListener)

            it.layoutHeader.setOnClickListener(ClickAgentListener)
            // Header height is the status bar plus 50 dp; with a 72 px status bar at density 3
            // this gives 72 + 150 = 222 px.
            it.layoutHeader.layoutParams.height = StatusBarUtils.getStatusBarHeight(context) + ViewUtils.dpToPx(context, 50f)
            // Sets result position 0 up front, so the caller gets a position even if no page is
            // ever selected.
            setResultPosition(0)
            setupPager()
            // With an empty id list at this point, the indicator stays untouched until
            // recreateDetailView updates it.
            updateDotIndicator(bookIdList.size, true)
            observeBookIds()
            if (shareEnabled) it.ivShare.visibility = View.VISIBLE
        }
    }

    // Set current page
    override fun setCurrentPage(position: Int) {
        binding?.let {
            // Marks the pager non-clickable before moving it to the requested page.
            it.slidingViewPager.isClickable = false
            it.slidingViewPager.setCurrentItem(position)
        }
    }

    // Update bookshelf status
    override fun refreshBookshelfCheck() {
        // Reapplies the presenter's flag for the current position; both branches also write that
        // same flag back into the presenter.
        if (mPresenter.isInBookShelf) {
            onItemExpandedAt(mPresenter.currentPosition)
        } else {
            onItemCollapsedAt(mPresenter.currentPosition)
        }
    }

    private fun setActionTextState(isSwiping: Boolean) {
        binding?.let {
            it.tvPullTip.let {
                val text = if (isSwiping) {
                    it.resources.getText(R.string.release_view_book)
                } else {
                    it.resources.getText(R.string.pull_up_view_book)
                }

                // Text is assigned only when it differs, so the many progress ticks during a pull
                // do not reset the label each time.
                if (it.text != text) {
                    it.text = text
                }
            }
        }
    }

    private fun handleBookshelfAction(played: Boolean) {
        if (played) {
            if (played) {
                playTts()
            }
        } else {
            // When the book is not yet in the shelf it is added, otherwise a toast says it is
            // already there.
            val hasAdd = mPresenter.isInBookShelf
            Logger.debug(TAG + " :addBookshelf bookId: " + bookIdValue + " hasAddBookshelf:" + hasAdd)
            if (!hasAdd) {
                addToBookshelf()
            } else {
                ToastUtils.show(R.string.already_added_to_bookshelf)
            }
        }
    }

    fun setBookshelfVisible(visible: Boolean) {
        binding?.let {
            if (visible) {
                it.bookshelfBtnLayout.visibility = View.VISIBLE
            } else {
                it.bookshelfBtnLayout.visibility = View.GONE
            }
        }
    }

    fun updateTtsIcon(visible: Boolean) {
        binding?.let{
            it.ivTtsBtn.let { ttsImage ->
                if (visible.not()) {
                    // A hidden read area hides the TTS icon without checking availability.
                    ttsImage.visibility = View.GONE
                    return
                }

                val detailView = getDetail(mPresenter.currentPosition)
                val ttsAvailability = detailView?.ttsAvailability
                // Shown for every non-null state except RegionDisabled and LanguageNotSupported.
                val tts_available =
                    (ttsAvailability != null) && (ttsAvailability != TtsAvailability.RegionDisabled) &&
                            (ttsAvailability != TtsAvailability.LanguageNotSupported)

                // Whenever the icon area is visible, this also shows the bookshelf button and
                // clears the read button's right margin.
                resetReadButtonMargin()

                if (tts_available) {//show tts
                    ttsImage.visibility = View.VISIBLE
                    val resources = BaseApplication.getContext().resources

                    // Only Available gets full alpha 255; other shown states are dimmed to 77
                    // (about 30 percent) but stay tappable, and playTts then answers them with a
                    // toast.
                    val wrapperDrawable: Drawable = if ((ttsAvailability == TtsAvailability.Available)) {
                            resources.getDrawable(R.drawable.ic_detail_tts).apply {
                                alpha = 255
                            }
                        } else {
                            resources.getDrawable(R.drawable.ic_detail_tts).apply {
                                alpha = 77
                            }
                        }
                    ttsImage.setImageDrawable(wrapperDrawable)

                } else { // hide tts

                    ttsImage.visibility = View.GONE
                }
            }
        }
    }

    fun setBackIconActive(active: Boolean) {
        binding?.let{
            it.ivBookshelf.let { backIcon ->
                val res =
                    if (active) R.drawable.ic_detail_back_active
                    else R.drawable.ic_detail_back_inactive
                // Switches between the active and inactive drawables to mirror the shelf state of
                // the book on screen.
                backIcon.setImageResource(res)
            }
        }
    }

    override fun finishWithTransition() {
        TransitionType.RIGHT_OUT_LEFT_IN.finish(activity)
    }

    // Refresh book details
    private fun onPageSelected2(position: Int) {
        // The presenter's position must change before refreshBookshelfCheck, which reads
        // mPresenter.currentPosition.
        setResultPosition(position)
        mPresenter.setCurrentPosition(position)
        refreshBookshelfCheck()
        mPageAdapter.setCurrentPosition(position)
        binding?.let {
            // Scrolls the new page's details back to the top over 400 ms.
            it.scrollView.smoothScrollTo(0, 0, 400)
        }
        // Each selection checks whether the remaining pages have dropped under the carousel's
        // offscreen limit.
        checkLoadMore(position)
    }

    private fun updateHeaderAlpha(percent: Float) {
        binding?.let {
            // The header stays opaque below 80 percent and then fades linearly to 0 at 100
            // percent: at 0.9 the alpha is 255 * 5 * 0.1 = 127; mutate keeps the change off other
            // users of the same drawable state.
            if (percent < 0.80f) {
                val drawable = it.layoutHeader.background?.mutate()
                drawable?.alpha = 0xFF
            } else {
                val drawable = it.layoutHeader.background?.mutate()
                drawable?.alpha = (0xFF * 5.0f * (1 - percent)).toInt()
            }
        }
    }

    /**
     * Comes from the presenter, so the book-id and image getters cannot be used before initView.
     */
    override fun getDataProvider(): DataProvider {
        return mPresenter.dataSource
    }

    override fun getSelfAsListener(): DetailListener {
        return this
    }

    override fun hideReadControls() {
        binding?.let{
            it.tvReadBtn.visibility = View.GONE
            it.ivTtsBtn.visibility = View.INVISIBLE
            it.bookshelfBtnLayout.visibility = View.GONE
        }
    }

    override fun setAdapterEnabled(enabled: Boolean) {
        // The enabled flag is handed to the adapter as its load-more error state.
        mPageAdapter.setLoadMoreError(enabled)
    }

    override fun recreateDetailView() {
        val msg = StringBuilder()
        msg.append("recreateDetailView")
        msg.append(" BookIds:")
        msg.append(DataProvider.getBookIds(getDataProvider()).size)
        msg.append(" ImgUrls:")
        msg.append(DataProvider.getImgUrls(getDataProvider()).size)
        Logger.info(TAG, msg.toString())
        val bookIds = bookIdList
        var currentPosition = mPresenter.currentPosition
        // Clamps the position to the last index: with 5 books and position 7, the carousel is
        // reset at index 4.
        if (currentPosition > bookIds.size - 1) {
            currentPosition = bookIds.size - 1
        }
        // Carousel and adapter are rebuilt only while the view exists; the dot indicator then
        // updates with the presenter's current position.
        binding?.let{
            it.slidingBook.resetData(imgUrlList, currentPosition)
            mPageAdapter.updateBookList(bookIds)
        }
        updateDotIndicator(bookIdList.size, false)
    }

    override fun reloadDetailPage(priorityPosition: Int) {
        // After a failed load this retries loading at priorityPosition and skips redrawing.
        if (mPresenter.isLoadFailed) {
            reloadMore(priorityPosition)
            return
        }
        val books = DataProvider.getBookIds(getDataProvider())
        val msg = ("reloadDetailPage priorityPosition:" + priorityPosition
                + " adapterItemSize:" + mPageAdapter.count
                + " books:" + books.size)
        Logger.info(TAG, msg)
        // Same book count: refresh in place
        if (books.size == mPageAdapter.count) {
            // With 10 pages in the adapter and 10 ids in the provider, the carousel and pages
            // refresh in place; with 15 ids, the whole view is rebuilt instead.
            binding?.slidingBook?.appendOrRemoveData(priorityPosition, DataProvider.getImgUrls(getDataProvider()))
            mPageAdapter.refreshBooks(
                priorityPosition,
                DataProvider.getBookIds(getDataProvider())
            )
        } else {
            recreateDetailView()
        }
    }

    override fun reloadAtIndex(position: Int) {
        val books = DataProvider.getBookIds(getDataProvider())
        // Only the carousel title at that index is updated, and only when the index is not past
        // the id list's size.
        if (position <= books.size) {
            Logger.info(TAG, "reloadAtIndex :$position")
            binding?.slidingBook?.updateTitle(position, DataProvider.getImgUrls(getDataProvider()))
        }
    }

    fun reloadMore(position: Int) {
        val msg = StringBuilder()
        msg.append("reloadMore")
        msg.append(" currentPosition:")
        msg.append(position)
        Logger.info(TAG, msg.toString())
        // Every retry and near-end check ends here, in the presenter's loadMore.
        mPresenter.loadMore(position)
    }

    override fun checkLoadMoreRequested() {
        reloadDetailPage(-1)
        binding?.let{
            // First refreshes with no priority position, then checks whether the pager's current
            // item sits close to the end.
            val currentItem = it.slidingViewPager.let {
                Logger.info(
                    TAG,
                    "checkLoadMoreRequested currentItem:" + it.currentItem
                )
                it.currentItem
            }
            checkLoadMore(currentItem)
        }
    }

    fun checkLoadMore(position: Int) {
        binding?.let {
            // With 10 pages, position 8 and an offscreen limit of 3, the remaining count is 2 < 3,
            // so more books are loaded; at position 5 the remaining count is 5 and nothing
            // happens.
            val remaining = mPageAdapter.count - position
            if (remaining < it.slidingBook.offscreenCoverLimit) {
                mPresenter.loadMore(position)
            }
        }
    }

    override fun setReadButtonVisible(isVisible: Boolean) {
        binding?.let {
            if (isVisible) {
                it.tvReadBtn.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the read button's space in the layout, while the bookshelf
                // button goes GONE.
                it.tvReadBtn.visibility = View.INVISIBLE
            }

            setBookshelfVisible(isVisible)
            // Visibility of the TTS icon also depends on the current book's TTS availability.
            updateTtsIcon(isVisible)
        }
    }

    override fun getCoverProvider(): CoverProvider {
        // The cover provider is the presenter's eventTracker object.
        return mPresenter.eventTracker
    }

    override fun showError(position: Int) {
        // Errors are only logged; the page shows no error state.
        Logger.info(TAG, "showError position:$position")
    }

    override fun onResumed() {
        super.onResumed()
        // The current detail page is resumed and paused together with the fragment.
        mPageAdapter.resumeCurrentPage()
    }

    override fun onPauseCleanup() {
        super.onPauseCleanup()
        mPageAdapter.pauseCurrentPage()
    }

    override fun setBookName(bookName: String) {
        binding?.let{
            it.tvBookName?.let { nameText ->
                nameText.clearAnimation()
                nameText.text = bookName
            }
        }
    }

    private fun reportPageView(eventSource: Int) {
        // The current book's info is formatted into a shelf status before the presenter opens the
        // book with the given event source.
        val pageInShelf = mPresenter.formatBookStatus(mPageAdapter.getCurrentBookInfo())
        mPresenter.openBook(eventSource, pageInShelf)
    }

    // Update dot indicator
    fun updateDotIndicator(bookLen: Int, isNew: Boolean) {
        // Nothing to show without data
        if (binding == null  || bookLen <= 0) return

        binding?.let{
            // Displays the current position of the ViewPager
            if (isNew) {
                // A new list sets up the dots and shows them, while an update resizes them and
                // keeps the current visibility.
                it.slidingPageDot.setVisibility(View.VISIBLE)
                it.slidingPageDot.setup(bookLen, mPresenter.currentPosition)
            } else {
                it.slidingPageDot.update(bookLen, mPresenter.currentPosition)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bookdetail_v2
    }

    private fun setResultPosition(position: Int) {
        // The result is always RESULT_OK and carries the last selected index for the launching
        // screen.
        resultIntent.putExtra("position", position)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun updateLayoutBg(
        position: Int,
        currentHeaderBg: Drawable,
        currentContentBg: Drawable,
        currentGradientBg: Drawable,
        currentArrowBg: Drawable,
        currentGradientColor: Int,
        startGradientColor: Int
    ) {
        // 动画切换 背景样式
        Logger.info(TAG, "updateLayoutBg is execute")

        // Header, content and arrow each cross-fade from the previous drawable to the new one over
        // 300 ms, and the first call just sets them.
        var headerBg: Drawable = currentHeaderBg
        var contentBg: Drawable = currentContentBg
        var arrowBg: Drawable = currentArrowBg
        if (prevHeaderBg != null) {
            val drawables = arrayOf(prevHeaderBg!!, currentHeaderBg)
            val transitionDrawable = TransitionDrawable(drawables)
            transitionDrawable.startTransition(TIME_ANIMATION_DURATION_MS)
            headerBg = transitionDrawable
        }
        if (prevContentBg != null) {
            val drawables = arrayOf(prevContentBg!!, currentContentBg)
            val transitionDrawable = TransitionDrawable(drawables)
            transitionDrawable.startTransition(TIME_ANIMATION_DURATION_MS)
            contentBg = transitionDrawable
        }
        if (prevArrowBg != null) {
            val drawables = arrayOf(prevArrowBg!!, currentArrowBg)
            val transitionDrawable = TransitionDrawable(drawables)
            transitionDrawable.startTransition(TIME_ANIMATION_DURATION_MS)
            arrowBg = transitionDrawable
        }
        // These two gradients use the previous and the new start colour, each paired with the
        // fixed black.
        val gradientStartColor = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                BaseApplication.getContext().resources.getColor(R.color.black_100_fixed),
                prevGradientColor
            )
        ).apply { gradientType = GradientDrawable.LINEAR_GRADIENT }
        val gradientEndcolor = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                BaseApplication.getContext().resources.getColor(R.color.black_100_fixed),
                startGradientColor
            )
        ).apply { gradientType = GradientDrawable.LINEAR_GRADIENT }
        // The page gets the old and new gradient and the possibly fading arrow drawable, so it
        // runs its own cross-fade over the same duration.
        mPageAdapter.updateGradientBackground(
            position,
            prevGradientBg,
            currentGradientBg,
            arrowBg,
            TIME_ANIMATION_DURATION_MS
        )
        // The plain new drawables are stored, not the TransitionDrawables, so the next fade starts
        // from a single drawable.
        prevHeaderBg = currentHeaderBg
        prevContentBg = currentContentBg
        prevGradientBg = currentGradientBg
        prevArrowBg = currentArrowBg
        prevGradientColor = startGradientColor
        binding?.let{
            it.bookDetailContent.background = contentBg
            it.ivHeaderBg.background = headerBg
            // setBackgroundColor can reset the header's alpha, so the current alpha is read first
            // and reapplied; while autoNavigate is true it is forced to 0.
            var headerAlpha = if (autoNavigate) 0 else it.layoutHeader.background.mutate().alpha
            it.layoutHeader.setBackgroundColor(currentGradientColor)
            it.layoutHeader.background.mutate().alpha = headerAlpha

            // The bottom mask fades from the fixed black to the start colour from top to bottom,
            // and the area below is filled with that same colour.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    BaseApplication.getContext().resources.getColor(R.color.black_100_fixed),
                    startGradientColor
                )
            ).apply { gradientType = GradientDrawable.LINEAR_GRADIENT }
            it.bottomMask.background = gradientDrawable
            it.bottomBg.setBackgroundColor(startGradientColor)
        }
    }

    /**
     * Returns whatever state the presenter holds for that position, which may be null.
     */
    private fun getDetail(position: Int): DetailItem? {
        return mPresenter.getBookState(position)
    }

    override fun getAbsActivity(): AbsActivity? {
        // Returns null when the host activity is not an AbsActivity.
        return activity as? AbsActivity
    }

    // Banner listener
    class BannerClickListener(
        private val binding: FragmentBookdetailV2Binding,
        private val fragment: BookDetailFragmentV2
    ) : BannerListener {
        /**
         * Nested rather than inner, it holds the binding and fragment explicitly; the childCount
         * it logs is the number of attached page views, not the adapter count.
         */
        override fun onBannerClick(index: Int) {
            Logger.info(
                "BookDetailFragmentV2",
                "bannerClick currentPosition: " + binding.slidingViewPager.currentItem
                        + " index:" + index + " count is:" + binding.slidingViewPager.childCount
            )
            // Asks the presenter to preload around the clicked banner index, given the pager's
            // current item.
            fragment.mPresenter.preloadNeighbor(index, binding.slidingViewPager.currentItem)
        }
    }

    companion object {
        /**
         * Sources passed to openBook: 256 for the read button and 257 for a full pull release.
         */
        const val EVENT_TYPE_CLICK: Int = 256
        const val EVENT_TYPE_FULL: Int = 257
        private const val TAG = "BookDetailFragmentV2"
        private const val TAG_TTS = "ReaderMenuTtsLogic"
        private const val TAG_BOOK_PAGE = "book_page"
        /**
         * Duration in milliseconds for every background cross-fade.
         */
        private const val TIME_ANIMATION_DURATION_MS = 300
    }
}
