/*
 * Renders one book-mall feed cell as a horizontal row of book cards, and each card shows the first
 * book of one BookCardData entry. The holder's init block sizes a divider drawable from the screen
 * width, then installs it together with a horizontal LinearLayoutManager and the inner adapter.
 * bindData copies the cell's item list into that adapter and rebinds every card. The adapter
 * computes all cover, margin and card sizes once, from the screen width and the compact and
 * full-width flags, and each new ViewHolder applies them to its layout params. Binding fills in
 * the text and finish status, starts an asynchronous cover load whose callback re-checks the book,
 * and wires up clicks and per-card exposure through the base holder's helpers.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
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
import app.core.feature.mall.ui.listener.CoverPreDrawListener
import app.common.view.ext.ViewUtils

/**
 * isCompact picks the compact row layout and the narrower divider gap; isFullWidth switches the
 * divider, cover and margins to fixed dp sizes and uses a separate card layout.
 */
class InfiniteDoubleColumnsHolder(
    parent: ViewGroup,
    private val isCompact: Boolean,
    private val isFullWidth: Boolean
) : AbsMallBookCardHolder<InfiniteDoubleColumnsHolder.DoubleColumnsData>(
    if (isCompact) R.layout.item_mall_row_double_grid_compact else R.layout.item_mall_row_double_grid,
    parent
) {
    /**
     * The lookup is asserted non-null, so both row layouts chosen in the constructor must contain
     * rv_book.
     */
    override val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_book)!!
    /**
     * The adapter is created during field initialization, before init runs, so holderContext()
     * must already be non-null here for the adapter's placeholder drawable.
     */
    private val adapter = DoubleColumnsAdapter()

    init {
        val divider = DividerItemDecorationFixed(holderContext(), RecyclerView.HORIZONTAL)
        val dividerSpace = if (isCompact) 7f else 15f

        // 根据屏幕宽度按比例计算分割线的宽度和高度
        val width = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - ViewUtils.dpToPx(BaseApplication.getAppContext(), 40f)
        val drawable = holderContext()?.let { it -> ContextCompat.getDrawable(it, R.drawable.divider_horizontal_infinite_double_drawable) as GradientDrawable }
        val widthRatio = dividerSpace / 335
        // Example: with width 1005 px and the non-compact gap, 1005 * 15/335 = 45 px; full width
        // ignores the ratio and uses 15dp converted to px.
        val dividerWidth = if (isFullWidth) ViewUtils.dpToPx(BaseApplication.getAppContext(), 15f) else (width * widthRatio).toInt()
        // The height is width times a fixed factor, so 1005 px gives 384 px; nothing is sized when
        // holderContext() returned null.
        drawable?.setSize(dividerWidth, (width * 0.38208955224f).toInt())

        AppLogger.i("InfiniteTripleColumnsHolder", "width${widthRatio}, height${0.38208955224f}, drawale ${drawable}")
        drawable?.let { divider.setDrawable(it) }
        divider.showFirstDivider = false
        divider.showLastDivider = false

        recyclerView.addItemDecoration(divider)

        recyclerView.layoutManager = LinearLayoutManager(holderContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Turning off nested scrolling keeps this inner horizontal list out of the outer feed's
        // nested-scroll handling.
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun getModuleType(): String = "feed"

    /**
     * Holder-level exposure returns false; each card reports its own exposure through
     * addPreDrawExposure in onBindViewHolder.
     */
    override fun shouldRecordExposure(): Boolean = false

    /**
     * The adapter's contents are replaced wholesale, so an empty list leaves the row with no
     * cards; with no diffing, notifyDataSetChanged rebinds every visible card.
     */
    override fun bindData(data: DoubleColumnsData, position: Int) {
        // The base bind runs before the rebind below because onBindViewHolder reads boundData.
        super.bindData(data, position)
        val list = data.items
        adapter.items.run {
            // Copying into the adapter's own list means that reassigning data.items later does not
            // change the row until the next bindData.
            clear()
            addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * items holds one BookCardData per card, and only the first book of each one is displayed.
     */
    open class DoubleColumnsData(cell: CellViewData) : BookCardData(cell) {
        var items: List<BookCardData> = ArrayList()

        override fun getSpanCount(): Int {
            return 2
        }

        override fun getPageSize(): Int {
            return 12
        }
    }

    /**
     * The adapter is inner so it can read the holder's flags and call buildBookCoverInfo,
     * bindItemListeners, addPreDrawExposure and boundData.
     */
    inner class DoubleColumnsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<BookCardData>()
        /**
         * One ColorDrawable is shared as the mask background of every card, and it is resolved at
         * construction.
         */
        val placeholderDrawable = ColorDrawable(holderContext()!!.resources.getColor(R.color.add_bookshelf_bg))

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView = itemView.findViewById<TextView?>(R.id.tv_title)
            val coverView = itemView.findViewById<BookCoverView?>(R.id.book_cover_view)
            val cardView = itemView.findViewById<CardView?>(R.id.book_cover_card_view)
            val recommendView = itemView.findViewById<TextView?>(R.id.tv_recommend_reason)
            val infoContainer = itemView.findViewById<ConstraintLayout?>(R.id.book_info_container)
            val maskView = itemView.findViewById<View?>(R.id.v_cover_mask)
            val badgeView = itemView.findViewById<ImageView?>(R.id.book_status_badge)

            // The precomputed sizes are applied once per ViewHolder, so every card in the row gets
            // the same dimensions whatever its book.
            init {
                // Full-width layouts size the card that wraps the cover, while the other layouts
                // size the cover itself; either view must have ConstraintLayout params for the
                // cast to hold.
                val coverImageLp = if(isFullWidth) {
                    cardView?.layoutParams as ConstraintLayout.LayoutParams
                } else {
                    coverView?.layoutParams as ConstraintLayout.LayoutParams
                }
                coverImageLp.apply {
                    width = coverWidth.toInt()
                    height = coverHeight.toInt()
                    marginStart = startMargin.toInt()
                    topMargin = this@DoubleColumnsAdapter.topMargin.toInt()
                }
                if (isFullWidth) {
                    cardView?.layoutParams = coverImageLp

                } else {
                    coverView?.layoutParams = coverImageLp
                }

                // The info container takes the whole card size, and the cast requires a
                // LinearLayout parent.
                val infoContainerLp = infoContainer?.layoutParams as LinearLayout.LayoutParams
                infoContainerLp.apply {
                    width = itemWidth.toInt()
                    height = itemHeight.toInt()
                }
                infoContainer?.layoutParams = infoContainerLp

                // 调整文本边距
                val recommendLp = recommendView?.layoutParams as ConstraintLayout.LayoutParams
                recommendLp.apply {
                    marginStart = textMargin.toInt()
                    marginEnd = textMargin.toInt()
                }
                recommendView?.layoutParams = recommendLp

                val titleLp = titleView?.layoutParams as ConstraintLayout.LayoutParams
                titleLp.apply {
                    marginStart = textMargin.toInt()
                    marginEnd = textMargin.toInt()
                }
                titleView?.layoutParams = titleLp
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * All of these are set when the adapter is constructed, before onCreateViewHolder can run;
         * content width is the screen width minus 135dp in full width, or minus 40dp otherwise.
         */
        val contentWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - ViewUtils.dpToPx(BaseApplication.getAppContext(), if (isFullWidth) 135f else 40f)
        /**
         * Example when not full width, with contentWidth 1000 px: the cover is 298.5 x 423.9 px.
         * Full width instead uses half of contentWidth for the cover width and 170/240 of it for
         * the height.
         */
        val coverWidth: Float = (if (isFullWidth) 85f / 170f else 0.29850745f) * contentWidth
        val coverHeight: Float = (if (isFullWidth) 170f / 240f else 142f / 335f) * contentWidth
        /**
         * Margins are fixed dp in full width; otherwise they are 12/335 of contentWidth, which is
         * 35.8 px at 1000 px.
         */
        val topMargin = if (isFullWidth) ViewUtils.dpToPx(BaseApplication.getAppContext(), 16f).toFloat() else (12f / 335f) * contentWidth
        val startMargin: Float = if (isFullWidth) ViewUtils.dpToPx(BaseApplication.getAppContext(), 20f).toFloat() else 12f / 335 * contentWidth
        val textMargin: Float = if (isFullWidth) ViewUtils.dpToPx(BaseApplication.getAppContext(), 12f).toFloat() else 12f / 335 * contentWidth
        /**
         * Full width wraps the cover with startMargin (20dp) on both sides; otherwise the card is
         * 162/335 or 160/335 of contentWidth, for example 477.6 px in the non-compact 1000 px
         * case.
         */
        val itemWidth = if (isFullWidth) 2*startMargin + coverWidth else ((if (isCompact) 162f else 160f) / 335) * contentWidth
        /**
         * Card height is the cover plus the top margin plus a fixed text area of 80dp in full
         * width, 82dp when compact and 86dp otherwise.
         */
        val itemHeight = coverHeight + topMargin + ViewUtils.dpToPx(BaseApplication.getAppContext(), if (isFullWidth) 80f else (if (isCompact) 82f else 86f))

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Full width takes precedence over compact when choosing among the three card layouts.
            return ViewHolder(LayoutInflater.from(parent.context).inflate(if (isFullWidth) R.layout.item_rv_double_col_full else (if (isCompact) R.layout.item_rv_double_col_compact else R.layout.item_rv_double_col_2), parent, false))
        }

        /**
         * Every item's bookList must start with a BookInfo, because each card reads bookList[0]
         * through a cast.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViewHolder
            vh.titleView?.text = (items[position].bookList[0] as BookInfo).bookName
            val showFinishedBadge = (items[position].bookList[0] as BookInfo).isFinished
            vh.coverView?.bindStatus(showFinishedBadge, true, (items[position].bookList[0] as BookInfo).tagText)
            // The mask and the badge are exclusive: unfinished books show the mask, and finished
            // books show the badge instead.
            if(showFinishedBadge) {
                vh.maskView?.visibility = View.GONE
                vh.badgeView?.visibility = View.VISIBLE
            } else {
                vh.maskView?.visibility = View.VISIBLE
                vh.badgeView?.visibility = View.GONE
            }
            vh.recommendView?.text = (items[position].bookList[0] as BookInfo).recommendInfo
            // The shared placeholder background is set again on every bind, so recycled cards
            // carry it too.
            vh.maskView?.background = placeholderDrawable
            // Full-width cards give the badge the finish icon on a white background.
            if(isFullWidth) {
                vh.badgeView?.let {
                    it.setImageDrawable(ResourcesCompat.getDrawable(it.context.resources, R.drawable.ic_feed_single_finish, null))
                    it.setBackgroundColor(ResourcesCompat.getColor(it.context.resources, com.bytedance.baselib.R.color.white, null))
                }
            }

            // 异步加载封面，加载后设置遮罩 + 图标
            val coverBook = items[position].bookList[0] as BookInfo
            // The callback compares by reference against the book captured at bind time; a
            // position of -1 or a removed item yields null from getOrNull, and the update is
            // skipped.
            buildBookCoverInfo(vh.coverView, coverBook, true) {
                // Checked on load because the view may have been rebound while the cover was
                // loading; only applied if the view still shows the same book.
                val current = items.getOrNull(vh.adapterPosition)?.bookList?.getOrNull(0)
                if (current === coverBook) {
                    val finished = coverBook.isFinished
                    vh.maskView?.visibility = if (finished) View.GONE else View.VISIBLE
                    vh.badgeView?.visibility = if (finished) View.VISIBLE else View.GONE
                }
            }

            // A CoverPreDrawListener is added on every bind; this step is skipped when the title
            // view is missing.
            vh.titleView?.let {
                val viewTreeObserver = it.viewTreeObserver ?: return@let
                viewTreeObserver.addOnPreDrawListener(
                    CoverPreDrawListener(
                        it, vh
                    )
                )
            }

            AppLogger.i("InfiniteTripleColumnsHolder", "onBindViewHolder at position ${items[position].startIndex}, bookName: ${(items[position].bookList[0] as BookInfo).bookName}, recommendInfo: ${(items[position].bookList[0] as BookInfo).recommendInfo}, \n coverUrl: ${(items[position].bookList[0] as BookInfo).coverUrl}")
            // Listeners and exposure receive the item's startIndex rather than the adapter
            // position.
            bindItemListeners(vh.itemView, items[position].bookList[0] as BookInfo, boundData as BookMallData, items[position].startIndex)
            // 处理书籍卡片上报逻辑
            items[position].bookList[0].let { bookCard ->
                addPreDrawExposure(vh, bookCard, boundData as BookMallData, items[position].startIndex)
            }
        }
    }
}
