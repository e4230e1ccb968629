/*
 * Shows a feed card of two equal-width short-video book cells side by side, with cell, cover and
 * corner-image sizes derived from the screen width. ShortVideoData builds one subtitle per book
 * when it is constructed, formatted by the show type from an AB config. On first bind,
 * CardContainer inflates two cell views into card_container and wraps each in a CellHolder. bind
 * then pairs cell i with bookList[i] and subtitles[i], and reports clicks and exposure at the
 * absolute index startIndex + i.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData

import common.app.base.utils.ColorUtils
import common.novel.base.util.ScreenUtils2
import common.app.novel.anim.BookMallAnimUtils
import app.core.feature.mall.ui.card.model.BookCardData
import common.app.novel.bookmall.holder.shortvideo.cover.ShortVideoCoverCallback
import shared.core.biz.mall.model.book.BookInfo
import common.app.novel.settings.ABTestManager
import common.app.novel.settings.model.ShortVideoShowInfoConfig
import common.app.novel.view.LayoutInflaterUtils
import common.ui.kit.utils.ViewUtils

// 短视频2列模块
class ShortVideoInfiniteDoubleColumnsHolder(parent: ViewGroup) : AbsShortVideoHolder<ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData>(R.layout.item_infinite_short_video_double_columns_layout, parent) {
    // 列宽
    private val columnWidth: Int by BookMallAnimUtils.createLazy {
        (ScreenUtils2.getScreenWidth(getContext()) - ViewUtils.dp2px(BaseApplication.getAppContext(), 55)) / 2
    }
    /**
     * The card keeps a 160:294 ratio to the column width. Example: a 1080px screen at density 3
     * gives columnWidth (1080 - 165) / 2 = 457 (integer division), so cardHeight = 457 * 294 / 160
     * = 839.
     */
    private val cardHeight: Int by BookMallAnimUtils.createLazy {
        columnWidth * 294 / 160
    }
    /**
     * The cover is 24dp narrower than the column. With the numbers above, 457 - 72 = 385px.
     */
    private val coverWidth by BookMallAnimUtils.createLazy {
        columnWidth - ViewUtils.dp2px(BaseApplication.getAppContext(), 24)
    }
    /**
     * The corner images take 139/294 of the card height. For the example, 839 * 139 / 294 = 396.
     */
    private val imageHeight by BookMallAnimUtils.createLazy {
        cardHeight * 139 / 294
    }
    /**
     * The cover keeps a 136:196 width-to-height ratio. For the example, 385 * 196 / 136 = 554.
     */
    private val coverHeight by BookMallAnimUtils.createLazy {
        coverWidth * 196 / 136
    }
    /**
     * Created lazily, so the cell views are not inflated until bind first touches cellHolders.
     */
    private val cardContainer by BookMallAnimUtils.createLazy {
        CardContainer()
    }

    /**
     * This is the same value as coverWidth. It is the measured text width that decides whether the
     * title fits on one line in bind.
     */
    private val titleMaxWidth by BookMallAnimUtils.createLazy {
        columnWidth - ViewUtils.dp2px(BaseApplication.getAppContext(), 24)
    }

    /**
     * Owns the cell views inside card_container and the CellHolder that wraps each one.
     */
    inner class CardContainer {

        // 卡片容器布局
        private val cardContainerView by BookMallAnimUtils.createLazy {
            // Inflates exactly two cells and gives them ids 0 and 1. Width 0 with weight 1 splits
            // the row equally, and only the second cell gets the 15dp start margin that forms the
            // gap.
            val container = itemView.findViewById<LinearLayout>(R.id.card_container)!!
            for (i in 0 until 2) { // 0和1
                val cellView = LayoutInflaterUtils.inflate(container.context, R.layout.item_infinite_short_video_cover_layout, container,false)
                cellView.id = i
                val cellLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                cellLayoutParams.weight = 1f
                if (i > 0) {
                    cellLayoutParams.marginStart = ViewUtils.dp2px(BaseApplication.getAppContext(), 15)
                }
                container.addView(cellView, cellLayoutParams)
            }
            container
        }

        /**
         * Reading cardContainerView here forces the inflation above first. One holder is made per
         * child of the container, in child order, which is the order bind pairs with bookList.
         */
        val cellHolders by BookMallAnimUtils.createLazy {
            mutableListOf<CellHolder>().apply {
                for (i in 0 until cardContainerView.childCount) {
                    val cellView = cardContainerView.getChildAt(i)
                    if (cellView != null) {
                        this += CellHolder(cellView)
                    }
                }
            }
        }
    }

    /**
     * Wraps one cell view. The holder itself is passed to ShortVideoCoverCallback in bind, and it
     * fixes child sizes once when constructed.
     */
    inner class CellHolder(val root: View) : RecyclerView.ViewHolder(root) {

        val coverView: BookCoverView
        val titleView: TextView
        val authorView: TextView
        val leftIcon: ImageView
        val rightIcon: ImageView

        init {
            // Forces the cover to the computed coverWidth x coverHeight, whatever size the layout
            // declares.
            coverView = root.findViewById<BookCoverView>(R.id.cover_view)!!.apply {
                val lp = layoutParams
                lp.width = coverWidth
                lp.height = coverHeight
                layoutParams = lp
            }
            titleView = root.findViewById(R.id.tv_book_name)!!
            authorView = root.findViewById(R.id.tv_author)!!
            // Both corner images are sized to the full column width and imageHeight, not to the
            // cover size.
            leftIcon = root.findViewById<ImageView>(R.id.iv_left)!!.apply {
                applyCellSize(this)
            }
            rightIcon = root.findViewById<ImageView>(R.id.iv_right)!!.apply {
                applyCellSize(this)
            }
            // The content frame is 24dp taller than the cover.
            root.findViewById<FrameLayout>(R.id.content_frame)!!.apply {
                val lp = layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewUtils.dp2px(BaseApplication.getAppContext(), 24) + coverHeight
                layoutParams = lp
            }
        }

        /**
         * Set in bind only when the cell has a book.
         */
        var book : BookInfo? = null

        fun applyCellSize(view: ImageView) {
            val lp = view.layoutParams
            lp.height = imageHeight
            lp.width = columnWidth
            view.layoutParams = lp
        }

        /**
         * Tints a drawable with a diagonal gradient. Both end colors come from
         * ColorUtils.adjustColor using position and a GradientColors triple. If the drawable
         * resource resolves to null, the image view is left unchanged.
         */
        fun applyGradient(position: Int, imageView: ImageView, drawableId: Int, startColors: GradientColors, endColors: GradientColors) {
            val gradientStartColor = ColorUtils.adjustColor(position, startColors.startValue, startColors.endValue, startColors.midValue)
            val gradientEndColor = ColorUtils.adjustColor(position, endColors.startValue, endColors.endValue, endColors.midValue)
            val originalDrawable2 = ResourcesCompat.getDrawable(getContext().resources, drawableId, null)
            // 将Drawable转为Bitmap
            originalDrawable2?.let { drawable ->
                Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
                    // Intrinsic sizes of -1, as on drawables without one, are raised to 1, so the
                    // bitmap is at least 1x1.
                    drawable.setBounds(0, 0, it.width, it.height)
                    drawable.draw(Canvas(it))
                }
            }?.also { originalBitmap ->
                // 创建一个新的Bitmap来存储渐变效果
                val widthPx = originalBitmap.width
                val heightPx = originalBitmap.height
                val gradientBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
                // 创建Canvas和Paint并绘制渐变效果
                val canvas = Canvas(gradientBitmap)
                // Copies the original first, because the SRC_IN pass below keeps only pixels where
                // this copy has alpha.
                canvas.drawBitmap(originalBitmap, 0f, 0f, null)
                val paint = Paint().apply {
                    // 创建一个对角方向的线性渐变
                    shader = LinearGradient(
                        0f, 0f, widthPx.toFloat(), heightPx.toFloat(),
                        gradientStartColor, gradientEndColor,
                        Shader.TileMode.CLAMP
                    )
                    // 设置为SRC_IN模式来保持原形状颜色
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                }
                // 绘制渐变效果
                canvas.drawRect(0f, 0f, widthPx.toFloat(), heightPx.toFloat(), paint)
                // 将新创建的Bitmap作为Drawable设置到ImageView中
                imageView.setImageDrawable(BitmapDrawable(getContext().resources, gradientBitmap))
            }
        }

        /**
         * Passed to adjustColor in start, end, mid order, which differs from the constructor
         * order.
         */
        inner class GradientColors(val startValue: Float, val endValue: Float, val midValue: Float)
    }

    /**
     * Cells are filled by index, so a row with one book shows one cell.
     */
    override fun bind(t: ShortVideoData, position: Int) {
        super.bind(t, position)
        cardContainer.apply {
            val cellBooks = t.bookList
            val subtitles = t.subtitles
            cellHolders.forEachIndexed { i, holder ->
                val book = cellBooks.getOrNull(i)
                val subtitle = subtitles.getOrNull(i)
                // INVISIBLE rather than GONE, so an empty cell still holds its half of the row.
                holder.root.visibility = if (book == null) View.INVISIBLE else View.VISIBLE
                if (book != null) {
                    holder.book = book
                    holder.root.setBackgroundColor(ResourcesCompat.getColor(getContext().resources, R.color.c415, null))
                    // left
                    holder.leftIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            getContext().resources, R.drawable.shortvideo_left_top_corner_mask, null
                        )
                    )
                    // right
                    holder.rightIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            getContext().resources, R.drawable.shortvideo_right_bottom_corner_mask, null
                        )
                    )
                    // data
                    val bookCoverUrl = book.coverUrl
                    // Icons show only for show types 1 and 2. This reads the same config key that
                    // ShortVideoData uses for the subtitle format.
                    val showIcon =
                        ABTestManager.getConfig(
                            "short_video_unlimited_show_info_v454",
                            ShortVideoShowInfoConfig(0, 1)
                        ).getShowType() in setOf(1, 2)
                    bindCover(
                        holder.coverView,
                        book,
                        showIcon,
                        false,
                        ShortVideoCoverCallback(
                            bookCoverUrl,
                            holder,
                            this@ShortVideoInfiniteDoubleColumnsHolder
                        )
                    )
                    // A title that fits titleMaxWidth takes one line and leaves two lines for the
                    // subtitle; a longer title takes two lines and the subtitle gets one.
                    holder.let { h ->
                        h.titleView.let {
                            val nameWidth = it.paint.measureText(book.bookName)
                            if (nameWidth <= titleMaxWidth) {
                                it.maxLines = 1
                                h.authorView.maxLines = 2
                            } else {
                                it.maxLines = 2
                                h.authorView.maxLines = 1
                            }
                            it.text = book.bookName
                        }
                        h.authorView.text = subtitle
                    }
                    // The absolute index comes from the row start. Example: startIndex 6 gives
                    // indices 6 and 7 for the two cells.
                    bindItemListeners(holder.root, book, boundData, t.startIndex + i)
                    addPreDrawExposure(holder, book, boundData, t.startIndex + i)
                }
            }
        }
    }

    /**
     * Reports this card as the "feed" module type.
     */
    override fun getModuleType() = "feed"
    /**
     * Turns off the exposure recording this override controls. The per-cell addPreDrawExposure
     * calls in bind are separate.
     */
    override fun shouldRecordExposure() = false

    /**
     * One two-book row. The constructor replaces the inherited bookList, and subtitles is filled
     * in the same order.
     */
    open class ShortVideoData(cellModel: CellViewData, bookList: MutableList<BookInfo>) :
        BookCardData(cellModel) {

        // 与bookList一一对应的副标题
        val subtitles = mutableListOf<String>()

        init {
            this.bookList = bookList
            for (book in bookList) {
                // A comma list keeps only its first two authors here, while firstAuthor keeps the
                // first. Example: "A,B,C" gives "A, B" and "A".
                var authorName = book.author
                // 第一位作者
                var firstAuthor = ""
                if (!authorName.isNullOrEmpty()) {
                    val authorArray = authorName.split(",")
                    if (authorArray.size > 1) {
                        firstAuthor = authorArray[0]
                        authorName = authorArray[0] + ", ${authorArray[1]}"
                    } else {
                        firstAuthor = authorName
                    }
                }
                val category = book.category
                val maxChapterId = book.maxChapterId

                // Built even when the chapter id is missing, so the chapter part is never empty.
                // Example: 80 gives "80 " followed by the chapter string.
                val strChapter = "$maxChapterId ${BaseApplication.getAppContext().getString(R.string.book_mall_chapter)}"

                // Read again for every book in the list.
                val showType = ABTestManager.getConfigValue(
                    "short_video_unlimited_show_info_v454",
                    ShortVideoShowInfoConfig(0, 1)
                ).getShowType()
                // Types 1 and 2 give the same "category | first author" text; they differ only in
                // where the chapter goes below. Any other type uses "authors, category".
                val plusContent =
                    when (showType) {
                        1 -> { // "分类 | 作者"
                            val strCA = if (!category.isNullOrEmpty()) {
                                category + if (firstAuthor.isEmpty()) ""
                                    else " | $firstAuthor"
                            } else firstAuthor
                            strCA
                        }
                        2 -> { // "分类 | 作者"，章节放在最后
                            val strCA = if (!category.isNullOrEmpty()) {
                                category + if (firstAuthor.isEmpty()) ""
                                    else " | $firstAuthor"
                            } else firstAuthor
                            strCA
                        }
                        else -> { // "作者, 分类"
                            val strCA2 = if (!authorName.isNullOrEmpty()) {
                                authorName + if (category.isNullOrEmpty()) ""
                                    else ", $category"
                            } else category.orEmpty()
                            strCA2
                        }
                    }
                // Example with category "Fantasy", author "A" and chapter text "80 ch": type 1
                // gives "80 ch | Fantasy | A", type 2 gives "Fantasy | A | 80 ch", and other types
                // give "80 ch | A, Fantasy". If the extra text is empty, only "80 ch" remains.
                subtitles += when {
                    plusContent.isEmpty() -> strChapter
                    showType == 2 -> "$plusContent | $strChapter"
                    else -> "$strChapter | $plusContent"
                }
            }
        }

        /**
         * Two books per row, matching the two cells inflated by CardContainer.
         */
        override fun getSpanCount() = 2

        override fun getItemSpace() = 12
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
