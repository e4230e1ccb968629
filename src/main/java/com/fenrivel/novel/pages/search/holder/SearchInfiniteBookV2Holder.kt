/*
 * Binds one search-result book row that switches between a compact look and an expanded look with
 * a read-more block. bind fills the text views from an ExpandableBookData, caching measured
 * choices on that data, then calls showReadMore or expandBook depending on the data's expanded
 * flag; those two swap ConstraintSet rules through applyTrendingConstraints and install click
 * handlers. A click on the cover shadow runs the expand animations and a click on the read-more
 * text runs the collapse animations, and both register their animators in runningAnimations so
 * later binds and collapses can cancel them. Spacer visibility depends on the neighbouring rows,
 * so expanding or collapsing also refreshes the previous row's holder.
 */
package com.fenrivel.novel.pages.search.holder

import com.fenrivel.novel.R
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.NovelShowType

import shared.core.base.anim.BezierInterpolator
import lib.novel.base.report.EventReporter
import common.novel.base.util.ScreenUtils2
import app.novel.base.utils.TextUtilsHelper
import lib.novel.base.util.ViewClicks
import lib.novel.biz.config.ABTestManager
import app.novel.business.config.ab.BadPhoneAbConfig
import app.novel.biz.comic.config.ComicTagConfig
import app.novel.biz.util.BookMallAnimUtils
import shared.core.biz.mall.model.book.BookInfo
import app.core.novel.bookmall.model.cell.BookMallData
import app.novel.biz.pages.search.anim.CollapseAlphaListener
import app.novel.biz.pages.search.anim.CollapseUpdateListener
import app.novel.biz.pages.search.anim.ExpandEndAction
import app.novel.biz.pages.search.anim.ExpandEndListener
import app.novel.biz.pages.search.anim.ExpandUpdateListener
import app.novel.biz.pages.search.anim.HeightUpdateListener
import app.novel.biz.pages.search.anim.SpringEndListener
import app.novel.biz.pages.search.cell.data.BookCellData
import app.novel.biz.pages.search.report.BookReportHelper
import app.novel.biz.router.BookNavigator
import app.ui.view.utils.ViewUtils

import java.util.concurrent.TimeUnit

