/*
 * Binds a row of two short-video book cards, each showing a cover, a title and a subtitle taken
 * from the model's book and subtitle lists at that card's index. All card sizes are lazy and come
 * from the screen width, so they are fixed on first use. ItemHolderGroup inflates the subclass's
 * item layout twice into card_container and wraps each card in a subclass ItemHolder. bindData
 * walks those holders in order and rebinds a card only when its book changes.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.base.widget.VideoBookCoverView
import com.fenrivel.novel.rpc.model.CellViewData
import common.novel.base.util.ScreenUtils2
import common.novel.biz.inflate.LayoutInflaterUtils
import app.core.novel.bookmall.model.cell.BookMallData
import shared.core.biz.mall.model.book.BookInfo
import common.novel.biz.bookmall.ui.shortvideo.cover.CoverClickListener
import common.toolkit.ui.util.ViewUtils

/**
 * Subclasses supply the item layout, the height of the text area under the cover, and the
 * ItemHolder for each card.
 */
abstract class AbsShortVideoDoubleColumnsHolder<T : AbsShortVideoDoubleColumnsHolder.DoubleColumnsModel> (
    viewType: Int, parent: ViewGroup
) : AbsShortVideoHolder<T>(viewType, parent) {

    open class DoubleColumnsModel(cellModel: CellViewData, list: List<BookInfo>) :
        ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData(cellModel, list.toMutableList())

    /** The cell model under the name the style variants use. */
    open class CellData(cellModel: CellViewData, list: List<BookInfo>) : DoubleColumnsModel(cellModel, list)

    /**
     * Screen width less 55dp, halved; for a 1080px screen at density 3 that gives (1080 - 165) / 2
     * = 457px under integer division.
     */
    private val columnWidth by lazy {
        (ScreenUtils2.getScreenWidth(getContext()) - ViewUtils.dpToPx(BaseApplication.e(), 55)) / 2// 计算每一列的宽度
    }
    private val cardWidth by lazy {
        columnWidth
    }
    /**
     * Keeps a 160:230 width-to-height ratio, so 457 * 230 / 160 truncates to 656px.
     */
    private val cardHeight by lazy {
        cardWidth * 230 / 160
    }
    private val titleWidth by lazy {
        // By default the title gets 24dp less than the column, so the one-line check in bindData
        // is stricter than the real column width.
        columnWidth - (if (shouldReduceTitleWidth()) ViewUtils.dpToPx(BaseApplication.e(), 24) else 0)
    }
    private val contentHeight by lazy {
        // The full card height is the cover plus the subclass's text area, converted from dp.
        cardHeight + ViewUtils.dpToPx(BaseApplication.e(), getItemHeightDp().toFloat())
    }

    private val itemHolderGroup by lazy {
        ItemHolderGroup()
    }

    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)

        val bookList = data.bookList
        val subtitles = data.subtitles
        // Card i takes book i and subtitle i, and getOrNull gives null when either list is shorter
        // than the two cards.
        itemHolderGroup.itemHolders.forEachIndexed { index, itemHolder  ->
            val book = bookList.getOrNull(index)
            val subtitle = subtitles.getOrNull(index)
            // INVISIBLE keeps the empty card's weighted space, so a lone book stays at half width
            // rather than spanning the row.
            itemHolder.cellView.visibility = if (book == null) View.INVISIBLE else View.VISIBLE
            // BookInfo is compared with equals, so an equal book keeps its cover, listeners and
            // exposure hook from the earlier bind.
            if (book != null && itemHolder.boundBook != book) {
                if (itemHolder.hasBackground()) {
                    itemHolder.backgroundView?.setBackgroundColor(
                        itemHolder.transformColor(ContextCompat.getColor(getContext(), itemHolder.getBackgroundColorRes()))
                    )
                }
                itemHolder.boundBook = book
                bindCover(itemHolder.coverView, book, true, false, null)
                itemHolder.coverView?.setOnClickListener(CoverClickListener(book.coverUrl, itemHolder))
                // If the title fits on one line, the subtitle gets two lines; otherwise the title
                // takes two and the subtitle one, keeping the text block at three lines.
                val paintWidth = itemHolder.titleView.paint.measureText(book.bookName)
                if (paintWidth <= titleWidth) {
                    itemHolder.titleView.maxLines = 1
                    itemHolder.subtitleView.maxLines = 2
                } else {
                    itemHolder.titleView.maxLines = 2
                    itemHolder.subtitleView.maxLines = 1
                }

                itemHolder.titleView.text = book.bookName
                itemHolder.subtitleView.text = subtitle
                itemHolder.onBindItem(data, book)

                // The card's position in the whole feed is the row's startIndex plus its column,
                // so column 1 of a row starting at 10 reports 11.
                bindItemListeners(
                    itemHolder.cellView,
                    book,
                    boundData as BookMallData,
                    data.startIndex + index
                )
                addPreDrawExposure(
                    itemHolder,
                    book,
                    boundData as BookMallData,
                    data.startIndex + index
                )

            }
        }
    }

    abstract fun getItemLayoutRes(): Int

    abstract fun getItemHeightDp(): Int

    abstract fun createItemHolder(itemView: View): ItemHolder

    open fun shouldReduceTitleWidth(): Boolean {
        return true
    }

    override fun getModuleType(): String {
        return "feed"
    }

    override fun shouldRecordExposure(): Boolean {
        return false
    }

    /**
     * Wraps one inflated card; the cover is resized to the computed card size as soon as the
     * holder is built.
     */
    abstract inner class ItemHolder (val cellView: View) : RecyclerView.ViewHolder(cellView) {
        val coverView: VideoBookCoverView? = cellView.findViewById<VideoBookCoverView>(R.id.cover)?.apply {
            val coverLp: ViewGroup.LayoutParams = layoutParams
            coverLp.width = cardWidth
            coverLp.height = cardHeight
            layoutParams = coverLp
        }
        val titleView: TextView = cellView.findViewById(R.id.tv_name)!!
        val subtitleView: TextView = cellView.findViewById(R.id.tv_intro)!!

        var boundBook: BookInfo? = null
        /**
         * Sized lazily on first use to the card width and the text height plus 4dp, with its top
         * 4dp above the cover's bottom so it sits slightly under the cover.
         */
        val backgroundView by lazy {
            cellView.findViewById<View?>(R.id.bg_shadow)?.apply {
                val top = cardHeight - ViewUtils.dpToPx(BaseApplication.e(), 4)
                if (this.layoutParams is ViewGroup.MarginLayoutParams) {
                    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = 0
                        // -1 keeps the current top margin
                        topMargin = if (top != -1) top else topMargin
                        rightMargin = 0
                        bottomMargin = 0
                    }.let { this.layoutParams = it }
                }
                this.layoutParams.apply {
                    width = cardWidth
                    height = ViewUtils.dpToPx(BaseApplication.e(), getItemHeightDp() + 4f)
                }.let { this.layoutParams = it }
            }
        }

        /**
         * Subclasses turn off the background fill here, or give its colour through
         * getBackgroundColorRes and transformColor.
         */
        open fun hasBackground(): Boolean {
            return true
        }

        /** The style's tone of an item colour; unchanged by default. */
        open fun transformColor(color: Int): Int = color

        @ColorRes
        open fun getBackgroundColorRes(): Int {
            return 0
        }

        @DrawableRes
        open fun getItemBackgroundRes(position: Int): Int {
            return 0
        }

        /**
         * Runs after the title and subtitle are set and before the listeners, so a style can add
         * its own views per book.
         */
        open fun onBindItem(model: DoubleColumnsModel, data: BookInfo) {}
    }

    inner class ItemHolderGroup {
        /**
         * First access inflates exactly two cards, each 0 wide with weight 1 so they split the row
         * equally, and places a 15dp gap before the second.
         */
        val cardContainer by lazy {
            itemView.findViewById<LinearLayout>(R.id.card_container)!!.apply {
                for (index in 0 until 2) {
                    val cardView = LayoutInflaterUtils.inflate(context, getItemLayoutRes(), this, false).apply {
                        // Card ids are set to their column index, 0 and 1.
                        id = index
                    }
                    val lp = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    lp.weight = 1f
                    lp.height = contentHeight
                    if (index > 0) {
                        lp.marginStart = ViewUtils.dpToPx(BaseApplication.e(), 15)
                    }
                    addView(cardView, lp)
                }
            }
        }
        /**
         * Reading this first triggers the cardContainer inflation, and the holders keep child
         * order, which bindData maps to list indexes.
         */
        val itemHolders by lazy {
            mutableListOf<ItemHolder>().apply {
                for (index in 0..cardContainer.childCount) {
                    val cardView = cardContainer.getChildAt(index)
                    cardView?.run {
                        add(createItemHolder(this))
                    }
                }
            }
        }
    }
}
