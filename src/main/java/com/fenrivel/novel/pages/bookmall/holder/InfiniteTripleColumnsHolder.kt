/*
 * Renders a feed cell as a horizontal row of three-column book cards, and each card shows the
 * first book of one BookCardData entry. The init block sizes a divider drawable from the screen
 * width, then installs it with a horizontal LinearLayoutManager and the inner adapter. bindData
 * replaces the adapter's list and rebinds every card. Each ViewHolder scales its cover height and
 * card width from design sizes, and isWide switches the card layout, the design base and the
 * screen inset. Binding sets the title, cover, finish status and recommendation text, then wires
 * clicks and per-card exposure through the base holder's helpers.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData

import lib.novel.base.util.AppLogger
import core.app.base.util.ViewUtils as ScreenUtils
import shared.core.biz.mall.model.book.BookInfo
import app.core.novel.bookmall.model.cell.BookMallData
import app.core.feature.mall.ui.card.model.BookCardData
import app.core.feature.mall.ui.card.model.BookCardItem
import app.common.view.ext.ViewUtils

/**
 * T lets subclasses of TripleColumnsData be bound without casts; isWide selects the wider card
 * layout and a fixed divider gap.
 */
class InfiniteTripleColumnsHolder<T : InfiniteTripleColumnsHolder.TripleColumnsData>(
    parent: ViewGroup,
    val isWide: Boolean
) : AbsMallBookCardHolder<T>(R.layout.item_mall_row_triple_grid, parent) {
    override val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_book)!!
    private val adapter = TripleColumnsAdapter()

    init {
        val divider = DividerItemDecorationFixed(holderContext(), RecyclerView.HORIZONTAL)
        // 根据屏幕宽度按比例计算分割线的宽度和高度
        val width = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - ViewUtils.dpToPx(BaseApplication.getAppContext(), 40f)
        val drawable = holderContext()?.let { it -> ContextCompat.getDrawable(it, R.drawable.divider_horizontal_infinite_triple_drawable) as GradientDrawable }
        // The gap is 33/335 of width, so 1005 px gives 99 px; wide rows use a fixed 16dp instead.
        val widthRatio = 33f / 335
        val dividerWidth = if (isWide) ViewUtils.dpToPx(BaseApplication.getAppContext(), 16f) else (width * widthRatio).toInt()
        // The height is width times a fixed factor, 384 px for a 1005 px width; nothing is sized
        // when the drawable is null.
        drawable?.setSize(dividerWidth, (width * 0.38208955224f).toInt())

        AppLogger.i("InfiniteTripleColumnsHolder", "width${widthRatio}, height${0.38208955224f}, drawale ${drawable}")
        drawable?.let { divider.setDrawable(it) }
        divider.showFirstDivider = false
        divider.showLastDivider = false

        recyclerView.addItemDecoration(divider)

        recyclerView.layoutManager = LinearLayoutManager(
            holderContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun getModuleType(): String = "feed"

    /**
     * The adapter's copy is replaced wholesale, so an empty list clears the row, and
     * notifyDataSetChanged rebinds every visible card.
     */
    public override fun bindData(data: T, position: Int) {
        // The base bind runs first because onBindViewHolder casts boundData to BookMallData.
        super.bindData(data, position)
        val list = data.items
        adapter.items.run {
            clear()
            addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * This data reports 3 columns and a page size of 15, and items holds one entry per card.
     */
    open class TripleColumnsData(cell: CellViewData) : BookCardData(cell) {
        var items: List<BookCardData> = ArrayList<BookCardData>()

        override fun getSpanCount(): Int {
            return 3
        }

        override fun getPageSize(): Int {
            return 15
        }
    }

    inner class TripleColumnsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: MutableList<BookCardData> = ArrayList<BookCardData>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (isWide) R.layout.item_rv_triple_col_2 else R.layout.item_rv_triple_col_1,
                    parent,
                    false
                )
            )
        }

        /**
         * Every item's bookList must start with a BookInfo. Cover status is bound right after the
         * cover load starts, and there is no load callback and no mask or badge handling.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as InfiniteTripleColumnsHolder<*>.TripleColumnsAdapter.ViewHolder
            vh.titleView?.text = (items[position].bookList[0] as BookInfo).bookName
            vh.coverView?.let {
                buildBookCoverInfo(it, items[position].bookList[0] as BookInfo, true)
                it.bindStatus((items[position].bookList[0] as BookInfo).isFinished, true, (items[position].bookList[0] as BookInfo).tagText)
            }

            vh.recommendView?.text = (items[position].bookList[0] as BookInfo).recommendInfo

            AppLogger.i("InfiniteTripleColumnsHolder", "onBindViewHolder at position ${items[position].startIndex}, bookName: ${(items[position].bookList[0] as BookInfo).bookName}, recommendInfo: ${(items[position].bookList[0] as BookInfo).recommendInfo}, \n coverUrl: ${(items[position].bookList[0] as BookInfo).coverUrl}")
            // Listeners and exposure get the item's startIndex rather than the adapter position.
            bindItemListeners(vh.itemView, items[position].bookList[0] as BookInfo, boundData as BookMallData, items[position].startIndex)
            // 处理书籍卡片上报逻辑
            items[position].bookList[0].let { bookCard ->
                addPreDrawExposure(vh, bookCard, boundData as BookMallData, items[position].startIndex)
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView?>(R.id.tv_title)
            val coverView = itemView.findViewById<BookCoverView?>(R.id.book_cover_view)
            val recommendView = itemView.findViewById<TextView?>(R.id.tv_recommend_reason)
            val containerView = itemView.findViewById<ConstraintLayout?>(R.id.book_info_container)

            /**
             * This runs once per ViewHolder and sets only the cover's height and the container's
             * width, leaving the cover width as inflated.
             */
            init {
                // 封面在设计稿中的宽度
                val bookCoverWidth = (if (isWide) 101 else 90)
                // 封面在设计稿中的高度
                val bookCoverHeight = (if (isWide) 144 else 128)
                // 设计稿中的内容宽度
                val baseWidth = if (isWide) 303 else 335
                // This is the width the design sizes scale to: the screen width minus 72dp when
                // wide, or minus 40dp otherwise.
                val width = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - ViewUtils.dpToPx(BaseApplication.getAppContext(), if (isWide) 72f else 40f)
                // Example: wide with a width of 909 px gives a 303 x 432 px cover; narrow with
                // 1005 px gives 270 x 384 px.
                val bookCoverLayoutWidth = (bookCoverWidth / baseWidth.toFloat()) * width
                val bookCoverLayoutHeight = (bookCoverHeight / baseWidth.toFloat()) * width
                coverView?.layoutParams = coverView?.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).height = bookCoverLayoutHeight.toInt() // 封面调整高度为固定比例
                }
                // The card is exactly as wide as the scaled cover; the cast requires the container
                // to have LinearLayout params.
                containerView?.layoutParams = containerView?.layoutParams.apply {
                    (this as LinearLayout.LayoutParams).width = bookCoverLayoutWidth.toInt() // 设置整体宽度
                }
            }
        }
    }
}
