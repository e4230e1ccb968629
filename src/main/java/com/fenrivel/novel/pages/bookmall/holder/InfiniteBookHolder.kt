/*
 * Binds one card of the book mall's infinite feed: the cover, title, author line and abstract of
 * the card's first book, an expandable read-more area, and a similar-book recommendation panel.
 * bindData resets the views and picks the collapsed or expanded layout through hideTrending or
 * expandTrending. It ends with refreshHolder, which asks InfiniteBookData.tryShowRecommend to
 * replay or load recommendations. Expanding and collapsing animate the container with springs and
 * ValueAnimators kept in animators, which the next bindData cancels. As ExpandTracker.Callback the
 * holder lazily builds an A/B-chosen expand controller to show recommendations, and it keeps the
 * trending views of neighbouring cards in sync.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import lib.novel.base.anim.CubicBezierInterpolator
import lib.novel.base.event.EventParams as EventArgs
import lib.novel.base.report.EventReporter
import lib.novel.base.event.EventParams as ReportArgs
import lib.novel.base.util.ViewClicks as RxClicks
import core.app.base.util.ViewUtils as ScreenUtils
import app.novel.base.utils.TextUtilsHelper
import com.fenrivel.novel.feature.bookmall.actorpage.VisibilityUtils
import app.novel.biz.util.BookMallAnimUtils.createLazy as lazyValue
import app.core.biz.ext.recentReadItemType
import shared.core.biz.mall.model.book.BookInfo
import com.fenrivel.novel.rpc.model.I18nNovelGenre as GenreType
import core.shared.main.mall.model.cell.BookCell
import app.core.novel.bookmall.model.cell.BookMallData as CellData
import shared.app.core.mall.feature.dislike.DislikeRepository
import app.core.biz.mall.page.infinite.CollapseTickListener
import app.core.biz.mall.page.infinite.DeleteModuleFinishRunnable
import app.core.biz.mall.page.infinite.ExpandAnimatorListener
import app.core.biz.mall.page.infinite.ExpandEndListener
import app.core.biz.mall.page.infinite.ExpandHeightListener
import app.core.biz.mall.page.infinite.ExpandTickListener
import app.core.biz.mall.page.infinite.ExpandUpdateListener
import app.core.biz.mall.page.infinite.similar.BaseBookView
import app.core.biz.mall.page.infinite.similar.DefaultExpandController
import app.core.biz.mall.page.infinite.similar.ExpandTracker
import app.core.biz.mall.page.infinite.similar.ModeOneExpandController
import app.core.biz.mall.page.infinite.similar.ModeTwoExpandController
import core.novel.biz.router.ReaderLauncher
import services.ServiceLocator
import lib.novel.biz.config.ABTestManager
import app.novel.business.config.ab.BadPhoneAbConfig
import app.core.biz.settings.model.ClickThrottleAbConfig
import app.core.novel.settings.config.ExpandAbConfig
import app.core.biz.settings.model.InteractAbConfig
import app.core.biz.settings.model.RecommendAbConfig
import app.core.biz.settings.model.SimilarBookAbConfig
import app.core.novel.settings.config.TrendingReadAbConfig
import uiutils.DimenUtils.dpToPx
import app.ui.view.utils.ViewUtils.setOnPressClickListener as setClickWithPressState
import com.fenrivel.novel.R
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager
import java.util.concurrent.TimeUnit

/**
 * Keeps parentGroup because neighbouring holders are looked up through it whenever it is a
 * RecyclerView; the layout resource comes from layoutFor, which runs before any instance field
 * exists.
 */
