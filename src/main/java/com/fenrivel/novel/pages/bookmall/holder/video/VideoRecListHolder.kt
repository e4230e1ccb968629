/*
 * Renders a book-mall module as a horizontal strip of video covers, showing at most six items, and
 * routes taps on covers or the more button to the social video router with analytics. bindData
 * feeds the trimmed list to the inner Adapter and rebuilds the divider decoration. It also wires
 * the more button and a scroll listener. Each ViewHolder chooses a cover layout from the first
 * video's width-to-height ratio and loads images through Fresco SimpleDraweeView controllers. Both
 * cover taps and the more button end in handleVideoClick, which reads boundData, so clicks must
 * come after bindData has run.
 */
package com.fenrivel.novel.pages.bookmall.holder.video

import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.R
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.feature.social.ISocial
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import app.reader.base.report.ReportArgs
import lib.novel.base.util.AppLogger
import app.reader.base.util.ColorUtils
import app.core.novel.bookmall.model.cell.BookMallData
import app.reader.novel.bookmall.page.feed.item.VideoItem
import app.reader.novel.bookmall.page.feed.module.VideoModuleData
import app.reader.novel.bookmall.page.holder.video.CoverResizeOptions
import app.reader.novel.bookmall.page.holder.video.VideoClickCallback
import services.ServiceLocator
import app.ui.view.ext.dpToPx
import app.ui.view.ext.setClickAction
import kotlin.math.abs