class SearchInfiniteBookV2Holder<T: SearchInfiniteBookV2Holder.ExpandableBookData>(
    val parentView: ViewGroup,
    showExpand: Boolean
): BaseSearchHolder<T>(
    if (BookMallAnimUtils.isSwitchStyle(IDistributionFlavorConfig.instance)) {
        if (showExpand) R.layout.holder_search_inifinite_book_v2_expand_switch else R.layout.holder_search_inifinite_book_v2_collape_switch
    } else {
        if (showExpand) R.layout.holder_search_inifinite_book_v2_expand else R.layout.holder_search_inifinite_book_v2_collape
    },
    parentView // 传入父视图
) {

    // Becomes true once showReadMore has run; expandBook checks it before touching
    // readMoreContainer, so a row that never expanded never inflates the ViewStub.
    var readMoreShown = false
    val bookCover = itemView.findViewById<BookCoverView>(R.id.book_cover)!!
    val tvBookTitle = itemView.findViewById<TextView>(R.id.tv_book_title)!!  // 书名
    val tvCategories = itemView.findViewById<TextView>(R.id.tv_categories)!! // 作者、分类
    val tvAgeRange = itemView.findViewById<TextView>(R.id.tv_age_range)!!        // 年龄范围
    val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)!!         // 作品状态
    val tvBookDes = itemView.findViewById<TextView>(R.id.tv_book_des)!!        // 简介
    val tvExtraInfo = itemView.findViewById<TextView>(R.id.tv_extra_info)!!    //追更
    val comicTag = itemView.findViewById<View>(R.id.comic_tag_icon)!!
    val tvComicLabel = itemView.findViewById<TextView>(R.id.tv_comic_label)!!
    val backgroundView: View = itemView.findViewById(R.id.background)!!      // 背景
    val ivCorner: ImageView = itemView.findViewById(R.id.iv_corner)!!
    val coverShadow: View = itemView.findViewById(R.id.cover_shadow)!!       // 阴影

    // 懒加载关键视图
    val readMoreContainerLazy = lazy { itemView.findViewById<ViewStub>(R.id.read_more_container_stub)!!.inflate() }
    // May be null; updateNextSpacer returns early when the layout has no next_spacer.
    val nextSpacerLazy = lazy { itemView.findViewById<View>(R.id.next_spacer) }
    val readMoreTextLazy = lazy { itemView.findViewById<TextView>(R.id.readMoreText)!! }

    // The stub inflates on the first read of readMoreContainer, and lazy caches the result, so
    // inflate(), which a ViewStub allows only once, is not repeated.
    val readMoreContainer by readMoreContainerLazy
    val readMoreText by readMoreTextLazy

    val trendingRoot = itemView.findViewById<ConstraintLayout>(R.id.trending_root)!! //根布局
    val expandToggle = itemView.findViewById<View>(R.id.expandToggle)!!      // 展开按钮
    // Holder-level flag, separate from the data's switch-style flag: it decides the background
    // drawable, the corner image and whether a cover-shadow click expands the row or just forwards
    // to the row click.
    val supportsExpand = IDistributionFlavorConfig.instance.isSearchResultSupportExpand(true)
    // Width budget for the author-and-category line: screen width minus 136dp; at density 3 on a
    // 1080px screen that is 1080 - 408 = 672px.
    val maxTitleWidth = ScreenUtils2.getScreenWidth(context) -
                                ViewUtils.dp2px(BaseApplication.getContext(), 136f)
    // Same 136dp inset, used by bind to decide how many description lines to allow.
    val maxDescWidth = ScreenUtils2.getScreenWidth(context) -
                               ViewUtils.dp2px(BaseApplication.getContext(), 136)
    // Holds each ValueAnimator, ObjectAnimator and SpringAnimation this row starts; bind and the
    // collapse handler cancel them by type.
    val runningAnimations = mutableSetOf<Any>()
    //是否是收起状态
    var collapsed: Boolean? = null

    // Per-item state that survives rebinding: the expanded flag, the cached description line
    // count, the cached expanded height and the chosen author/category text. Properties initialise
    // top to bottom, so the init block must fill bookList before firstBook reads it; an empty
    // bookList or a first entry that is not a BookInfo makes construction throw.
    open class ExpandableBookData(cellViewData: CellViewData): BookCellData(cellViewData) {
        val isSearchBookType = cellType == NovelShowType.WD_SEARCH_BOOK.value

        /**
         * Expansion only counts in switch style; isExpanded() reports false otherwise, whatever
         * expanded holds.
         */
        private val supportsExpand = BookMallAnimUtils.isSwitchStyle(IDistributionFlavorConfig.instance)
        var expanded = false

        /**
         * Evaluated on first access only; bind uses it to decide whether the 18+ tag is
         * highlighted.
         */
        val hasSubtitleLazy = lazy { !subtitleExtra?.text.isNullOrEmpty() }

        // 标题宽度不超过可用宽度时简介最多展示3行，否则最多展示2行
        var maxLines = -1
        /**
         * Negative until set; expandBook uses a positive value as the spring target instead of
         * measuring trendingRoot again.
         */
        var measuredHeight = -1f
        /**
         * Chosen once in bind and reused on later binds; already set to the bare author text when
         * there is no first category.
         */
        var displayDesc: CharSequence? = null

        init {
            parseExtraInfo(cellViewData)
            bookList = parseBookData(cellViewData.books)
        }

        val firstBook = bookList[0] as BookInfo

        val firstCategory = firstBook.labels().getOrNull(0)?.name ?: ""
        /**
         * Holds ",second" when a non-empty second label exists, else an empty builder, so it can
         * always be appended.
         */
        val secondCategory = firstBook.labels().getOrNull(1)?.name?.takeIf { it.isNotEmpty() }?.let {
            SpannableStringBuilder(",").append(it)
        } ?: SpannableStringBuilder()
        val hasTitleExtra = !creatorExtra?.text.isNullOrEmpty()

        /**
         * Sets displayDesc as a side effect when firstCategory is empty, so bind then shows only
         * the author. Example: author A with labels X and Y gives "A | X,Y".
         */
        val titleWithBothCategories = (authorExtra?.text ?: firstBook.author).let { t ->
            if (firstCategory.isEmpty()) {
                displayDesc = t
            }
            SpannableStringBuilder(t)
                .append(" | ")
                .append(firstCategory)
                .append(secondCategory)
        }

        val titleWithCategory = (authorExtra?.text ?: firstBook.author).let { t ->
            SpannableStringBuilder(t)
                .append(" | ")
                .append(firstCategory)
        }

        /**
         * Cuts the author with safeSubSequence(0, 10) and marks the cut with "...", keeping the
         * first category whole.
         */
        val shortTitleWithCategory = (authorExtra?.text ?: firstBook.author).let { t ->
            SpannableStringBuilder(TextUtilsHelper.safeSubSequence(t, 0, 10))
                .append("... | ")
                .append(firstCategory)
        }

        /**
         * Both the author and the first category go through safeSubSequence(0, 10), each followed
         * by "...".
         */
        val shortTitleWithBothCategories = (authorExtra?.text ?: firstBook.author).let { t ->
            SpannableStringBuilder(TextUtilsHelper.safeSubSequence(t, 0, 10))
                .append("... | ")
                .append(TextUtilsHelper.safeSubSequence(firstCategory, 0, 10))
                .append("...")
        }

        fun isExpanded(): Boolean {
            if (!supportsExpand) return false
            return expanded
        }
    }

    class BookDataVariantB(cellViewData: CellViewData): ExpandableBookData(cellViewData)
    class BookDataVariantC(cellViewData: CellViewData): ExpandableBookData(cellViewData)

    // Builds the view's absolute on-screen rectangle from getLocationOnScreen plus its current
    // width and height; expandBook subtracts two of these tops to get the read-more start offset.
    fun getScreenBounds(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(
            location[0], location[1],
            location[0] + view.width, location[1] + view.height
        )
    }

    // collapsed records which constraints are applied, null before the first pass. A pass applies
    // only when the requested state differs from it, and collapsed then follows the requested state.
    fun applyTrendingConstraints(extend: Boolean) {
        if (extend && collapsed != false) {
            // Clones the current constraints so only the listed links change; the 83dp margin
            // matches the spring target used for readMoreText in expandBook, and the right
            // column's top and bottom follow the cover.
            val constraints = ConstraintSet().apply {
                clone(trendingRoot)
                connect(R.id.readMoreText, ConstraintSet.TOP, R.id.trending_root, ConstraintSet.TOP)
                setMargin(R.id.readMoreText, ConstraintSet.TOP, ViewUtils.dp2px(context, 83f))
                connect(R.id.right_container, ConstraintSet.TOP, R.id.book_cover, ConstraintSet.TOP)
                connect(R.id.right_container, ConstraintSet.BOTTOM, R.id.book_cover, ConstraintSet.BOTTOM)
                connect(R.id.book_cover, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
            }
            constraints.applyTo(trendingRoot)
            collapsed = false
        } else if (!extend && collapsed != true) {
            // Collapsed look: readMoreText sits 12dp below the cover, and both the cover and the
            // right column span the root's full height.
            val constraints = ConstraintSet().apply {
                clone(trendingRoot)
                connect(R.id.readMoreText, ConstraintSet.TOP, R.id.book_cover, ConstraintSet.BOTTOM)
                connect(R.id.book_cover, ConstraintSet.TOP, R.id.trending_root, ConstraintSet.TOP)
                connect(R.id.book_cover, ConstraintSet.BOTTOM, R.id.trending_root, ConstraintSet.BOTTOM)
                connect(R.id.right_container, ConstraintSet.TOP, R.id.trending_root, ConstraintSet.TOP)
                connect(R.id.right_container, ConstraintSet.BOTTOM, R.id.trending_root, ConstraintSet.BOTTOM)
                setMargin(R.id.readMoreText, ConstraintSet.TOP, ViewUtils.dp2px(context, 12f))
            }
            constraints.applyTo(trendingRoot)
        }
        // Runs after both branches and records the requested state.
        collapsed = !extend
    }

    // No-op when the view has no layout params. Reassigning layoutParams makes the view request a
    // new layout so the height takes effect; width is forced to MATCH_PARENT on every call.
    fun setViewHeight(height: Int, view: View) {
        view.layoutParams?.let { layoutParams ->
            layoutParams.height = height
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
    }

    // Dims the whole row, not just the pressed view, to 0.6 alpha while pressed and restores full
    // opacity on release; a null view is ignored.
    fun setPressAlphaListener(view: View?, clickListener: View.OnClickListener?) {
        view ?: return
        ViewUtils.setOnPressClickListener(
            view = view,
            listener = clickListener,
            onPressed = { trendingRoot.alpha = 0.6f },
            onReleased = { trendingRoot.alpha = 1f }
        )
    }

    // Writes the flag only when isExpanded() disagrees. Outside switch style isExpanded() is
    // always false, so expanded = true is stored but still reads back as false.
    fun T.setExpandedState(expanded: Boolean) {
        when {
            expanded && !this.isExpanded() -> this.expanded = true
            !expanded && this.isExpanded() -> this.expanded = false
        }
    }

    // Puts the row into the compact look and arms the cover-shadow click that performs the
    // expansion; bind calls it for every row whose data is not expanded.
    fun T.expandBook(rank: Int) {
        val book = this.firstBook
        tvBookTitle.maxLines = 2
        applyTrendingConstraints(false)
        // With showIfExpanding false, the spacer shows only if the data is still expanded and the
        // next row is laid out with this holder type.
        updateNextSpacer(showIfExpanding = false)
        expandToggle.visibility = View.VISIBLE
        ivCorner.visibility = View.VISIBLE
        backgroundView.visibility = View.VISIBLE
        coverShadow.visibility = View.VISIBLE

        // Clicks within 500ms of the last accepted one are dropped, so a double tap cannot start
        // two expansions.
        ViewClicks.clicks(coverShadow).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Without holder-level expand support the shadow behaves like the rest of the row.
                if (!this@SearchInfiniteBookV2Holder.supportsExpand) {
                    trendingRoot.performClick()
                    return@subscribe
                }
                // An already expanded row ignores the tap; collapsing goes through the read-more
                // text instead.
                if (!this.isExpanded()) {
                    //埋点
                    val args = recorder.getArgsExcept("tab_name", "update_status")
                    args.put("book_id", book.bookId)
                    args.put("module_name", "search_result")
                    // Rank is reported one-based.
                    args.put("rank", rank + 1)
                    args.put("genre", book.genre)
                    args.put("page_type", "home_page")
                    EventReporter.report("click_book_more", args)

                    runningAnimations.clear()
                    val fixedHeight = ViewUtils.dp2px(context, 114f).toFloat()
                    // showReadMore applies the expanded constraints and marks the data expanded
                    // before the target height is taken, so a fresh measurement covers the
                    // expanded layout.
                    showReadMore(rank)
                    // Target height: data.measuredHeight when positive; otherwise trendingRoot is
                    // measured at exact screen width with unbounded height and its measuredHeight
                    // is used.
                    val originalMeasuredHeight = measuredHeight.takeIf { it > 0 } ?: trendingRoot.run {
                        val screenHeight = resources.displayMetrics.heightPixels
                        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
                        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.UNSPECIFIED)
                        measure(widthMeasureSpec, heightMeasureSpec)
                        measuredHeight.toFloat()
                    }
                    // Pins the root at 114dp, the compact row height, so the height spring starts
                    // from there.
                    this@SearchInfiniteBookV2Holder.setViewHeight(fixedHeight.toInt(), trendingRoot)
                    val descBounds = getScreenBounds(tvBookDes)
                    val coverBounds = getScreenBounds(bookCover)
                    // Offset of the description below the cover; readMoreText's top margin starts
                    // at this value so the read-more text first appears where the description was,
                    // then springs to 83dp. Example: description top 1240px, cover top 1180px
                    // gives dy = 60.
                    val dy = descBounds.top - coverBounds.top

                    // Drives ExpandUpdateListener with values 0 to 30 over 250ms.
                    ValueAnimator.ofFloat(0f, 30f).apply {
                        addUpdateListener(ExpandUpdateListener(this@SearchInfiniteBookV2Holder))
                        runningAnimations.add(this)
                        duration = 250
                        interpolator = BezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }

                    // Fades the read-more text in over 350ms; ExpandEndListener receives the
                    // holder, rank and an ExpandEndAction for when the fade ends.
                    val readMoreAlphaAnim = ObjectAnimator.ofFloat(
                        readMoreText,
                        View.ALPHA, 0f, 1f
                    ).apply {
                        runningAnimations.add(this)
                        duration = 350
                        interpolator = BezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        val endAction = ExpandEndAction(this@SearchInfiniteBookV2Holder)
                        addListener(ExpandEndListener(
                            holder = this@SearchInfiniteBookV2Holder,
                            rank = rank,
                            endAction = endAction))
                        start()
                    }
                    val readMoreMarginTopProperty = RealExpandMarginTopProperty()
                    val viewHeightProperty = RealExpandViewHeightProperty(this@SearchInfiniteBookV2Holder)
                    (readMoreText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = dy
                        readMoreText.layoutParams = this
                    }

                    // Springs the root height from the pinned 114dp to the target height with
                    // stiffness 300 and low bounce; SpringEndListener gets the holder and the data
                    // when it settles.
                    SpringAnimation(trendingRoot, viewHeightProperty, originalMeasuredHeight).apply {
                        runningAnimations.add(this)
                        spring.apply {
                            stiffness = 300f
                            dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                        }
                        setStartVelocity(0f)
                        addEndListener(SpringEndListener(
                            holder = this@SearchInfiniteBookV2Holder,
                            adapterData = this@expandBook))
                        start()
                    }
                    // Springs readMoreText's top margin from dy to 83dp with the same spring
                    // settings, ending at the margin applyTrendingConstraints(true) sets.
                    SpringAnimation(readMoreText, readMoreMarginTopProperty, ViewUtils.dp2px(context, 83f) * 1f).apply {
                        runningAnimations.add(this)
                        spring.apply {
                            stiffness = 300f
                            dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                        }
                        setStartVelocity(0f)
                        start()
                    }
                }
            }

        // Only a row that has shown read-more hides it, so the ViewStub is not inflated just to be
        // hidden.
        if (readMoreShown) {
            readMoreText.visibility = View.GONE
            readMoreContainer.visibility = View.GONE
        }

        // Taps on the description act as a row tap, with the press dimming.
        setPressAlphaListener(tvBookDes, { trendingRoot.performClick() })

        // Leaves the data collapsed and the read-more flag cleared, which is the state the shadow
        // click checks before expanding.
        setExpandedState(false)
        readMoreShown = false
    }

    // Puts the row into the expanded look, fills the read-more text and installs two handlers:
    // tapping the text collapses the row with animations, tapping the container opens the book.
    // Called directly from bind for rows already expanded, and from the expand click before its
    // animations start.
    fun T.showReadMore(rank: Int) {
        val book = this.firstBook
        tvBookTitle.maxLines = 1
        applyTrendingConstraints(true)

        // Reading readMoreContainer first inflates the ViewStub on first use, before readMoreText
        // is looked up. Both are reset to opaque; the expand click then fades readMoreText in from
        // 0.
        readMoreContainer.alpha = 1f
        readMoreText.alpha = 1f

        // This row's spacer and the previous row's are both refreshed, since a spacer's visibility
        // depends on the row below it; the previous holder is found only if it is laid out and of
        // this type.
        updateNextSpacer()
        val holder = ((parentView as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? SearchInfiniteBookV2Holder<*>)
        holder?.updateNextSpacer()

        ivCorner.visibility = View.GONE

        coverShadow.visibility = View.GONE

        // Uses the server's read-more text when present, else the book abstract.
        readMoreText.text = this.readMoreExtra?.text ?: book.bookAbstract

        expandToggle.visibility = View.GONE
        readMoreText.visibility = View.VISIBLE
        readMoreContainer.visibility = View.VISIBLE

        // The click is reported as introduction_more on every tap; the collapse itself runs only
        // while the data is expanded.
        setPressAlphaListener(readMoreText, {
            if (this.isExpanded()) {
                tvBookTitle.maxLines = 2
                setExpandedState(false)
                expandToggle.visibility = View.VISIBLE
                // Iterates a snapshot, so listeners that cancel() runs synchronously can change
                // the set without breaking the loop.
                runningAnimations.toList().forEach {
                    when (it) {
                        is SpringAnimation -> it.cancel()
                        is Animator -> it.cancel()
                    }
                }
                runningAnimations.clear()

                // The previous row is refreshed with showIfExpanding false, so its spacer now
                // stays only if its own data is expanded.
                var holder = ((parentView as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? SearchInfiniteBookV2Holder<*>)
                holder?.updateNextSpacer(false)
                // The data is already collapsed, so shouldShow is false; isClick lets a
                // visible-to-gone change animate the spacer's top margin from 16dp to 0.
                updateNextSpacer(false, true)

                applyTrendingConstraints(false)

                // Runs the expand progress backwards, 30 to 0, through CollapseUpdateListener over
                // 250ms, alongside a 180ms 1-to-0 run for CollapseAlphaListener.
                ValueAnimator.ofFloat(30f, 0f).apply {
                    addUpdateListener(CollapseUpdateListener(this@SearchInfiniteBookV2Holder))
                    runningAnimations.add(this)
                    duration = 250
                    interpolator = BezierInterpolator(0.22, 1.0, 0.36, 1.0)
                    start()
                }
                ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener(CollapseAlphaListener(this@SearchInfiniteBookV2Holder))
                    runningAnimations.add(this)
                    duration = 180
                    interpolator = BezierInterpolator(0.22, 1.0, 0.36, 1.0)
                    start()
                }
                // Falls back to layoutParams.height when the root has a measured height of 0.
                // Example: a 300dp row animates down to 114dp over 180ms; HeightUpdateListener
                // also receives the end height, the data and the rank.
                var startHeight = trendingRoot.measuredHeight.toFloat().takeIf { it > 0 } ?: trendingRoot.layoutParams.height.toFloat()
                val endHeight = ViewUtils.dp2px(context, 114f).toFloat()
                ValueAnimator.ofFloat(startHeight, endHeight).apply {
                    addUpdateListener(HeightUpdateListener(this@SearchInfiniteBookV2Holder, endHeight, this@showReadMore, rank))
                    runningAnimations.add(this)
                    duration = 180
                    interpolator = BezierInterpolator(0.22, 1.0, 0.36, 1.0)
                    start()
                }
            }
            trackClick(book, rank, this@showReadMore, "introduction_more")
        })

        // Opens the book using the data's own rank rather than the rank argument; the navigation
        // params carry it one-based.
        ViewUtils.setOnPressClickListener(readMoreContainer, View.OnClickListener {
            val dataRank = this@showReadMore.rank
            // 收集点击事件数据
            val params = recorder.getParamsExcept("discover", "update_status")
            params.paramMap["book_id"] = book.bookId
            params.paramMap["module_name"] = "search_result"
            params.paramMap["rank"] = dataRank + 1
            params.paramMap["genre"] = book.genre
            params.paramMap["click_area"] = "read_more"
            params.paramMap["page_type"] = "home_page"
            BookNavigator.openBook(context, book.bookId, params, genre = book.genre)
            trackClick(book, dataRank + 1, this@showReadMore, "read_more")
        }, 1)
        // Marks the data expanded only after the views and handlers are set up; the shadow click
        // relies on isExpanded() to ignore repeat taps.
        setExpandedState(true)
        readMoreShown = true
    }

    // Reports a click through BookReportHelper with the recorder's params minus the listed keys
    // and with click_area added; the rank is passed through as given.
    private fun trackClick(book: BookInfo, rank: Int, adapterData: BookMallData?, clickArea: String) {
        val params = recorder.getParamsExcept("tab_name", "subtab_name", "pattern", "history_rank", "update_status")
        params.put("click_area", clickArea)
        BookReportHelper.reportClick(book, searchType, rank, adapterData, params, null)
    }

    // Shows this row's bottom spacer only when its data is expanded or showIfExpanding is true,
    // and the next adapter position holds a laid-out holder of this type; otherwise hides it. Each
    // call first resets the spacer's top margin to 16dp. With isClick, a change from visible to
    // gone also animates that margin from 16dp to 0 over 250ms through TopMarginUpdateListener.
    fun updateNextSpacer(showIfExpanding: Boolean = true, isClick: Boolean = false){
        val nextSpacer = nextSpacerLazy.value ?: return
        val oldVisiable = nextSpacer.visibility
        val layoutParams = nextSpacer.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            this.topMargin = ViewUtils.dp2px(context, 16f)
            nextSpacer.layoutParams = this
        }
        // findViewHolderForAdapterPosition returns null when the next row is not laid out, so the
        // spacer is hidden in that case too.
        val shouldShow = (showIfExpanding || cellData?.isExpanded() == true) &&
                         (parentView as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition + 1) is SearchInfiniteBookV2Holder<*>
        if (shouldShow) {
            nextSpacer.visibility = View.VISIBLE
        } else {
            nextSpacer.visibility = View.GONE
        }
        if (isClick && oldVisiable != nextSpacer.visibility && nextSpacer.visibility == View.GONE) {
            ValueAnimator.ofFloat(
                ViewUtils.dp2px(context, 16f).toFloat(),
                0f
            ).apply {
                addUpdateListener(TopMarginUpdateListener(nextSpacer))
                runningAnimations.add(this)
                duration = 250
                interpolator = BezierInterpolator(0.22, 1.0, 0.36, 1.0)
                start()
            }
        }
    }

    // Rebinds a recycled row: resets its height to wrap content, stops leftover animations, then
    // fills every field and picks the expanded or compact look from data.isExpanded(). Choices
    // that need measuring are cached on the data, so later binds of the same item reuse them.
    override fun bind(data: T, rank: Int) {
        super.bind(data, rank)
        // Clears any fixed pixel height left by an earlier expand or collapse animation.
        setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, trendingRoot)
        // 停止正在运行的动画
        runningAnimations.forEach {
            when (it) {
                is SpringAnimation -> it.cancel()
                is Animator -> it.cancel()
            }
        }

        // The background is set only once per holder; a recycled row keeps the drawable from its
        // first bind.
        if (backgroundView.background == null) {
            if (supportsExpand) {
                val background = ContextCompat.getDrawable(context, R.drawable.bg_common_background_tab)
                background?.let {
                    val colorInt = Color.parseColor("#F6F6F6")
                    DrawableCompat.setTint(it, colorInt)
                    backgroundView.background = it
                }
            } else {
                backgroundView.setBackgroundResource(R.drawable.novel_bookm_all_bg2)
            }
        }

        if (supportsExpand) {
            ivCorner.setImageResource(R.drawable.bg_more_novel_corner_m)
        }


        bindCover(bookCover, data.bookList[0] as BookInfo, true)
        // Comic books show a label, ComicTagConfig.title or the common comics string when that is
        // empty, with the highlight colour only for comic queries.
        if((data.bookList[0] as BookInfo).isComic){
            tvComicLabel?.let {
                val title = ComicTagConfig.title
                val defaultTitle = if (title.isEmpty()) {
                    BaseApplication.getContext().getString(R.string.common_comics)
                } else {
                    title
                }
                it.text = defaultTitle
            }
            tvComicLabel?.setTextColor(
                if (data.isComicQueryType())
                    ContextCompat.getColor(context, R.color.discover_book_mall_v320_book_cover_tag_comic_title_highlight_bg_color)
                else
                    ContextCompat.getColor(context, com.bytedance.baselib.R.color.color_888888)
            )
            comicTag?.visibility = View.VISIBLE
        } else {
            comicTag?.visibility = View.GONE
        }
        // Server title text takes precedence over the book name.
        val firstTitle = data.titleExtra?.text ?: (data.bookList[0] as BookInfo).bookName
        tvBookTitle.text = firstTitle
        // Measured only on the first bind of this data and cached in maxLines; e.g. a 700px title
        // against a 672px limit gives 2 lines.
        if (data.maxLines < 0) {
            data.maxLines = if (tvBookTitle.paint.measureText(
                    firstTitle,
                    0,
                    firstTitle.length
                ) <= maxDescWidth
            ) 3 else 2
        }
        tvBookDes.maxLines = data.maxLines
        // The 18+ tag appears only for a book with ageLimit of 18 or more in a search-book cell
        // answering an age-range query; otherwise it takes no width.
        val ageRangeWidth = if (data.firstBook.ageLimit >= 18 && data.isSearchBookType && data.isAgeRangeQueryType()) {
            val original = " | 18+"
            tvAgeRange.visibility = View.VISIBLE
            var tempText: CharSequence = original
            if (data.hasSubtitleLazy.value) {
                // Offset 3 is where "18+" begins in " | 18+"; the highlight is used only when the
                // item has a subtitle.
                tempText = getHighlightText(original, listOf(listOf(3L, 3L)))
            }
            tvAgeRange.text = tempText
            val ageRangeWidth = tvAgeRange.paint.measureText(tempText.toString())
            ageRangeWidth
        } else {
            tvAgeRange.visibility = View.GONE
            0f
        }
        // The category line gets whatever the age tag leaves, e.g. 672px minus a 60px tag is
        // 612px.
        val maxCategoriesWidth = maxTitleWidth - ageRangeWidth

        // displayDesc is chosen once per data item; later binds reuse it.
        if (!data.displayDesc.isNullOrEmpty()) {
            tvCategories.text = data.displayDesc
        } else {
            // Tries shorter forms in turn: if author plus first category fits, the form with both
            // categories is used; else the cut author with the first category, then cut author and
            // cut category, each with the second category appended; if none fits, the cut author
            // with the first category alone. append() extends the data's own builder and returns
            // it. Example: with 612px, a 650px titleWithCategory and a 400px
            // shortTitleWithCategory pick the second case.
            data.displayDesc = when {
                tvCategories.paint.measureText(data.titleWithCategory.toString()) <= maxCategoriesWidth -> data.titleWithBothCategories
                tvCategories.paint.measureText(data.shortTitleWithCategory.toString()) <= maxCategoriesWidth -> data.shortTitleWithCategory.append(data.secondCategory)
                tvCategories.paint.measureText(data.shortTitleWithBothCategories.toString()) <= maxCategoriesWidth -> data.shortTitleWithBothCategories.append(data.secondCategory)
                else -> data.shortTitleWithCategory
            }
            tvCategories.text = data.displayDesc
        }
        // Hidden by default; only the role branch below shows it.
        tvExtraInfo?.visibility = View.GONE
        // When false and there is no title extra, the status line shows update progress instead of
        // role information.
        val isShowRole = data.isSearchBookType &&
                         data.isRoleNameQueryType() &&
                         !TextUtils.isEmpty(data.firstBook.roleName) &&
                         data.statusExtra?.text != null &&
                         !data.hasTitleExtra &&
                         !data.isCreationStatuesQueryType()

        // Builds "<finished or updating label>: <serial text>", where isSerial picks the update or
        // finish format and serialCount fills it.
        if (!isShowRole && !data.hasTitleExtra) {
            val key = if((data.bookList[0] as BookInfo).isFinished) R.string.audio_item_tag_finish else R.string.audio_item_tag_update
            val updateStateStr = context.getString(key)
            val updateTip = data.firstBook.serialInfo.serialCount
            val text = StringBuilder("${updateStateStr}: ").append(
                if (data.firstBook.isSerial) context.resources.getString(
                    R.string.search_book_item_status_update, updateTip
                ) else context.resources.getString(
                    R.string.search_book_item_status_finish, updateTip
                )
            ).toString()
            // Highlights the label and its colon (length + 1 characters from 0) only when the
            // query asked about creation status and the book's finished state matches the query's.
            if (data.isSearchBookType &&
                data.isCreationStatuesQueryType() &&
                data.isFinishedQueryType() == data.firstBook.isFinished) {
                tvStatus.text = getHighlightText(text, listOf(listOf(0L, updateStateStr.length + 1L)))
            } else {
                tvStatus.text = text
            }
        } else {
            // Starts from the role name; a title extra replaces it with the creator text,
            // otherwise the follow label appears beside it and server status text, when present,
            // replaces the role name.
            var statusText: CharSequence? = (data.bookList[0] as BookInfo).roleName
            if (data.hasTitleExtra) {
                statusText = data.creatorExtra?.text
            } else {
                tvExtraInfo?.text = context.getString(R.string.search_book_item_status_follow) + " "
                tvExtraInfo?.visibility = View.VISIBLE
                data.statusExtra?.text?.let { statusText = it }
            }
            tvStatus.text = statusText
        }

        val descNew = data.descExtra?.text ?: (data.bookList[0] as BookInfo).bookAbstract

        // Under the bad-phone experiment, plain description text is cut with safeSubSequence(0,
        // 120); a SpannableString is left whole so its spans are kept.
        val badPhoneAbConfig: BadPhoneAbConfig = ABTestManager.getABValue("bad_phone_opt_v320", BadPhoneAbConfig())
        if (badPhoneAbConfig.isEnable() && descNew !is SpannableString) {
            val newText = TextUtilsHelper.safeSubSequence(descNew, 0, 120)
            tvBookDes.text = newText
        } else {
            tvBookDes.text = descNew
        }

        // 如果当前item已展开，直接显示展开状态
        if (data.isExpanded()) {
            // Re-applies the expanded look directly, without animation.
            data.showReadMore(rank)
            // Expanded rows shrink the cover to 50x71dp; compact rows use 80x114dp, the same 114dp
            // used as the compact row height by the animations.
            val layoutParams1 = bookCover.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams1?.apply {
                width = ViewUtils.dp2px(bookCover.context, 50f)
                height = ViewUtils.dp2px(bookCover.context, 71f)
                bookCover.layoutParams = this
            }
        } else {
            data.expandBook(rank)
            val layoutParams1 = bookCover.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams1?.apply {
                width = ViewUtils.dp2px(bookCover.context, 80f)
                height = ViewUtils.dp2px(bookCover.context, 114f)
                bookCover.layoutParams = this
            }
        }
        // Click and pre-draw handlers are bound last, after the look is settled; both use
        // data.rank.
        bindItemClick(trendingRoot, data.bookList[0] as BookInfo, boundData, data.rank, data.bookList)
        bindPreDrawListener(this, data.bookList[0], data, data.rank, searchType)
    }
}
