/*
 * Binds a search-result book into one cell of a staggered two-column list. It shows the cover and
 * title, then, depending on the item's DoubleColumnType, a category subtitle (V1) or tags, a
 * detail line and a count (V2). onBind first resets every view, then fills it again. Decisions
 * that depend on width are posted until layout has given the views a size. Each posted task
 * captures the bind generation and item, and it does nothing if the holder has since been rebound
 * or recycled, so an old book's text never lands on a reused cell.
 */
package com.fenrivel.novel.feature.search.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bookcell.BookItem
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.ssconfig.settings.v546.DoubleColumnType
import drama.Drama
import e.books.reading.apps.R
import monitor.VisibilityUtils
import app.core.base.util.ScreenUtils
import viewstyle.BackgroundUtils

class SearchStaggeredDoubleColBookHolder(parent: ViewGroup) :
    BaseSearchHolder<SearchStaggeredDoubleColBookHolder.StyledBookData>(
        R.layout.eq,
        parent
    ) {
    /**
     * A BookItem that also carries the column style for this cell; onBind reads it to choose the
     * layout variant.
     */
    class StyledBookData(cellViewData: CellViewData, private val style: DoubleColumnType) :
        BookItem(cellViewData) {
        fun getStyle(): DoubleColumnType {
            return style
        }
    }

    private val cover: BookCoverView = itemView.findViewById(R.id.ks)
    private val container: ViewGroup = itemView.findViewById(R.id.c_c)
    private val titleView: TextView = itemView.findViewById(R.id.cte)
    private val subtitleView: TextView = itemView.findViewById(R.id.cgm)
    private val tagContainer: ViewGroup = itemView.findViewById(R.id.tl)
    private val firstTagView: TextView = itemView.findViewById(R.id.cgq)
    private val secondTagView: TextView = itemView.findViewById(R.id.cgr)
    private val infoView: TextView = itemView.findViewById(R.id.cin)
    private val reasonView: TextView = itemView.findViewById(R.id.cop)
    private val countView: TextView = itemView.findViewById(R.id.cjz)

    // Bumped on every bind and recycle so posted callbacks can skip stale data.
    private var bindGeneration = 0L

    /**
     * Cover stroke and rounded tag backgrounds do not change between binds, so they are set once
     * per holder.
     */
    init {
        cover.setStroke(0f, 0)
        BackgroundUtils.setRoundBackground(firstTagView, R.color.b2b, 4f, 4f, 4f, 4f)
        BackgroundUtils.setRoundBackground(secondTagView, R.color.b2b, 4f, 4f, 4f, 4f)
    }

    /**
     * Bumping the generation here makes any pending posted task from the last bind skip its work.
     */
    override fun onRecycled() {
        bindGeneration++
        resetViews()
        super.onRecycled()
    }

    override fun isFullSpan(): Boolean = false

    override fun onBind(item: StyledBookData, pos: Int) {
        super.onBind(item, pos)
        // Pre-increment, so this bind's value differs from every value that earlier posted tasks
        // captured.
        val generation = ++bindGeneration
        resetViews()
        // If the book list is empty, the views stay cleared and no click or show events are bound.
        val data = item.getBookList().firstOrNull() ?: return
        bindCover(cover, data, showCount = true)
        titleView.text = item.titleStyle()?.titleText(context) ?: data.bookName()
        val categories = collectCategories(data)
        when (item.getStyle()) {
            DoubleColumnType.V1 -> bindTitleLine(categories, item, generation)
            DoubleColumnType.V2 -> bindRecommendReason(item, data, categories, generation)
            // V0 shows only the cover and the title.
            DoubleColumnType.V0 -> Unit
        }
        bindItemClick(itemView, cover, data, item.reportArgs(), item.getBookList())
        bindShowEvent(this, data, item.reportArgs())
    }

    /**
     * Puts every optional view back to empty and GONE so each style variant starts from the same
     * baseline.
     */
    private fun resetViews() {
        setContainerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.text = ""
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END
        subtitleView.text = ""
        subtitleView.visibility = View.GONE
        tagContainer.visibility = View.GONE
        firstTagView.text = ""
        firstTagView.maxWidth = Int.MAX_VALUE
        firstTagView.visibility = View.GONE
        secondTagView.text = ""
        secondTagView.visibility = View.GONE
        infoView.text = ""
        infoView.visibility = View.GONE
        reasonView.text = ""
        reasonView.visibility = View.GONE
        countView.text = ""
        countView.visibility = View.GONE
    }

    private fun bindTitleLine(
        categories: List<String>,
        item: StyledBookData,
        generation: Long,
    ) {
        setContainerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.maxLines = 2
        val category = categories.firstOrNull() ?: return
        subtitleView.text = category
        subtitleView.visibility = View.VISIBLE
        val tag = categories.getOrNull(1) ?: return
        // Posted because the view's width is zero before layout. The joined text is used only if
        // it fits; for example, if "A | B" measures 320px on a 300px subtitle, only "A" stays.
        subtitleView.post {
            if (
                bindGeneration != generation ||
                boundItem !== item ||
                subtitleView.width <= 0
            ) return@post

            val text = "$category | $tag"
            if (subtitleView.paint.measureText(text) <= subtitleView.width) {
                subtitleView.text = text
            }
        }
    }

    private fun bindRecommendReason(
        item: StyledBookData,
        data: Drama,
        categories: List<String>,
        generation: Long,
    ) {
        // V2 fixes the container at 40dp tall instead of wrapping its content.
        setContainerHeight(ScreenUtils.dpToPx(BaseApplication.appContext(), 40))
        titleView.maxLines = 2
        bindTags(categories, item, generation)
        // The rank recommendation text wins, and recommendText is the fallback. If both are null
        // or blank, reason is null.
        val reason = data.rankRecommendReason?.recommendReasonText?.takeIf { it.isNotBlank() }
            ?: data.recommendText()?.takeIf { it.isNotBlank() }
        val detail = item.abstractStyle()?.titleText(context) ?: data.abstractText()
        // Without a reason, the detail goes to infoView and no count is shown. With a reason, the
        // detail goes to reasonView and the count may appear.
        if (reason == null) {
            bindStyledText(infoView, detail, item.abstractStyle(), item, generation)
            return
        }
        bindStyledText(reasonView, detail, item.abstractStyle(), item, generation)
        if (data.totalCount() > 0) {
            // Renders the count followed by a localized suffix string; it is shown only when the
            // count is positive.
            countView.text = "${data.totalCount()} ${context.getString(R.string.bdr)}"
            countView.visibility = View.VISIBLE
        }
    }

    /**
     * Tag texts are set now, but the tags stay GONE until the posted check below finds room.
     */
    private fun bindTags(categories: List<String>, item: StyledBookData, generation: Long) {
        if (categories.isEmpty()) return
        firstTagView.text = categories.first()
        secondTagView.text = categories.getOrNull(1).orEmpty()
        titleView.post(object : Runnable {
            override fun run() {
                if (
                    bindGeneration != generation ||
                    boundItem !== item ||
                    titleView.lineCount != 1
                ) return

                val width = titleView.width
                if (width <= 0) return

                // The first tag is capped at the title's width, so it can never be wider than the
                // cell's text column.
                firstTagView.maxWidth = width
                firstTagView.visibility = View.VISIBLE
                tagContainer.visibility = View.VISIBLE

                val second = categories.getOrNull(1)?.takeIf { it.isNotBlank() } ?: return
                val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                measureSafely(firstTagView, widthSpec, unspecified)
                secondTagView.visibility = View.INVISIBLE
                measureSafely(secondTagView, unspecified, unspecified)
                // Example: a first tag of 120px, a 6dp gap (18px at 3x density) and a second tag
                // of 90px total 228px. That fits a 240px title, so the second tag shows; against
                // 200px it is set to GONE.
                val total = firstTagView.measuredWidth +
                        ScreenUtils.dpToPx(BaseApplication.appContext(), 6) +
                        secondTagView.measuredWidth
                val canShow = total <= width && second.isNotBlank()
                secondTagView.visibility = if (canShow) View.VISIBLE else View.GONE
            }

            // A measure failure is reported instead of crashing, and the fit check then uses
            // whatever measured width the view already had.
            private fun measureSafely(view: TextView, widthSpec: Int, heightSpec: Int) {
                try {
                    view.measure(widthSpec, heightSpec)
                } catch (e: IllegalStateException) {
                    VisibilityUtils.report(e)
                }
            }
        })
    }

    /**
     * Shows the raw text right away. If a style is given, a posted task later swaps in the style's
     * two-line ellipsized text and keeps the raw text if ellipsize returns null.
     */
    private fun bindStyledText(
        view: TextView,
        rawText: CharSequence?,
        style: BookItem.TitleStyle?,
        item: StyledBookData,
        generation: Long,
    ) {
        // Null or blank text leaves the view GONE, as resetViews left it.
        if (rawText.isNullOrBlank()) return
        view.visibility = View.VISIBLE
        view.text = rawText
        if (style == null) return
        val applyStyle = Runnable {
            if (
                bindGeneration != generation ||
                boundItem !== item ||
                view.width <= 0
            ) return@Runnable

            view.text = style.ellipsize(view.context, view.paint, view.width, 2) ?: rawText
        }
        view.post(applyStyle)
    }

    private fun setContainerHeight(height: Int) {
        val params = container.layoutParams
        // Skips reassigning layoutParams when the height is unchanged, because assigning them
        // requests a new layout.
        if (params.height == height) return
        params.height = height
        container.layoutParams = params
    }

    /**
     * Returns up to two distinct category labels. Example: tag text " Romance | CEO,Romance "
     * becomes [Romance, CEO, Romance] after splitting and trimming, then [Romance, CEO].
     */
    private fun collectCategories(drama: Drama): List<String> {
        val jsonList = drama.tagText()
            ?.split(',', '|')
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.distinct()
            ?.take(2)
            .orEmpty()
        // Category names are used only when the tag text is null or yields no non-blank entry.
        if (jsonList.isNotEmpty()) return jsonList
        return drama.categoryInfos()
            .mapNotNull { it.categoryName()?.trim()?.takeIf { value -> value.isNotBlank() } }
            .distinct()
            .take(2)
    }

    companion object
}