class InfiniteBookHolder<T : InfiniteBookData>(val parentGroup: ViewGroup) :
    AbsMallBookCardHolder<T>(layoutFor(), parentGroup), ExpandTracker.Callback {

    /**
     * Same A/B check as InfiniteBookData.allowExpand, read once when the holder is created, so a
     * holder keeps its mode for its whole life.
     */
    val isExpandEnabled: Boolean = ABTestManager.getConfigValue(
        "infinite_allow_expand_v415",
        ExpandAbConfig().apply { putMode(1) }
    ).mode() == 1

    /**
     * Built on first demand by getExpandController(true) and then reused until the holder is gone.
     */
    var expandController: BaseBookView? = null

    /**
     * Rebuilt on every bindData and handed to the expand controller each time recommendations are
     * shown.
     */
    var reportParams: ReportArgs? = null

    // 封面视图
    val mBookCover: BookCoverView = itemView.findViewById(R.id.colored_cover)!!

    // 标题文本
    val titleView: TextView = itemView.findViewById(R.id.book_name)!!

    // 作者 + 分类文本
    val authorView: TextView = itemView.findViewById(R.id.author_info)!!

    val mTvBookDes: TextView = itemView.findViewById(R.id.book_desc)!!

    val coverDivider: View = itemView.findViewById(R.id.cover_divider)!!

    val coverMaskView: ImageView = itemView.findViewById(R.id.img_cover_mask)!!

    val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)!!

    /**
     * Nullable because findViewById returns null when the inflated layout has no trending module;
     * every use goes through a null check.
     */
    val trendingView: View? by lazyValue { itemView.findViewById<View>(R.id.trending_module) }
    /**
     * The stub leaves the hierarchy once inflated, so the container is inflated on first access
     * and later reads reuse the delegate's cached view.
     */
    val mReadMoreContainer: View by lazyValue { itemView.findViewById<ViewStub>(R.id.book_desc_read_more_container)!!.inflate() }
    val readMoreText: TextView by lazyValue { itemView.findViewById<TextView>(R.id.book_desc_read_more)!! }
    val expandDivider: View = itemView.findViewById(R.id.expand_divider)!!
    val mTrendingRoot: ConstraintLayout = itemView.findViewById(R.id.content_container)!!
    val coverTop: View = itemView.findViewById(R.id.top_divider)!!
    /**
     * Width left for text beside the cover: screen width minus cover width minus the horizontal
     * padding on both sides, e.g. 1080 - 240 - 2 * 48 = 744 px.
     */
    val maxTextWidth = ScreenUtils.getScreenWidth(context) -
        context.resources.getDimensionPixelOffset(R.dimen.book_mall_infinite_cover_width) -
        context.resources.getDimensionPixelOffset(R.dimen.book_mall_infinite_padding_horizontal) * 2
    val interactConfig: InteractAbConfig by lazyValue { InteractConfigProvider.get() }
    /**
     * Holds running SpringAnimation and Animator objects, typed Any because the two share no
     * supertype; bindData cancels them, and the expand and collapse paths clear the set before
     * adding new ones.
     */
    val animators = mutableSetOf<Any>()
    var isMoreState = true

    // 是否处于展开状态
    var isTrendingShown = false

    /**
     * Uses getExpandController(false) so recycling never creates a controller; only an existing
     * one is told the card is no longer visible.
     */
    override fun onViewRecycled() {
        //回收的时候，同步更新下展开状态
        getExpandController(false)?.updateVisible(false)
        super.onViewRecycled()
    }

    /**
     * Each time the card becomes visible, refreshHolder replays the recommendation state with the
     * user flag off.
     */
    override fun markVisible() {
        super.markVisible()
        refreshHolder(this)
    }

    /**
     * In expand mode, installs an item animator that posts DeleteModuleFinishRunnable 400 ms after
     * a removal or 130 ms after a change animation ends; with expand mode on but no RecyclerView
     * parent it returns before the superclass removal. The card above is told to recompute its
     * trending view from its own data before delegating.
     */
    override fun deleteWholeModuleCard() {
        if (isExpandEnabled) {
            val recyclerView = parentGroup as? RecyclerView ?: return
            recyclerView.setBackgroundResource(R.drawable.radius_book_mall_inner_module)
            recyclerView.setTag(R.id.book_select_hide, true)
            recyclerView.itemAnimator = object : DefaultItemAnimator() {
                override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
                    super.onRemoveFinished(item)
                    recyclerView.postDelayed(DeleteModuleFinishRunnable(recyclerView), 400)
                }

                override fun onChangeFinished(item: RecyclerView.ViewHolder, oldItem: Boolean) {
                    super.onChangeFinished(item, oldItem)
                    recyclerView.postDelayed(DeleteModuleFinishRunnable(recyclerView), 130)
                }
            }
        }

        ((parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? InfiniteBookHolder<*>)
            ?.updateViewVisibility(false)
        super.deleteWholeModuleCard()
    }

    /**
     * onShow, onButtonShow and onRecommendLoaded share one pattern: create the controller if
     * needed, stamp the show source (3, 1 or 2) and show it with the current reportParams, which
     * may be null before the first bind.
     */
    override fun onShow(isExposure: Boolean) {
        val c = getExpandController(true) ?: return
        val params = reportParams
        c.showReporter().updateShowFrom(3)
        c.show(false, isExposure, params)
    }

    /**
     * Hides an existing controller and clears the recommendation flag; the reason is not used,
     * which lets refreshHolder pass an empty string.
     */
    override fun onBookDisliked(reason: String) {
        getExpandController(false)?.updateVisible(false)
        updateExpandState(false)
    }

    /**
     * Gives the view's bounds in screen coordinates so views in different parents can be compared;
     * a 200x100 view at (40, 300) yields (40, 300, 240, 400).
     */
    fun getBookRect(it: View): Rect {
        val location = IntArray(2)
        it.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        return Rect(x, y, x + it.width, y + it.height)
    }

    /**
     * Source 1; unlike onRecommendLoaded it keeps the controller's current book list.
     */
    override fun onButtonShow(isExposure: Boolean) {
        val c = getExpandController(true) ?: return
        val params = reportParams
        c.showReporter().updateShowFrom(1)
        c.show(false, isExposure, params)
    }

    /**
     * Always clears isRecommendExpanded; with isExpand true it also clears the tracker's expanded
     * flag, resets the shared expand count to zero, saves it and stamps the current time.
     * Afterwards the trending view visibility is recomputed from the data.
     */
    fun updateExpandState(isExpand: Boolean) {
        cellData?.run {
            isRecommendExpanded = false
            if (isExpand) {
                expandTracker.isExpanded = false

                // 重置模块展开次数并记录时间
                ExpandTracker.expandCount = 0L
                ExpandTracker.saveExpandCount(0L)
                ExpandTracker.saveLastExpandTime(System.currentTimeMillis())
            }
        }
        updateViewVisibility(false)
    }

    /**
     * Forces the trending view visible, marks the data and tracker expanded, and for real
     * expansions raises the saved expand count once per tracker; isCounted blocks a second
     * increment, and the count is reloaded from storage before adding one.
     */
    fun startExpand(isReal: Boolean) {
        // 更新展开状态
        updateViewVisibility(true, true)
        cellData?.run {
            isRecommendExpanded = true
            expandTracker.isExpanded = true
            expandTracker.hasExpanded = true
            // 增加模块展开次数
            if (isReal && !expandTracker.isCounted) {
                expandTracker.isCounted = true
                ExpandTracker.expandCount = ExpandTracker.loadExpandCount() + 1
                ExpandTracker.saveExpandCount(ExpandTracker.expandCount)
            }
        }
    }

    /**
     * True only while the card is shown in the page and its first book has the given id; with no
     * cellData or no books the id is null and never matches.
     */
    override fun isShowingBook(bookId: String): Boolean {
        if (isShownInPage) {
            val scanId = cellData?.firstBook()?.let {
                it.bookId
            }
            if (bookId == scanId) {
                return true
            }
        }

        return false
    }

    fun applyPaddings(readMoreState: Boolean) {
        if (readMoreState && !isMoreState) {
            // Clones the container's current constraints, anchors the read-more text to the
            // container top with an 83 dp margin and writes the set back.
            ConstraintSet().run {
                clone(mTrendingRoot)
                connect(
                    R.id.book_desc_read_more,
                    ConstraintSet.TOP,
                    R.id.content_container,
                    ConstraintSet.TOP
                )
                setMargin(R.id.book_desc_read_more, ConstraintSet.TOP, dpToPx(context, 83.0f))
                applyTo(mTrendingRoot)
            }
            isMoreState = true
        } else if (isMoreState) {
            // Anchors the read-more text below the cover with a 12 dp gap instead.
            ConstraintSet().run {
                clone(mTrendingRoot)
                connect(
                    R.id.book_desc_read_more,
                    ConstraintSet.TOP,
                    R.id.colored_cover,
                    ConstraintSet.BOTTOM
                )
                setMargin(R.id.book_desc_read_more, ConstraintSet.TOP, dpToPx(context, 12.0f))
                applyTo(mTrendingRoot)
            }
        }

        isMoreState = false
    }

    /**
     * With init false it only returns an existing controller, so read-only paths never build one;
     * otherwise unlimited_similar_book_opt_v454 decides once, modes 1 and 2 picking their variants
     * and any other value the default.
     */
    fun getExpandController(init: Boolean): BaseBookView? {
        if (expandController != null) {
            return expandController
        }

        if (!init) {
            return null
        }

        expandController = when (ABTestManager.getConfigValue("unlimited_similar_book_opt_v454", SimilarBookAbConfig()).mode()) {
            1 -> ModeOneExpandController(itemView, this)
            2 -> ModeTwoExpandController(itemView, this)
            else -> DefaultExpandController(itemView, this)
        }
        return expandController
    }

    /**
     * Scrolls when the card's bottom, less 20 dp, passes the list bottom, or passes a band 48 dp
     * above it while the continue-read entry shows. It only acts when the card is visible on
     * screen and the list uses SlowScrollLinearLayoutManager.
     */
    fun scrollToBook(position: Int) {
        // 续读入口展示时，额外上移保证卡片底部可见
        val isRead = ServiceLocator.get(IContinueRead::class.java).isShowing()

        val selfLoc = IntArray(2)
        val parentLoc = IntArray(2)
        itemView.getLocationOnScreen(selfLoc)

        (parentGroup as? RecyclerView)?.getLocationOnScreen(parentLoc)
        val top = selfLoc[1]
        val height = itemView.height
        // E.g. top 1500 and height 400 with 20 dp = 60 px give bottom 1840, which passes a list
        // bottom of 1800.
        val bottom = top + height - ScreenUtils.dp2px(context, 20f)
        val parentBottom = parentLoc[1] + ((parentGroup as? RecyclerView)?.height ?: 0)
        val adjustBottom = parentBottom - ScreenUtils.dp2px(context, 48f)
        if ((bottom > parentBottom || (isRead && bottom > adjustBottom)) && VisibilityUtils.isVisibleOnScreen(itemView)) {
            (parentGroup as? RecyclerView)?.let {
                val manager = it.layoutManager as? SlowScrollLinearLayoutManager ?: return
                manager.run {
                    // Clamps the target to the range 0 to the data count; without a recyclerClient
                    // the target becomes 0.
                    val scrollPos = 0.coerceAtLeast(position.coerceAtMost(recyclerClient?.getDataCount() ?: 0))
                    if (isRead) {
                        // The extra offset is the overshoot past adjustBottom, capped at 48 dp:
                        // bottom 1840 and adjustBottom 1656 give 184, capped to 144 at 3x density.
                        offset = (bottom - adjustBottom).coerceAtMost(ScreenUtils.dp2px(it.context, 48f))
                    } else {
                        offset = 0
                    }
                    smoothScrollToPosition(it, RecyclerView.State(), scrollPos)
                }
            }
        }
    }

    /**
     * Sets the height, forces MATCH_PARENT width and reassigns the params so the view requests a
     * new layout; a view without params is left alone.
     */
    fun setViewHeight(height: Int, view: View) {
        view.layoutParams?.apply {
            this.height = height
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = this
        }
    }

    /**
     * Dims the whole content container to 60% while the given view is pressed and restores full
     * alpha on release; a null view is ignored.
     */
    fun bindClickFade(view: View?, l: View.OnClickListener?) {
        view?.let {
            setClickWithPressState(it, l, onPressed = {
                mTrendingRoot.alpha = 0.6f
            }, onReleased = {
                mTrendingRoot.alpha = 1f
            })
        }
    }

    /**
     * Changes isExpanded only on a real transition and mirrors it in
     * recyclerClient.expandedCardCount, never letting the count drop below zero.
     */
    fun setCardSelected(data: T, selected: Boolean) {
        if (selected && !data.isAbstractExpanded()) {
            data.isExpanded = true
            recyclerClient?.let {
                it.expandedCardCount++
            }
        } else if (!selected && data.isAbstractExpanded()) {
            data.isExpanded = false
            recyclerClient?.let {
                if (it.expandedCardCount > 0) {
                    it.expandedCardCount--
                }
            }
        }
    }

    /**
     * With no cellData or book list it returns without removing anything.
     */
    override fun onDislikeResult(reason: String, extra: String?) {
        val bookList = cellData?.getBookList() ?: return
        // 列表为空或首本书已被不感兴趣时移除整个模块
        if (bookList.isEmpty() ||
            bookList[0].isDisliked ||
            DislikeRepository.getDislikedBookIds().contains(bookList[0].bookId)
        ) {
            deleteWholeModuleCard()
        }
    }

    /** Clears the book the card showed. */
    fun removeBook() {
        titleView.text = ""
        authorView.text = ""
        mTvBookDes.text = ""
        mBookCover.resetCover()
    }

    /**
     * Order matters: animators from the previous item are cancelled, the height is reset to wrap
     * content and the texts are cleared before the early return on an empty book list, so a reused
     * view never shows stale content.
     */
    override fun bindData(data: T, rank: Int) {
        super.bindData(data, rank)
        if (isExpandEnabled && itemView.background == null) {
            itemView.setBackgroundResource(R.drawable.radius_book_mall_inner_module)
        }
        // Cancels both spring and classic animators from the previous binding; the set itself is
        // not emptied here.
        animators.forEach {
            when (it) {
                is SpringAnimation -> {
                    it.cancel()
                }

                is Animator -> {
                    it.cancel()
                }
            }
        }
        if (bottomDivider.background == null) {
            bottomDivider.setBackgroundResource(if (isExpandEnabled) R.drawable.bg_book_mall_trending_divider1 else R.drawable.bg_book_mall_trending_divider)
        }
        // The next card is only found while it is laid out; otherwise the lookup is null and
        // nothing is restored.
        val nextHolder = (parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition + 1) as? InfiniteBookHolder<*>
        if (nextHolder?.cellData?.isAbstractExpanded() == true) {
            // 下一张卡片仍在展开中则还原状态
            updateViewVisibility()
        }

        if (isExpandEnabled) {
            trendingView?.apply {
                visibility = View.GONE
            }

            (mTrendingRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Only the first card of the module gets a 4 dp top margin.
                it.topMargin = dpToPx(context, if (data.indexInModule == 0) 4f else 0f)
                mTrendingRoot.layoutParams = it
            }
        }

        setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, mTrendingRoot)

        removeBook()
        if (data.getBookList().isNullOrEmpty()) {
            return
        }

        (expandDivider.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = maxTextWidth
            expandDivider.layoutParams = it
        }
        val bookInfo = data.firstBook() ?: return
        // Three description lines when the title fits the text width, two when it would wrap; a
        // title measuring 800 px against 744 px gets 2.
        mTvBookDes.maxLines = if (titleView.paint.measureText(bookInfo.bookName) <= maxTextWidth) 3 else 2

        titleView.text = bookInfo.bookName
        authorView.text = bookInfo.author
        // When the author name is too wide, the line falls back to the first comma-separated tag
        // and the update status, e.g. tags "Romance,Drama" give "Romance | " plus the status.
        bookInfo.author.run {
            if (authorView.paint.measureText(this) <= maxTextWidth) {
                authorView.text = this
            } else {
                authorView.text = "${bookInfo.tags?.split(",")?.firstOrNull() ?: ""} | ${bookInfo.updateStatus}"
            }
        }
        // The abstract is built once per data object and cached in abstractText; the bad-phone
        // experiment cuts it to 120 characters first. A missing abstract caches an empty string,
        // so it is rebuilt on the next bind.
        mTvBookDes.text = data.abstractText.takeIf { it.isNotEmpty() } ?: run {
            val badPhoneConfig = ABTestManager.getABValue("bad_phone_opt_v320", BadPhoneAbConfig())
            val text: CharSequence? = if (badPhoneConfig.isTrimAbstractEnabled()) {
                data.firstBook()?.bookAbstract?.let {
                    TextUtilsHelper.safeSubSequence(it, 0, 120)
                }
            } else {
                data.firstBook()?.bookAbstract
            }
            data.abstractText = text ?: ""
            data.abstractText
        }

        if (isExpandEnabled) {
            coverMaskView.setImageResource(R.drawable.book_mall_colored_cover_mode_mask)
        }

        mBookCover.run {
            bindCover(this, bookInfo, true, false, null)
            loadCover(bookInfo.getCoverUrl(), true, bookInfo.coverFlag)
        }

        // Expanded cards shrink the cover to 50x71 dp, collapsed ones use 80x114 dp, keeping
        // roughly the same aspect ratio.
        if (data.isAbstractExpanded()) {
            expandTrending(data, rank)
            // 展开状态下的封面尺寸
            (mBookCover.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = dpToPx(mBookCover.context, 50f)
                it.height = dpToPx(mBookCover.context, 71f)
                mBookCover.layoutParams = it
            }
        } else {
            hideTrending(data, rank)
            // 收起状态下的封面尺寸
            (mBookCover.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = dpToPx(mBookCover.context, 80f)
                it.height = dpToPx(mBookCover.context, 114f)
                mBookCover.layoutParams = it
            }
        }

        // Read-progress clicks run RecommendClickAction, which triggers a user-initiated
        // recommendation expansion for this data.
        bindReadProgress(
            mTrendingRoot, bookInfo, boundData as CellData, data.indexInModule,
            recentReadItemType(bookInfo), callback = RecommendClickAction(data, this@InfiniteBookHolder)
        )

        // from_rank is the one-based feed position; onRecommendLoaded later adds recommend_info to
        // the same paramMap.
        reportParams = ReportArgs().apply {
            put("module_name", "trending_more")
            cellData?.run {
                put("from_book_id", firstBook()?.bookId)
                paramMap["from_rank"] = this.indexInModule + 1
            }
            if (!TextUtils.isEmpty("module_rank")) {
                extraMap["module_rank"] = rank
            }
        }

        // Replays recommendation state for the new data; if tryShowRecommend returns false the
        // card is reset as if disliked.
        refreshHolder(this)
    }

    /**
     * Any inserted recommendation removes the whole module card and reports the insertion as
     * handled.
     */
    override fun onRecommendBookInserted(addedBookId: String, rank: Int, data: BookInfo): Boolean {
        deleteWholeModuleCard()
        return true
    }

    /**
     * Switches to the expanded layout: hides the cover mask, divider and top spacer, and shows the
     * read-more text with the full abstract. Its tap collapses the card (in-card mode) or is
     * forwarded as a container click. The container tap opens the reader and triggers a user
     * expansion. With no first book nothing changes.
     */
    fun expandTrending(data: T, rank: Int) {
        val bookInfo = data.firstBook() ?: return
        applyPaddings(true)

        mReadMoreContainer.alpha = 1f
        readMoreText.alpha = 1f
        // Recomputes this card's and the previous card's trending visibility so both neighbours
        // reflect the new expanded state.
        updateViewVisibility()
        ((parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? InfiniteBookHolder<*>)
            ?.updateViewVisibility()

        coverMaskView.visibility = View.GONE
        coverDivider.visibility = View.GONE
        readMoreText.text = bookInfo.bookAbstract
        coverTop.visibility = View.GONE
        readMoreText.visibility = View.VISIBLE
        trendingView?.visibility = View.VISIBLE
        mReadMoreContainer.visibility = View.VISIBLE
        if (interactConfig.isFoldStyle()) {
            mTrendingRoot.setTag(R.id.book_fold_bottom, true)
        }
        bindClickFade(readMoreText, {
            val config = interactConfig
            // In-card mode collapses here with animations; otherwise the tap is forwarded to the
            // container with a click-type tag, plus a collapse-top tag in fold style.
            if (config.isExpandInCard()) {
                if (data.isAbstractExpanded()) {
                    setCardSelected(data, false)
                    coverTop.visibility = View.VISIBLE
                    animators.clear()
                    val transitionView =
                        (parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? InfiniteBookHolder<*>
                    transitionView?.updateViewVisibility(false, true)

                    applyPaddings(false)
                    // Runs 30 to 0 over 250 ms, the reverse of the 0 to 30 value the expand path
                    // animates.
                    ValueAnimator.ofFloat(30f, 0f).run {
                        addUpdateListener(ExpandTickListener(this@InfiniteBookHolder))
                        animators.add(this)
                        duration = 250L
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }

                    ValueAnimator.ofFloat(1f, 0f).run {
                        addUpdateListener(CollapseTickListener(this@InfiniteBookHolder))
                        animators.add(this)
                        duration = 180L
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }
                    val childHolder = (parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition + 1) as? InfiniteBookHolder<*>
                    val needPaddings = childHolder?.cellData?.isAbstractExpanded() == true
                    updateViewVisibility(needPaddings)

                    // Shrinks the container from its measured height, or its layout height when
                    // not yet measured, to 114 dp, the collapsed cover height.
                    val collapsedHeight = dpToPx(context, 114f).toFloat()
                    ValueAnimator.ofFloat(
                        (mTrendingRoot.measuredHeight.toFloat()
                            .takeIf { it > 0 }
                            ?: mTrendingRoot.layoutParams.height.toFloat()),
                        collapsedHeight
                    ).run {
                        addUpdateListener(
                            ExpandHeightListener(
                                this@InfiniteBookHolder,
                                collapsedHeight,
                                data,
                                rank
                            )
                        )
                        animators.add(this)
                        duration = 180L
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }
                }
                // In in-card mode the click is reported with area introduction_more whether or not
                // the card was expanded.
                reportBookClick(data, bookInfo, rank, clickArea = "introduction_more")
            } else {
                if (interactConfig.isFoldStyle()) {
                    mTrendingRoot.setTag(R.id.video_click_type, "introduction_more")
                    mTrendingRoot.setTag(R.id.book_collapse_top, true)
                    mTrendingRoot.performClick()
                } else {
                    mTrendingRoot.setTag(R.id.video_click_type, "introduction_more")
                    mTrendingRoot.performClick()
                }
            }
        })
        // Long presses on the read-more text go to the container, so they act like long presses on
        // the card.
        readMoreText.setOnLongClickListener {
            mTrendingRoot.performLongClick()
        }
        // Opening the reader also triggers a user expansion, so similar books are requested or
        // replayed for this card.
        setClickWithPressState(mReadMoreContainer, View.OnClickListener {
            openReadMore(bookInfo, data)
            data.tryShowRecommend(this@InfiniteBookHolder, user = true, isExpand = true)
        }, 1)
        setCardSelected(data, true)
        isTrendingShown = true
    }

    /**
     * Opens the reader at the book's chapterId only when the book supports read style and
     * mall_trending_card_read_style equals 1; otherwise no chapter is passed. The reported rank is
     * one-based, so indexInModule 0 becomes 1.
     */
    fun openReadMore(book: BookInfo, data: T) {
        val rank = data.indexInModule
        var useReadStyle = false
        if (book.isSupportReadStyle()) {
            val readStyleConfig = ABTestManager.getABValue("mall_trending_card_read_style", TrendingReadAbConfig(0))
            if (readStyleConfig.value == 1) {
                useReadStyle = true
            }
        }
        val args = ReportArgs()
        args.paramMap["book_id"] = book.bookId
        args.paramMap["tab_name"] = "discover"
        args.paramMap["bookstore_id"] = getBookstoreId()
        args.paramMap["module_name"] = data.getCellEngName()
        args.paramMap["module_rank"] = getModuleRank().toString()
        args.paramMap["rank"] = rank + 1
        args.paramMap["genre"] = book.genre
        args.paramMap["click_area"] = "read_more"
        args.paramMap["category_name"] = categoryName
        args.paramMap["page_type"] = "home_page"
        if (useReadStyle) {
            ReaderLauncher.INSTANCE.openBook(context, book.bookId, args, book.chapterId, 0, false)
        } else {
            ReaderLauncher.INSTANCE.openBook(context, book.bookId, args, null, 0, false)
        }
        reportBookClick(data, book, rank, clickArea = "read_more")
    }

    /**
     * Collapsed layout. When neither the click experiment nor expansion is on, the decorations
     * stay hidden and no divider click is wired. Otherwise a divider tap either animates the card
     * open in place or forwards a collapse-top click to the container.
     */
    fun hideTrending(data: T, rank: Int) {
        applyPaddings(false)
        coverTop.visibility = View.VISIBLE
        val openClick = ABTestManager.getABValue("unlimited_click_opt_v335", ClickThrottleAbConfig()).mode() == 1
        if (!(openClick || isExpandEnabled)) {
            coverMaskView.visibility = View.GONE
            bottomDivider.visibility = View.GONE
            coverDivider.visibility = View.GONE
        } else {
            coverMaskView.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
            coverDivider.visibility = View.VISIBLE
            // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a
            // double tap cannot start two expansions.
            RxClicks.clicks(coverDivider)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    ABTestManager.getABValue(
                        "infinite_allow_expand_v415",
                        ExpandAbConfig().apply { putMode(1) }
                    ).mode()
                    // With expansion enabled the handler returns here, so the container click
                    // below only runs in click-experiment mode.
                    if (isExpandEnabled) {
                        // 直接执行展开逻辑
                        if (!data.isAbstractExpanded()) {
                            ABTestManager.getABValue("infinite_interact_opt", InteractAbConfig())
                            val bookInfo = data.firstBook()
                            if (bookInfo != null) {
                                EventReporter.report(
                                    "click_book_more",
                                    EventArgs().apply {
                                        put("book_id", bookInfo.bookId)
                                        put("tab_name", "discover")
                                        put("module_name", data.getCellEngName())
                                        put("rank", data.indexInModule + 1)
                                        put("genre", GenreType.NOVEL.value)
                                        put("page_type", "home_page")
                                    }
                                )

                                // The set is cleared rather than cancelled; the new animators are
                                // added to it so the next bindData can cancel them.
                                animators.clear()
                                // Right after expandTrending the container is clamped to 130 dp,
                                // then springs to its real height.
                                val maxHeight = dpToPx(context, 130f)
                                expandTrending(data, rank)
                                // The target is the cached expandedHeight when positive; otherwise
                                // the container is measured at full screen width with unbounded
                                // height, after expandTrending has made the read-more views
                                // visible so they are counted.
                                val realHeight = data.expandedHeight.takeIf { it > 0 } ?: mTrendingRoot.run {
                                    val heightPixels = resources.displayMetrics.heightPixels
                                    measure(
                                        View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.UNSPECIFIED)
                                    )
                                    measuredHeight.toFloat()
                                }
                                setViewHeight(maxHeight, mTrendingRoot)
                                // Both rects are read before the margin changes, so the read-more
                                // text starts at the description's offset from the cover top, e.g.
                                // 150 px, and springs to 83 dp.
                                val scanViewRect = getBookRect(mTvBookDes)
                                val coverRect = getBookRect(mBookCover)
                                val topOffset = (scanViewRect.top - coverRect.top)
                                ValueAnimator.ofFloat(0f, 30f).run {
                                    addUpdateListener(ExpandUpdateListener(this@InfiniteBookHolder))
                                    animators.add(this)
                                    duration = 250L
                                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                    start()
                                }

                                // Fades the read-more text in over 350 ms; ExpandAnimatorListener
                                // receives the rank.
                                ObjectAnimator.ofFloat(readMoreText, View.ALPHA, 0f, 1f).run {
                                    animators.add(this)
                                    duration = 350L
                                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                    addListener(ExpandAnimatorListener(null, true, this@InfiniteBookHolder, rank))
                                    start()
                                }

                                // Exposes a view's top margin as a spring property in whole
                                // pixels.
                                val marginTop =
                                    object : FloatPropertyCompat<View>("margin_top") {
                                        override fun getValue(view: View): Float {
                                            return (view.layoutParams as ConstraintLayout.LayoutParams).topMargin.toFloat()
                                        }

                                        override fun setValue(
                                            view: View,
                                            value: Float
                                        ) {
                                            (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                                                it.topMargin = value.toInt()
                                                view.layoutParams = it
                                            }
                                        }
                                    }

                                // Exposes a view's height as a spring property; each frame goes
                                // through setViewHeight, which also forces MATCH_PARENT width.
                                val viewHeightWrapper =
                                    object : FloatPropertyCompat<View>("view_height") {
                                        override fun getValue(view: View): Float {
                                            return view.layoutParams.height.toFloat()
                                        }

                                        override fun setValue(
                                            view: View,
                                            value: Float
                                        ) {
                                            setViewHeight(value.toInt(), view)
                                        }
                                    }

                                (readMoreText.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                                    it.topMargin = topOffset
                                    readMoreText.layoutParams = it
                                }

                                // Stiffness 300 with low-bouncy damping overshoots slightly before
                                // settling; ExpandEndListener receives the data when the height
                                // spring ends.
                                SpringAnimation(
                                    mTrendingRoot,
                                    viewHeightWrapper,
                                    realHeight
                                ).run {
                                    animators.add(this)
                                    spring.setStiffness(300f)
                                    spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                                    setStartVelocity(0f)
                                    addEndListener(ExpandEndListener(this@InfiniteBookHolder, data))
                                    start()
                                }

                                SpringAnimation(
                                    readMoreText,
                                    marginTop,
                                    dpToPx(context, 83.0f) * 1f
                                ).run {
                                    animators.add(this)
                                    spring.setStiffness(300f)
                                    spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                                    setStartVelocity(0f)
                                    start()
                                }
                            }
                        }
                        return@subscribe
                    }
                    // Click-experiment path: tags the container as a collapse-top,
                    // select-container click and performs it.
                    mTrendingRoot.run {
                        setTag(R.id.book_collapse_top, true)
                        setTag(R.id.book_select_container, true)
                        performClick()
                    }
                }
        }
        // 清除折叠 tag
        mTrendingRoot.setTag(R.id.book_fold_bottom, null)
        // The read-more views are hidden only if this holder showed them, so the stub is never
        // inflated for a card that never expanded.
        if (isTrendingShown) {
            readMoreText.visibility = View.GONE
            mReadMoreContainer.visibility = View.GONE
        }
        // Taps on the description go to the container as a collapse-top click; long presses go
        // through CoverLongClickListener.
        bindClickFade(mTvBookDes, {
            mTrendingRoot.setTag(R.id.book_collapse_top, true)
            mTrendingRoot.performClick()
        })
        mTvBookDes.setOnLongClickListener(
            CoverLongClickListener(
                data,
                this
            )
        )
        setCardSelected(data, false)
        isTrendingShown = false
    }

    /**
     * With visiable true the trending view is always shown; with false it follows the data and
     * stays visible while the abstract or the recommendation is expanded. The top margin is reset
     * to 16 dp first. When animated and the view has just become GONE, the margin animates from 16
     * dp to 0 through ExpandMarginListener.
     */
    fun updateViewVisibility(visiable: Boolean = true, animated: Boolean = false) {
        val view = trendingView ?: return
        val oldVisibility = view.visibility
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = dpToPx(context, 16f)
            view.layoutParams = it
        }
        if (!visiable) {
            val needExpand = cellData?.isAbstractExpanded() == true
            if (needExpand || cellData?.isRecommendExpanded == true) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.VISIBLE
        }
        if (animated && oldVisibility != view.visibility && view.visibility == View.GONE) {
            ValueAnimator.ofFloat(dpToPx(context, 16f).toFloat(), 0f).run {
                addUpdateListener(ExpandMarginListener(view))
                animators.add(this)
                duration = 250L
                interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                start()
            }
        }
    }

    /**
     * Source 2: replaces the controller's book list and uses the cell's name as the title when it
     * is not empty. Books are refreshed with a flag that is true only the first time this cell is
     * shown; the cell is then marked shown and recommend_info is added to the report.
     */
    override fun onRecommendLoaded(cell: BookCell, bookId: String, isExposure: Boolean) {
        val c = getExpandController(true) ?: return
        val params = reportParams
        c.showReporter().updateShowFrom(2)
        c.bookList = cell.getBookList()

        cell.getCellName().takeIf { it.isNotEmpty() }?.let {
            c.titleView.value?.text = it
        }

        ABTestManager.getABValue("unlimited_similar_book_opt_v454", SimilarBookAbConfig())
        c.refreshBooks(!cell.isShown())

        cell.setShown(true)
        params?.paramMap?.put("recommend_info", cell.getRecommendInfo())
        c.show(true, isExposure, params)
    }

    override fun isInfiniteCard(): Boolean {
        return true
    }

    override fun hasModuleTitle(): Boolean {
        return false
    }

    override fun cardStyle(): String {
        return "feed"
    }

    /**
     * Mirrors cardStyle, so both report feed.
     */
    override fun getModuleType(): String = cardStyle()

    companion object {
        // Passes isReport as the user flag of tryShowRecommend with isExpand false; a null
        // cellData or a false result resets the card through onBookDisliked with an empty reason.
        fun refreshHolder(holder: InfiniteBookHolder<*>, isReport: Boolean = false) {
            val data = holder.cellData
            if (data == null || !data.tryShowRecommend(holder, isReport, false)) {
                holder.onBookDisliked("")
            }
        }

        // Expand mode always uses item_book_mall_infinite. Otherwise the infinite layout needs
        // both the flavor's similar-book switch and the v418 recommendation experiment, or the
        // cover layout is used. The check runs before the holder's fields exist, so it repeats the
        // expand test instead of reading isExpandEnabled.
        private fun layoutFor(): Int {
            val isAllowExpand = ABTestManager.getConfigValue(
                "infinite_allow_expand_v415",
                ExpandAbConfig().apply { putMode(1) }
            ).mode() == 1

            if (isAllowExpand) {
                return R.layout.item_book_mall_infinite
            }
            return if (IDistributionFlavorConfig.IMPL.isUnlimitedSimilarBookEnable()) {
                val recommendAbEnable = ABTestManager.getConfigValue(
                    "unlimited_similar_book_recommend_v418",
                    RecommendAbConfig()
                ).isEnabled()
                if (recommendAbEnable) R.layout.item_book_mall_infinite else R.layout.item_book_mall_cover
            } else {
                R.layout.item_book_mall_cover
            }
        }
    }
}
