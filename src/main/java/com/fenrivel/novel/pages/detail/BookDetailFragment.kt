/*
 * Drives a book detail screen that pages through a list of books. A ViewPager of description pages
 * sits under a strip of covers, with a page-dot indicator, a header that fades as the page
 * scrolls, and bottom buttons for reading and the bookshelf. A BookDetailPresenter, built in
 * initViews, owns the current position, each book's state and the data and report services, and
 * most methods read them through it, so it must exist before any listener fires. bindBookList
 * hooks the cover strip to the pager; it runs directly when cover URLs are already present. From
 * then on the strip's BookSelectionListener cross-fades the backgrounds, moves the dots and sends
 * the reports, while the pager's own listener keeps the presenter position and the bookshelf
 * button in step.
 */
package com.fenrivel.novel.pages.detail

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import androidx.viewpager.widget.ViewPager

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.pages.detail.adapter.BookDescriptionPagerAdapter
import com.fenrivel.novel.pages.detail.controller.BookDetailPresenter
import com.fenrivel.novel.pages.detail.widget.BookDescriptionFragment
import com.fenrivel.novel.pages.detail.widget.BookDetailScrollDispatcher
import com.fenrivel.novel.pages.detail.widget.SlidingPageTransformer

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentBookdetailBinding

import app.core.base.activity.transition.ActivityTransition
import app.core.base.util.ClickDebouncer
import lib.novel.base.log.Logger
import app.core.novel.feedback.widget.FeedbackPanel
import app.core.novel.pages.detail.AddBookshelfCallback
import app.core.novel.pages.detail.AddBookshelfCallbackHolder
import app.core.novel.pages.detail.CancelBookshelfCallback
import app.core.novel.pages.detail.PageTransitionListener
import com.fenrivel.novel.pages.detail.contract.BookDataService
import app.core.novel.pages.detail.contract.BookDetailNavigator
import app.core.novel.pages.detail.contract.BookDetailView
import com.fenrivel.novel.pages.detail.contract.ReportService
import common.base.business.page.detail.listener.SlidingBookListener
import services.ServiceLocator as ServiceLoader
import com.base.ui.util.DensityUtils
import app.lib.view.kit.util.CollectionUtils

import java.util.concurrent.TimeUnit

class BookDetailFragment : MBaseFragment<FragmentBookdetailBinding>(), BookDetailView, BookDetailNavigator {
    private lateinit var mPresenter: BookDetailPresenter
    /**
     * Backgrounds of the book shown last. updateLayoutBg fades from these to the new ones and then
     * stores the new ones, so they stay null until the first book is applied, and that first
     * change is set without a fade.
     */
    private var headerBg: Drawable? = null
    private var contentBg: Drawable? = null
    private var gradientBg: Drawable? = null
    private var arrowBg: Drawable? = null
    /**
     * Second stop of the previous gradient; it is 0 until the first background change.
     */
    private var gradientColor: Int = 0
    private lateinit var mPageAdapter: BookDescriptionPagerAdapter
    /**
     * Whether the scroll "down" report was sent for the current book. It is set on the first
     * positive scroll offset and cleared when another book is selected, so the report goes out at
     * most once per book visit.
     */
    private var downReported = false
    private var feedbackView: FeedbackPanel? = null
    /**
     * True until the strip selects its first book. That first selection only exposes the book,
     * sending no leave or switch report, and the header background starts at alpha 0.
     */
    private var isFirstSelect: Boolean = true

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Runs when the pager settles on a page, by swipe or by setCurrentItem. The presenter
        // position must be set first because refreshCurrentPage reads the book state at that
        // position. The new page then starts scrolled to the top, animated over 400 ms.
        override fun onPageSelected(position: Int) {
            mPresenter.position = position
            refreshCurrentPage()//刷新底部书籍信息栏
            mPageAdapter.onBannerSelected(position)
            binding?.scrollView?.smoothScrollTo(0, 0, 400)

        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bookdetail
    }

