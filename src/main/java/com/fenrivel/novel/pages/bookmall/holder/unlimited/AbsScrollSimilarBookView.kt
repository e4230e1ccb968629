/*
 * Shows a horizontally scrolling strip of book cards inside a book-mall holder. The companion
 * object works out the column count, card width and cover height once, from the app's screen
 * width. Each instance inflates a frame layout and sets up its RecyclerView with spacing dividers,
 * a horizontal layout manager and a fixed height. It also attaches a scroll listener that reports
 * the slide direction. `refresh` copies the inherited `books` into the adapter, and binding hands
 * each card to the holder's cover binder, a pre-draw listener and a throttled click observer.
 * Subclasses can override the sizes and line limits.
 */
package com.fenrivel.novel.pages.bookmall.holder.unlimited

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder
import com.fenrivel.novel.widget.FixRecyclerView

import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import lib.novel.base.util.click.ClickObservableSource
import common.novel.base.util.ScreenUtils2
import app.novel.biz.util.BookMallAnimUtils
import shared.core.biz.mall.model.book.BookInfo
import app.core.biz.mall.page.infinite.similar.BaseBookView
import app.core.biz.mall.page.infinite.similar.BookClickObserver
import app.core.biz.mall.page.infinite.similar.BookPreDrawListener
import app.common.view.ext.ViewUtils

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/*
   可滑动的相似书籍布局
* */
abstract class AbsScrollSimilarBookView(itemView: View, holder: InfiniteBookHolder<*>) :
    BaseBookView(itemView, holder) {

    /**
     * These values are computed once per process, from the screen width of the application
     * context; contentWidth is that width minus 20dp on each side.
     */
    companion object {
        // 内容宽度
        val contentWidth =
            ScreenUtils2.getScreenWidth(BaseApplication.app()) - ViewUtils.dpToPx(
                BaseApplication.app(),
                20f
            ) * 2f

        // 一屏显示个数
        val columnCount: Int

        //最小宽度
        private const val minimumWidth = 80f

        //根据规则计算itemWidth
        fun computeItemWidth(columnCount: Int, width: Float): Float {
            // Takes out columnCount + 1 gaps of 16dp and splits what is left evenly; e.g. with
            // 1000px of content and 16dp = 48px, 3 columns give (1000 - 192) / 3 ≈ 269.3px.
            return (width - ViewUtils.dpToPx(BaseApplication.app(), 16f) * (columnCount + 1)) / columnCount
        }

        val itemWidth: Float

        /**
         * The count starts at 3 and never goes lower; it rises until a card is at most 80dp wide.
         */
        init {
            // 计算屏幕显示的列数
            var columnCount = 3
            // Example: with 80dp = 240px, 3 columns give 269.3px, which is above 240, so the loop
            // tries 4 columns, gets (1000 - 240) / 4 = 190px and stops there.
            var itemWidth = computeItemWidth(columnCount, contentWidth)
            while (itemWidth > ViewUtils.dpToPx(BaseApplication.app(), minimumWidth)) {
                columnCount++
                itemWidth = computeItemWidth(columnCount, contentWidth)
            }
            this.columnCount = columnCount
            // This gives the same width as the last value the loop computed.
            this.itemWidth = computeItemWidth(columnCount, contentWidth)
        }

        // 间距
        val spacingWidth by BookMallAnimUtils.createLazy {
            (contentWidth - (columnCount + 0.25) * itemWidth - ViewUtils.dpToPx(
                BaseApplication.app(),
                16f
            )) / columnCount
        }

        // 兼容的条目宽度
        val altItemWidth by BookMallAnimUtils.createLazy {
            (contentWidth - ViewUtils.dpToPx(
                BaseApplication.app(),
                16f
            ) * columnCount) / (columnCount - 0.2)
        }

        //封面高度
        val coverHeight by BookMallAnimUtils.createLazy { 142 * itemWidth / 100 + ViewUtils.dpToPx(BaseApplication.app(), 86f) }
        //兼容封面高度
        val altCoverHeight by BookMallAnimUtils.createLazy { 142 * altItemWidth / 100 + ViewUtils.dpToPx(BaseApplication.app(), 102f)  }
    }

    /**
     * The adapter sizes each card container with these two getters, and the RecyclerView height
     * also comes from getCoverHeight, so a subclass override changes both.
     */
    open fun getItemWidth(): Float = itemWidth
    open fun getCoverHeight(): Float = coverHeight

    /**
     * This width is used for the transparent gap drawn between cards.
     */
    open fun getEdgePadding() = ViewUtils.dpToPx(BaseApplication.app(), 16f).toFloat()

    @JvmField
    val holder: InfiniteBookHolder<*> = holder
    @JvmField
    val rootView: FrameLayout = LayoutInflater.from(itemView.context)
        .inflate(R.layout.item_book_mall_horizontal_list, null, false) as FrameLayout
    @JvmField
    val adapter = SimilarBookAdapter()
    /**
     * This block runs while the object is being constructed, so the open getters it calls are
     * resolved at that point.
     */
    @JvmField
    val recyclerView: RecyclerView = rootView.findViewById<FixRecyclerView>(com.bytedance.baselib.R.id.recycler_view)!!.apply {
        isNestedScrollingEnabled = false
        val context = context
        // 加分割线
        addItemDecoration(DividerItemDecorationFixed(context, LinearLayoutManager.HORIZONTAL).apply {
            // The transparent rectangle only supplies spacing. A height of -1 leaves the
            // drawable's height unspecified, and a wave drawable is added at both the start and
            // the end of the list.
            val div = GradientDrawable()
            div.shape = GradientDrawable.RECTANGLE
            div.setSize(getEdgePadding().toInt(), -1)
            div.setColor(ContextCompat.getColor(context, android.R.color.transparent))
            setDrawable(div)
            setEndDrawable(ContextCompat.getDrawable(context, R.drawable.bg_wave_divider))
            setStartDrawable(ContextCompat.getDrawable(context, R.drawable.bg_wave_divider))
            drawStart = true
            drawEnd = true
        })
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@AbsScrollSimilarBookView.adapter

        // 调整高度
        layoutParams = layoutParams.apply {
            // This matches the card container height that onCreateViewHolder sets, so the strip is
            // exactly one card tall.
            height = getCoverHeight().toInt()
        }

        // 滚动事件监听
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This holds the offset from the last time scrolling settled; it starts from the
            // view's scrollX.
            private var scrollOffset = scrollX

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The event is reported only once scrolling settles, and only if the offset has
                // changed; e.g. going from 0 to 300 reports "right" and stores 300, while settling
                // back at the same offset reports nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //从停止状态->到滑动状态->到停止状态
                    val newScrollOffset = recyclerView.computeHorizontalScrollOffset()
                    val dx = newScrollOffset - scrollOffset
                    if (dx != 0) {
                        scrollOffset = newScrollOffset
                        EventReporter.report(
                            "click_slide_trending", EventParams().apply {
                                put("module_name", "trending_more")
                                put("slide_direction", if (dx > 0) "right" else "left")
                            })
                    }
                }
            }
        })
    }

    override fun getRootView(): View = rootView

    /**
     * When `books` is null the adapter keeps the list it already had; otherwise its contents are
     * replaced as a whole before the layout is requested again.
     */
    override fun refresh(isScrollTop: Boolean) {
        if (isScrollTop) {
            recyclerView.scrollToPosition(0)
        }
        val bookList = books
        if (bookList != null) {
            adapter.books.clear()
            adapter.books.addAll(bookList)
            adapter.notifyDataSetChanged()
        }
        rootView.requestLayout()
    }

    // 包达式的最大行数
    open fun getWrappedMaxLines() = 1

    // 标题最大行数
    open fun getTitleMaxLines() = 2

    //是否需要对行数进行限制
    open fun shouldLimitTitleLines(): Boolean = false

    inner class SimilarBookAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * This list is filled only by refresh and is also passed to each click observer.
         */
        val books = mutableListOf<BookInfo>()

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BookViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_trending_book_view, null, false).apply {
                        // 调整条目宽高
                        val container = findViewById<View>(R.id.book_container)!!
                        container.layoutParams = container.layoutParams.apply {
                            width = getItemWidth().toInt()
                            height = getCoverHeight().toInt()
                        }
                    }
            )
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            viewHolder as BookViewHolder
            // getOrNull means a position outside the list binds nothing.
            val book = books.getOrNull(position)
            book?.let {
                val bookList = books
                this@AbsScrollSimilarBookView.holder.bindCover(viewHolder.cover, book, true, false, null)
                viewHolder.titleView.text = book.bookName
                viewHolder.subtitleView.text = book.subInfo

                if (shouldLimitTitleLines()) {
                    // If the title measured on one line is wider than two cards, the subtitle gets
                    // one line; e.g. a 400px title on 190px cards (380px) limits the subtitle to 1
                    // line, otherwise it gets getWrappedMaxLines.
                    viewHolder.subtitleView.maxLines = if (viewHolder.titleView.paint.measureText(book.bookName) > (2 * getItemWidth())) {
                        1
                    } else {
                        getWrappedMaxLines()
                    }
                }

                // 设置事件参数
                val eventParams = (ViewUtils.getEventParams(eventView) ?: EventParams()).apply {
                        extra["rank"] = position + 1
                        extra["book_id"] = book.bookId
                }

                // 设置显示事件的接口
                viewHolder.itemView.viewTreeObserver.addOnPreDrawListener(BookPreDrawListener(book, viewHolder, this@AbsScrollSimilarBookView, eventParams))

                // 设置点击事件的接口
                Observable.create(
                    ClickObservableSource(
                        1,
                        -1f,
                        -1,
                        viewHolder.itemView
                    )
                ).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(BookClickObserver(this@AbsScrollSimilarBookView, book, position, bookList))
            }
        }

        override fun getItemCount() = books.size
    }

    /**
     * The title line limit is set only when the holder is created, so recycled holders keep the
     * value they got then.
     */
    inner class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: BookCoverView = itemView.findViewById(R.id.cover)!!
        val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
        val subtitleView: TextView = itemView.findViewById(R.id.tv_sub_title)!!

        init {
            // 书籍的最大行数
            titleView.maxLines = getTitleMaxLines()
        }
    }

}