class VideoRecListHolder(parent: ViewGroup) :
    BookMallHolder<VideoModuleData>(R.layout.holder_book_mall_video_rec, parent) {

    companion object {
        /**
         * Position passed to the router and handleVideoClick when the more button is tapped, so
         * the player opens at the first video.
         */
        const val DEFAULT_INDEX = 0
    }

    val parentView = parent
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_content)
    /**
     * Built once per holder with this holder, and reused across binds. Only its data list is
     * replaced on each bindData.
     */
    val adapter = Adapter(this)

    /**
     * Runs once per holder, so the layout manager, adapter and scroll listener are not stacked up
     * when the holder is rebound.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        // 监听横向滑动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal movement counts in either direction, so dx of -8 notifies the scroll
                // observer while a 3 px drift does not. Vertical dy is ignored.
                if (abs(dx) > 5) {
                    ServiceLocator.get(IUg::class.java).scrollObserver().onScroll()
                }
            }
        })
    }

    override fun getModuleType() = "flip_right"

    /**
     * Rebinding replaces the adapter data and click action. It also swaps the divider decoration,
     * so a recycled holder ends up with exactly one decoration.
     */
    override fun bindData(data: VideoModuleData, index: Int) {
        super.bindData(data, index)

        // 确保最多显示6个视频
        val videoList = if (data.videoList.size >= 6) {
            data.videoList.subList(0, 6)
        } else {
            data.videoList
        }
        adapter.setDataList(videoList)

        // moreButton point click
        moreButton?.let { button ->
            button.setClickAction {
                // Uses the full untrimmed list, and does nothing when the module has no videos.
                data.videoList.firstOrNull()?.let {
                    handleVideoClick(it, "more", DEFAULT_INDEX, "click_more")
                }
            }
        }

        attachScrollListener(recyclerView, data)

        // Removes the decoration added by the previous bind first. Otherwise each rebind would add
        // another set of dividers and the spacing would pile up.
        itemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }

        // Dividers sit between items, with separate start and end drawables for the first and last
        // item. needStartDivider and needEndDivider enable those edge drawables.
        val decoration = DividerItemDecorationFixed(
            context,
            LinearLayoutManager.HORIZONTAL
        ).apply {
            drawable = ContextCompat.getDrawable(this@VideoRecListHolder.context, R.drawable.shape_rec_container_divider)
            setFirstStartEndDrawable(ContextCompat.getDrawable(this@VideoRecListHolder.context, R.drawable.shape_rec_container_start_divider))
            setLastStartEndDrawable(ContextCompat.getDrawable(this@VideoRecListHolder.context, R.drawable.shape_rec_container_end_divider))
            needStartDivider = true
            needEndDivider = true
        }
        itemDecoration = decoration
        recyclerView.addItemDecoration(decoration)
    }

    /**
     * Shared by the more button and each cover tap. clickTo is passed to reportModuleClick, and
     * enterType goes into the router's event params. The extra click_video event fires only for
     * cover taps.
     */
    fun handleVideoClick(
        data: VideoItem,
        clickTo: String,
        position: Int,
        enterType: String,
    ) {
        // Assumes the bound module data is a BookMallData. It relies on bindData having run before
        // any click.
        val cell = this.boundData as BookMallData
        val eventParams = EventParams()
        eventParams.params["tab_name"] = "discover"
        eventParams.params["bookstore_id"] = this.bookstoreId
        eventParams.params["module_name"] = cell.cellEngName
        eventParams.params["card_id"] = cell.cellId
        eventParams.params["module_rank"] = moduleRank.toString()
        eventParams.params["page_type"] = "discover"
        eventParams.params["enter_type"] = enterType

        // Opens the video module by cell id at the given position. position is DEFAULT_INDEX for
        // the more button and the item's adapter position for a cover.
        ServiceLocator.get(
            ISocial::class.java
        ).videoRouter().open(
            context,
            cell.cellId,
            position,
            eventParams
        )
        reportModuleClick(cell, clickTo)
        // Only direct cover taps add this per-video event. The more button passes click_more and
        // so skips it.
        if(enterType == "click_video"){

            val vid = data.videoId
            val moduleName = cell.cellEngName
            ReportArgs().apply {
                put("video_id", vid)
                put("tab_name", "discover")
                put("module_name", moduleName)
                // The rank is one-based, so the cover at adapter position 0 reports rank "1".
                put("rank", "${position + 1}")
                EventReporter.report(
                    "click_video",
                    this
                )
            }
        }
    }

    /**
     * Inner class, so holders and callbacks can reach the outer holder's context, boundData and
     * handleVideoClick. Its constructor arguments false and 1 go to HorizonDragRvAdapter and are
     * not interpreted here.
     */
    inner class Adapter(val bookMallHolder: BookMallHolder<VideoModuleData>) : HorizonDragRvAdapter<VideoItem>(
        false,
        1
    ) {
        override fun onCreateNormalHolder(parent: ViewGroup, viewType: Int): AbsNormalHolder<VideoItem> {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.holder_r_book_mall_video_rec_item, parent, false)

            return ViewHolder(view)
        }

        override fun onBindNormalHolder(holder: AbsNormalHolder<*>, position: Int, data: VideoItem) {
            super.onBindNormalHolder(holder, position, data)
            // Registers impression tracking for each bound item against the module's BookMallData
            // and the item's position.
            registerItemImpression(holder, data, boundData as BookMallData, position)
            // 设置点击事件
            holder.itemView.setClickAction(VideoClickCallback(this, data, position))
        }

        inner class ViewHolder(itemView: View) : AbsNormalHolder<VideoItem>(itemView) {
            /**
             * Fixed cover width in pixels, used with the video aspect ratio to size the background
             * image request.
             */
            val coverWidth = this@VideoRecListHolder.context.dpToPx(126f)
            val videoCover: SimpleDraweeView = itemView.findViewById(R.id.video_cover)
            val coverMask: View = itemView.findViewById(R.id.mask)
            val videoCoverBig: SimpleDraweeView = itemView.findViewById(R.id.background_cover)
            val tagView: View = itemView.findViewById(R.id.tv_series_desp)
            val coverRadius = this@VideoRecListHolder.context.dpToPx(8f)
            /**
             * Resets every view's visibility first, because recycled holders keep the state of the
             * previous video.
             */
            override fun onBind(position: Int, data: VideoItem) {
                videoCover.isVisible = true
                tagView.isGone = true
                coverMask.isGone = true
                videoCoverBig.isVisible = true
                // The ratio comes from the first entry of videoInfoList. For 1280×720 it is about
                // 1.78, and for 720×1280 it is 0.5625. A missing list, an empty list or a zero
                // height gives 0.
                val aspect = data.videoModel.videoInfoList?.firstOrNull()?.let {
                    if (it.mVHeight > 0) {
                        it.mVWidth.toFloat() / it.mVHeight
                    } else {
                        0.0f
                    }
                } ?: 0f
                // With no cover URL, the holder shows the first book's thumbnail. The mask is then
                // hidden if that load succeeds and shown if it fails.
                if (data.coverUrl.isEmpty()) {
                    val roundingParams = h.c.d1.f.d()
                    roundingParams.g(coverRadius)
                    videoCover.hierarchy.w(roundingParams)
                    videoCover.hierarchy.m(h.c.d1.e.u.c)
                    // Falls back to an empty string when there are no books. Nothing is then
                    // loaded, and loadCover catches any error.
                    val cover = data.books.firstOrNull()?.thumbUrl ?: ""
                    videoCover.loadCover(cover){
                        coverMask.isGone = it
                    }
                } else {
                    // Portrait or near-square videos (ratio 0.8 or less, e.g. 0.5625) use the
                    // rounded setup with coverRadius and no mask. Wider ones take the else path
                    // with a colored mask and a resized background image.
                    if (aspect <= 0.8f) {
                        val roundingParams = h.c.d1.f.d()
                        roundingParams.g(coverRadius)
                        videoCover.hierarchy.w(roundingParams)
                        videoCover.hierarchy.m(h.c.d1.e.u.c)
                        videoCover.loadCover(data.coverUrl) { }
                    } else {
                        // The wide layout uses fresh parameters without coverRadius, and the mask
                        // is shown only after the cover loads successfully.
                        videoCover.hierarchy.w(h.c.d1.f.d())
                        videoCover.hierarchy.m(h.c.d1.e.x.c)
                        videoCover.loadCover(data.coverUrl) {
                            if (it) {
                                coverMask.isGone = false
                            }
                        }
                        // The mask is a top-left to bottom-right gradient of coverColor, going
                        // from 40% to 90% alpha.
                        val color = ColorUtils.parseColor(data.coverColor)
                        val startColor = ColorUtils.adjustAlpha(color, 0.4f)
                        val endColor = ColorUtils.adjustAlpha(color, 0.9f)
                        coverMask.background = GradientDrawable(
                            GradientDrawable.Orientation.TL_BR,
                            intArrayOf(startColor, endColor)
                        )
                        // 背景图缩放
                        videoCoverBig.hierarchy.m(h.c.d1.e.t.c)
                        val view = videoCoverBig
                        val scaleType = data.coverUrl
                        val width = coverWidth
                        // The aspect ratio is above 0.8 here, so there is no division by zero. For
                        // example, a 378 px width with a ratio of 1.78 gives 212 px after
                        // truncation.
                        val height = (width/ aspect).toInt()
                        // Any failure while building the request or controller is logged, and the
                        // background keeps whatever it showed before.
                        try {
                            val requestBuilder = h.c.a.r.c.c(Uri.parse(scaleType))
                            requestBuilder.j = CoverResizeOptions(width, height)
                            val request = requestBuilder.a()
                            val controllerBuilder = h.c.d1.a.a.d.c()
                            controllerBuilder.d_3 = request
                            controllerBuilder.m = view.controller
                            val draweeController = controllerBuilder.a()
                            view.controller = draweeController as h.c.d1.a.a.e_2
                        } catch (e: Exception) {
                            AppLogger.error("VideoRecListHolder", "", e)
                        }
                    }
                }

            }

            /**
             * Extension on this holder that builds a new controller for the given URI, keeping the
             * view's current controller as the old one. onResult receives true from the listener's
             * l override and false from its i override.
             */
            fun SimpleDraweeView.loadCover(
                scaleType: String?,
                onResult: ((Boolean) -> Unit)?
            ) {
                try {
                    val request = h.c.a.r.c.c(Uri.parse(scaleType))
                        .a()

                    val controllerBuilder = h.c.d1.a.a.d.c()
                    controllerBuilder.d_3 = request
                    controllerBuilder.m = controller
                    // Listener object passed to the controller builder. Its two overrides are the
                    // only route back to onResult.
                    controllerBuilder.h_4 = object : h.c.d1.c.d<h.c.a.k.f>() {
                        override fun i(id: String?, throwable: Throwable?) {
                            onResult?.invoke(false)
                        }

                        override fun l(
                            id: String?,
                            imageInfo: h.c.a.k.f?,
                            animatable: Animatable?
                        ) {
                            onResult?.invoke(true)
                        }
                    }
                    // If parsing or building throws, the error is logged and onResult is never
                    // called, so the caller's mask state stays as it was reset in onBind.
                    val draweeController = controllerBuilder.a()
                    controller = draweeController as h.c.d1.a.a.e_2
                } catch (e: Exception) {
                    AppLogger.error("VideoRecListHolder", "", e)
                }
            }
        }
    }

}