    override fun initViews() {
        mPresenter = BookDetailPresenter(
            activity,
            arguments,
            this
        )

        binding?.apply {
            // Half the feedback bar height goes to the scroll dispatcher, whose offsets drive both
            // the header alpha and the one-time down report.
            val verticalOffset = resources.getDimensionPixelOffset(R.dimen.common_feedback_height) / 2
            scrollView.setOnScrollChangeListener(object : BookDetailScrollDispatcher(verticalOffset) {

                override fun onScrollOffsetChanged(verticalOffset: Float) {
                    updateHeaderAlpha(this@BookDetailFragment, verticalOffset)
                    Logger.info(TAG, "OnOffsetChangedListener verticalOffset:$verticalOffset")

                    if (verticalOffset > 0f && !downReported) {
                        downReported = true
                        Logger.info(TAG, "report down event")
                        mPresenter?.report("down")
                    }
                }
            })

            // An empty click listener still makes the header clickable, so taps on it are consumed
            // there instead of reaching the views beneath it.
            layoutHeader.setOnClickListener {
            }
            // The header height covers the status bar plus a 50 dp bar.
            layoutHeader.layoutParams.height = CollectionUtils.getStatusBarHeight(context) + DensityUtils.dp2px(context, 50f)

            binding?.let {
                it.slidingViewPager.setPageTransformer(true, SlidingPageTransformer())
                mPageAdapter = BookDescriptionPagerAdapter(childFragmentManager, this@BookDetailFragment)
                mPageAdapter.setOnTransListener(PageTransitionListener(it, this@BookDetailFragment))
                // The cover strip loads the cover of each page the pager makes and frees it when
                // the page is dropped.
                mPageAdapter.pageChangeListener = object : BookDescriptionPagerAdapter.PageListener {
                    override fun onPageCreated(position: Int) = it.slidingBookLayout.updateItem(position)
                    override fun onPageDestroyed(position: Int) = it.slidingBookLayout.releaseItem(position)
                }
                // A banner tap's slot (0, 2, 3) brings the previous, next or after-next book into view.
                mPageAdapter.listener = BookDescriptionFragment.PositionListener { slot -> mPresenter.preloadNeighbor(slot, it.slidingViewPager.currentItem) }
                it.slidingViewPager.run {
                    // Keeps two pages on each side of the current one alive, so up to five
                    // description fragments exist at once. preloadPages and updateLayoutBg reach
                    // only pages present in the adapter's fragments map.
                    offscreenPageLimit = 2
                    adapter = mPageAdapter
                    addOnPageChangeListener(pageChangeListener)
                }

                // The dot indicator is shown only when the list has at least one id, starting at
                // the opened position. With an empty list it keeps its layout visibility.
                val size = getBookDataService()!!.getBookIdList().size
                if (size > 0) {
                    slidingPageDot.visibility = View.VISIBLE
                    slidingPageDot.setCount(size, mPresenter.position)
                }
            }

            // With no cover URLs yet, the list is fetched first instead of binding the strip now;
            // otherwise the strip is bound straight away.
            if (getBookDataService()!!.getCoverUrls().isNullOrEmpty()) {
                getBookDataService()!!.loadBookList(this@BookDetailFragment, AddBookshelfCallbackHolder(this@BookDetailFragment))
            } else {
                bindBookList()
            }
        }
    }

    override fun bindListeners() {
        binding?.run {
            tvReadBtn?.setOnClickListener {
                mPresenter?.openBook()
            }
            // throttleFirst passes the first click and drops further clicks in the next 500 ms, so
            // one double tap cannot both add and remove the book.
            ClickDebouncer.clicks(addBookshelf).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // A position with no book state counts as not added.
                val hasAddBookshelf = mPresenter?.let { it.getBookState(it.position)?.isAdded ?: false }!!
                Logger.debug("n", "BookDetailFragment :addBookshelf bookId: ${mPresenter.getCurrentBookId()}" + " hasAddBookshelf:$hasAddBookshelf")
                // The button and the stored flag flip before the presenter call, so the screen
                // changes at once; the presenter gets a callback that holds this fragment.
                if (hasAddBookshelf) {
                    applyBookshelfState()
                    mPresenter.cancelBookSelf(mPresenter.position, CancelBookshelfCallback(this@BookDetailFragment))
                } else {
                    markBookshelved()
                    mPresenter.addBookshelf(mPresenter.position, AddBookshelfCallback(this@BookDetailFragment))
                }
            }
            ClickDebouncer.clicks(ivMore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                // Reports the "more" click, with a flag for whether the list holds more than one
                // book. Each click then builds a new panel, and feedbackView keeps only the latest
                // one for dismissFeedback.
                ServiceLoader.getService(IFeedback::class.java).reportFeedbackClick(
                    mPresenter.getCurrentBookId(),
                    getBookDataService()!!.getBookIdList().size > 1,
                    "more"
                )
                context?.let {
                    feedbackView = ServiceLoader.getService(IFeedback::class.java).createFeedbackView(it)
                    feedbackView?.setBookInfo(mPresenter.getBookState(mPresenter.position)?.bookInfo)
                    feedbackView?.setInterFeed(getBookDataService()!!.getBookIdList().size > 1)
                    feedbackView?.show()
                }
            }
            ivBack.setOnClickListener {
                if (activity != null) {
                    mPresenter?.report("exit")//埋点
                    finishActivity()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Read-time reporting stops whenever the fragment stops, not only when the screen exits.
        mPresenter?.stopReportReadTime()
        Logger.info(TAG, "exit bookDetail fragment")
    }

    override fun getReportService(): ReportService? {
        return mPresenter?.reportImpl
    }

    override fun getBookDataService() : BookDataService? {
        return mPresenter?.bookDataService
    }


    override fun getNavigator() : BookDetailNavigator {
        return this
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is released on detach, after the view has gone.
        mPresenter?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BookSelectionListener : SlidingBookListener {
        override fun onBookSelected(lastPosition: Int, currentPosition: Int, currentHeaderBg: Drawable, currentContentBg: Drawable, currentGradientBg: Drawable, currentArrowBg: Drawable, currentTabSelectedColor: Int, currentGradientColor: Int) {
            // A repeat of the current position changes nothing: no backgrounds fade and no reports
            // are sent.
            if (lastPosition == currentPosition) {
                return
            }
            Logger.info(TAG, "bookDetailSelected, currentPosition is: %s", currentPosition)
            updateLayoutBg(
                currentPosition,
                currentHeaderBg,
                currentContentBg,
                currentGradientBg,
                currentArrowBg,
                currentTabSelectedColor,
                currentGradientColor
            )

            binding?.let {
                // The dots move only when initViews made them visible, that is when the list had
                // books.
                if (it.slidingPageDot.getVisibility() == View.VISIBLE) {
                    it.slidingPageDot.onPageScrolled(lastPosition, currentPosition)
                }
            }

            // The first selection is the opened book arriving, so there is no previous book to
            // leave or switch from.
            if (isFirstSelect){
                mPresenter.exposeBook(activity?.intent)
                isFirstSelect = false
            } else {
                //先上报离开
                mPresenter.reportLeave()
                //在进入下本数据
                mPresenter.exposeBook(activity?.intent)
                //上报切换书籍
                mPresenter.report("switch_book")
            }
            downReported = false//重置上报滑动状态
        }

        /**
         * Restyles the page without the selection bookkeeping: no dots, no reports and no reset of
         * downReported.
         */
        override fun onLayoutBgChanged(currentPosition: Int, currentHeaderBg: Drawable, currentContentBg: Drawable, currentGradientBg: Drawable, currentArrowBg: Drawable, currentTabSelectedColor: Int, currentGradientColor: Int) {
            updateLayoutBg(
                currentPosition,
                currentHeaderBg,
                currentContentBg,
                currentGradientBg,
                currentArrowBg,
                currentTabSelectedColor,
                currentGradientColor
            )
        }
    }

    fun bindBookList() {
        binding?.apply {
            // The listener is set before notifyDataSetChanged, so any selection callback the strip
            // makes during the refresh already reaches this fragment.
            slidingBookLayout.setSlidingBookListener(BookSelectionListener())
            slidingBookLayout.notifyDataSetChanged(slidingViewPager, getBookDataService()!!.getCoverUrls(), mPresenter.position)
            // The pager shows the book the page was opened with, not the list's first: it jumps
            // there at once, as the strip's own moves do, rather than smooth-scrolling from page 0.
            slidingViewPager.setCurrentItem(mPresenter.position, false)
        }
    }


    /**
     * The header, content and arrow backgrounds each become a TransitionDrawable from the stored
     * previous drawable to the new one, running for ANIM_TIME; with no previous drawable the new
     * one is set as it is. On the page at index, the old gradient sits on the bottom mask and
     * fades from 1 to 0, while the new one on the top mask fades from 0 to 1; both keep their end
     * state.
     */
    private fun updateLayoutBg(index: Int, headerBg: Drawable, contentBg: Drawable, gradientBg: Drawable, arrowBg: Drawable, tabSelectedColor: Int, gradientColor: Int) {
        Logger.info(TAG, "updateLayoutBg is execute")
        var finalHeaderBg = headerBg
        var finalContentBg = contentBg
        var finalArrowBg = arrowBg
        if (this.headerBg != null) {
            finalHeaderBg = TransitionDrawable(arrayOf<Drawable>(this.headerBg!!, headerBg))
            finalHeaderBg.startTransition(ANIM_TIME.toInt())
        }
        if (this.contentBg != null) {
            finalContentBg = TransitionDrawable(arrayOf<Drawable>(this.contentBg!!, contentBg))
            finalContentBg.startTransition(ANIM_TIME.toInt())
        }
        if (this.arrowBg != null) {
            finalArrowBg = TransitionDrawable(arrayOf<Drawable>(this.arrowBg!!, arrowBg))
            finalArrowBg.startTransition(ANIM_TIME.toInt())
        }
        val colors = intArrayOf(
            BaseApplication.getContext().resources.getColor(R.color.gradient_s),
            this.gradientColor
        )
        val oldGradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        oldGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        val newGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(BaseApplication.getContext().resources.getColor(R.color.gradient_s), gradientColor)
        )
        newGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        val adapter = mPageAdapter
        val oldGradientBg = this.gradientBg
        // The page at index may not exist, for example beyond the offscreen limit, or may have no
        // binding yet. In that case its masks and arrow stay as they were.
        if (adapter.fragments.indexOfKey(index) >= 0) {
            val f = adapter.fragments.get(index)
            val fragmentBinding = f.binding
            if (fragmentBinding != null) {
                if (oldGradientBg != null) {
                    fragmentBinding.maskIntroductionBottom.setBackground(oldGradientBg)
                }
                fragmentBinding.maskIntroductionTop.setBackground(gradientBg)

                val alphaAnimationOld = AlphaAnimation(1f, 0f)
                val alphaAnimationNew = AlphaAnimation(0f, 1f)

                alphaAnimationOld.interpolator = DecelerateInterpolator()
                alphaAnimationNew.interpolator = LinearInterpolator()

                alphaAnimationOld.duration = ANIM_TIME
                alphaAnimationNew.duration = ANIM_TIME
                alphaAnimationOld.fillAfter = true
                alphaAnimationNew.fillAfter = true
                fragmentBinding.maskIntroductionBottom.startAnimation(alphaAnimationOld)
                fragmentBinding.maskIntroductionTop.startAnimation(alphaAnimationNew)
                fragmentBinding.ivIntroduction.setBackground(finalArrowBg)
            }
        }
        // These are stored only after the transitions are built, because the transitions need the
        // old values.
        this.headerBg = headerBg
        this.contentBg = contentBg
        this.gradientBg = gradientBg
        this.arrowBg = arrowBg
        this.gradientColor = gradientColor
        binding?.let {
            it.bookDetailContent.setBackground(finalContentBg)
            it.ivHeaderBg.setBackground(finalHeaderBg)
            it.layoutHeader.run {
                // The header keeps its scroll-driven alpha across color changes.
                // setBackgroundColor brings the new color's own alpha, so the old alpha is read
                // first and written back; for example, alpha 127 before gives the tab color at
                // 127. On the first selection it starts at 0.
                val alpha = if (isFirstSelect) 0 else getBackground()!!.mutate()!!.alpha
                setBackgroundColor(tabSelectedColor)
                getBackground()!!.mutate()!!.alpha = alpha
            }
        }
    }

    override fun hideReadButtons() {
        binding?.apply {
            tvReadBtn.visibility = View.INVISIBLE
            addBookshelf.visibility = View.INVISIBLE
        }
    }

    override fun showReadButtons() {
        binding?.apply {
            tvReadBtn.visibility = View.VISIBLE
            addBookshelf.visibility = View.VISIBLE
        }

    }

    override fun refreshCurrentPage() {
        // A position with no state yet shows the not-added button.
        if (mPresenter.getBookState(mPresenter.position)?.isAdded ?: false) {
            markBookshelved()
        } else {
            applyBookshelfState()
        }
    }

    override fun showBookshelfAdded() {
            updateBookshelfButton(true)
    }

    override fun showError(position: Int) {
        Logger.info(TAG, "showError position:$position")
        // The page of the book in error comes into view (the opened book's, when its list failed
        // to load), so a retry from its error view loads that book.
        binding?.slidingViewPager?.setCurrentItem(position, false)
    }

    override fun dismissFeedback(): Boolean {
        val view = feedbackView
        // Returns true only when a panel was showing and got dismissed; it returns false when no
        // panel exists or the panel is hidden.
        if (view != null && view.isShown()) {
            CollectionUtils.dismiss(view)
            return true
        }
        return false
    }

    override fun finishActivity() {
        ActivityTransition.RIGHT_OUT_LEFT_IN.finish(activity)
    }

    /**
     * 此页面暂时无下一页列表需加载
     */
    override fun onLoadComplete() {

    }

    /**
     * The bg_detail_bottom_button drawable, cast to GradientDrawable, gets a 1 dp stroke:
     * primary_800 with the added icon, or primary_600 with the add icon.
     */
    protected fun updateBookshelfButton(added: Boolean) {
        if (added) {
            binding?.ivAddBookshelf?.setImageResource(R.drawable.book_bottom_added)
            val backgroundGradientDrawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_detail_bottom_button
                )
            } as GradientDrawable
            backgroundGradientDrawable.setStroke(
                DensityUtils.dp2px(
                    context,
                    1f
                ),
                resources.getColor(R.color.primary_800)
            )
            binding?.addBookshelf?.setBackground(backgroundGradientDrawable)
        } else {
            binding?.ivAddBookshelf?.setImageResource(R.drawable.book_bottom_add)
            val backgroundGradientDrawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_detail_bottom_button
                )
            } as GradientDrawable
            backgroundGradientDrawable.setStroke(
                DensityUtils.dp2px(
                    context,
                    1f
                ),
                resources.getColor(R.color.primary_600)
            )
            binding?.addBookshelf?.setBackground(backgroundGradientDrawable)
        }

    }

    /**
     * Clears the added flag at a position, the current one by default. The button is repainted
     * only when that position is on screen, so changing another book updates only its stored
     * state.
     */
    private fun applyBookshelfState(position: Int = mPresenter.position) {
        if (position == mPresenter.position) {
            updateBookshelfButton(false)
        }
        mPresenter.getBookState(position)?.apply {
            isAdded = false
        }
    }

    /**
     * The counterpart of applyBookshelfState: it sets the flag and shows the added button for the
     * current position.
     */
    private fun markBookshelved(position: Int = mPresenter.position) {
        if (position == mPresenter.position) {
            updateBookshelfButton(true)
        }
        mPresenter.getBookState(position)?.apply {
            isAdded = true
        }
    }

    /**
     * Turns off the pager's clickable flag and moves to the position. When the position differs,
     * the move goes through onPageSelected just as a swipe would.
     */
    override fun selectPage(position: Int) {
        binding?.slidingViewPager?.apply {
            setClickable(false)
            currentItem = position
        }
    }

    override fun preloadPages(position: Int) {
        // A retry also repeats the list load when it failed, as initViews does, so the strip gets its covers.
        if (getBookDataService()!!.getCoverUrls().isNullOrEmpty()) getBookDataService()!!.loadBookList(this, AddBookshelfCallbackHolder(this))
        binding?.slidingBookLayout?.preloadImgs(position)
        // The position's own page loads first, then every other created page whose book is not yet
        // loaded. A position of -1 skips the first step and loads only the pending pages.
        sequenceOf(mPageAdapter).forEach { adapter ->
            if (position > -1 && adapter.fragments.indexOfKey(position) >= 0) {
                adapter.fragments.get(position).loadBookData()//预加载
            }

            adapter.fragments.forEach { key, value ->
                if (!value.isBookLoaded && key != position) {
                    adapter.fragments.get(key).loadBookData()
                }
            }
        }
    }

    companion object {
        private const val TAG = "BookDetailFragment"
        /**
         * Duration in milliseconds of every background fade and mask animation.
         */
        private const val ANIM_TIME = 300L

        /**
         * Sets header alpha from the dispatcher's offset. Below 0.8 the header is opaque (255);
         * above that it falls by 5 × 255 per unit, so 0.9 gives 0.1 × 1275 = 127 and 1.0 gives 0.
         * The background is mutated first, so other users of that drawable keep their own alpha.
         */
        fun updateHeaderAlpha(fragment: BookDetailFragment, verticalOffset: Float) {
            fragment.binding?.apply {
                val drawable = layoutHeader.background?.mutate()
                if (verticalOffset < 0.8f) {
                    drawable?.alpha = 255
                } else {
                    drawable?.alpha = ((1 - verticalOffset) * 255 * 5).toInt()
                }
            }
        }
    }
}
