/*
 * Builds the RecyclerView holders that draw one Drama row: cover, name, tag, category or hot stat,
 * episode count, a playing-wave indicator and a follow button. The factory holds settings shared
 * by the whole page, such as the layout choice, the playing series id and callbacks, and every
 * holder reads them while binding. Each bind sets up a throttled click stream. The follow button
 * starts a collect request through collectBlock and keeps the returned Disposable, and a click
 * anywhere else reports the item and calls goVideo. Exposure is reported from a pre-draw listener,
 * and the "update_collect_state" payload refreshes only the follow button.
 */
package com.fenrivel.novel.feature.series.layer.seriesseason

import com.airbnb.lottie.model.KeyPath
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import collect.CollectRequest
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.value.LottieValueCallback
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.baselib.widget.roundCorners.RoundCornerTextView
import com.fenrivel.novel.feature.series.R
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.NovelCellInfoElement
import contenttype.ContentTypeMapper
import guard.ActionGuard
import io.reactivex.disposables.Disposable
import holderfactory.ActorApi
import recommend.DramaTracker
import model.Drama
import seriesreport.SeriesHelper
import uikit.Dimens
import lib.novel.base.util.ViewClicks
import viewbg.setRoundBackground
import viewext.setVisible
import java.util.concurrent.TimeUnit

/**
 * By default shouldReportExposure reports only dramas whose isShown is still false.
 * itemCountProvider defaults to 0, which hides every bottom divider, because index < -1 is never
 * true.
 */
class SeriesSeasonItemHolderFactory(
    private val mPageRecorder: PageRecorder,
    private val playingBookId: String,
    private val compactStyle: Boolean,
    private val collectBlock: (CollectRequest, Drama) -> Disposable,
    private val goVideo: (Drama, View?, PageRecorder) -> Unit,
    private val showCoverStats: Boolean = false,
    private val shouldReportExposure: (Drama) -> Boolean = { !it.isShown },
    private val useAltLayout: Boolean = false,
    private val itemCountProvider: () -> Int = { 0 },
) : ActorApi<Drama> {

    override fun createHolder(parent: ViewGroup?): AbsRecyclerViewHolder<Drama> {
        return RecItemViewHolder(parent)
    }

    // compactStyle wins over useAltLayout when both are set.
    inner class RecItemViewHolder(parent: ViewGroup?) : AbsRecyclerViewHolder<Drama>(
        LayoutInflater.from(parent?.context).inflate(
            when {
                compactStyle -> R.layout.item_series_recommend_compact
                useAltLayout -> R.layout.item_new_intro_recommend_v2
                else -> R.layout.item_series_recommend
            }, parent, false
        )
    ) {
        // Holds the collect request that is currently running. Null or disposed means no request
        // is in flight.
        private var disposable: Disposable? = null
        // The state last applied to the follow button, so onBindPayloads can skip updates that
        // change nothing.
        private var collected = false

        // Views fetched with !! must exist in every inflated layout. The nullable ones are
        // optional and may be missing from some layouts.
        private val mItemContainer by lazy { itemView.findViewById<View>(R.id.item_container)!! }
        private val coverView by lazy { itemView.findViewById<BookCoverView>(R.id.cover_view)!! }
        private val followButton by lazy { itemView.findViewById<RoundCornerTextView>(R.id.follow_rctv)!! }
        private val tagContainer by lazy { itemView.findViewById<View>(R.id.tag_container) }
        private val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv)!! }
        private val lottieView by lazy { itemView.findViewById<LottieAnimationView>(R.id.wave_view) }
        private val nameTv by lazy { itemView.findViewById<TextView>(R.id.name_tv)!! }
        private val categoryBg by lazy { itemView.findViewById<View>(R.id.category_bg_view) }
        private val mCategoryTv by lazy { itemView.findViewById<TextView>(R.id.category_tv)!! }
        private val coverStatIcon by lazy { itemView.findViewById<ImageView>(R.id.icon_cover_stat) }
        private val countTv by lazy { itemView.findViewById<TextView>(R.id.count_tv) }
        private val bottomDivider by lazy { itemView.findViewById<View>(R.id.id_divider_bottom) }

        init {
            applyLottieTint()
            // The alt layout keeps its own tag background and cover sizing.
            if (!useAltLayout) {
                tagContainer?.let {
                    setRoundBackground(it, if (compactStyle) R.color.r1 else R.color.qu, 4f)
                }
                coverView.setCoverSizes(
                    Dimens.dpToPx(BaseApplication.getAppContext(), 3),
                    Dimens.dpToPx(BaseApplication.getAppContext(), 4)
                )
            }
        }

        // Takes the tint from the title text color. The RGB channels become a color filter on
        // every Lottie layer (KeyPath "**"), and the alpha channel becomes the view alpha. For
        // example, text color 0x80FFFFFF gives a white filter and alpha 128/255 ≈ 0.5.
        private fun applyLottieTint() {
            val view = lottieView ?: return
            val bg = titleTv.currentTextColor
            val color = LottieValueCallback<ColorFilter>(SimpleColorFilter(Color.rgb(Color.red(bg), Color.green(bg), Color.blue(bg))))
            view.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                color
            )
            view.alpha = Color.alpha(bg) / 255f
        }

        override fun onBind(data: Drama?, index: Int) {
            super.onBind(data, index)
            // A null item leaves the views as the previous bind left them.
            data ?: return

            nameTv.text = data.name
            titleTv.text = data.tagText

            tagContainer?.let { view ->
                view.setVisible(data.tagText.isNullOrBlank().not())
            }

            // Prefer the HOT cover stat, otherwise fall back to the item's own value
            val coverStats = if (showCoverStats) {
                // For example, a blank HOT statValue falls back to hotText. If that is blank too,
                // the result is null and both the category text and the stat icon are hidden.
                data.bookInfo.coverStatInfos
                    ?.firstOrNull { it.statType == NovelCellInfoElement.HOT }
                    ?.statValue
                    ?.takeIf { it.isNotBlank() } ?: data.hotText.takeIf { it.isNotBlank() }
            } else {
                null
            }
            // When showCoverStats is on, the category slot shows the stat text instead of
            // data.category.
            val category = if (showCoverStats) coverStats else data.category

            mCategoryTv.text = category
            mCategoryTv.setVisible(category.isNullOrBlank().not())
            // The background is shown only when the category text is.
            categoryBg?.let { it.setVisible(mCategoryTv.visibility == View.VISIBLE) }
            coverStatIcon?.setVisible(coverStats.isNullOrBlank().not())
            countTv?.text = itemView.context.getString(R.string.a5d, data.count.toString())
            // An empty playingBookId hides the indicator even for items whose seriesId is also
            // empty.
            lottieView?.setVisible(playingBookId.isNotEmpty() && data.seriesId == playingBookId)
            // With 5 items, index 4 gives 4 < 4, which is false, so the last row has no divider.
            bottomDivider?.setVisible(index < itemCountProvider() - 1)

            coverView.bind(
                data,
                BookCoverView.Config("series_detail"),
                compactStyle
            )
            setCollected(data.isCollected)

            // Exposure rank is 1-based.
            observeExposure(mItemContainer, data, index + 1)

            // throttleFirst keeps the first click and drops any further clicks within the next 300
            // ms.
            ViewClicks.clicks(followButton, mItemContainer)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    when (it) {
                        followButton -> ActionGuard.runGuarded(context) {
                            // Ignore clicks while a collect request is still running
                            if (disposable?.isDisposed != false) {
                                // The target state is taken from data.isCollected at click time.
                                // The button text does not change here, only when setCollected
                                // later runs from a bind or payload.
                                val collect = !data.isCollected
                                disposable = collectBlock(object : CollectRequest {
                                    override fun shouldCollect() = collect

                                    override fun getVideoData() = SaasVideoData().apply {
                                        seriesId = data.seriesId
                                        contentType = ContentTypeMapper.toContentType(data.seriesType)
                                    }

                                    override fun getSeriesIds() = listOf(data.seriesId)
                                }, data)
                            }
                        }

                        else -> {
                            SeriesHelper.reportItem(data, index + 1, mPageRecorder, true)
                            // apply adds these params to the shared page recorder before handing
                            // it to goVideo.
                            goVideo(data, it as? View, mPageRecorder.apply {
                                addParam(
                                    "recommend_info",
                                    DramaTracker.buildRecommendInfo(data.recommendInfoMap, data.recommendExtra)
                                )
                                addParam("page_type", "home_page")
                                addParam("rank", index + 1)
                            })
                        }
                    }
                }
        }

        // Only the collect-state payload is handled, and only when the item's state differs from
        // what the button already shows. Other payloads do nothing here.
        override fun onBindPayloads(data: Drama?, index: Int, payloads: List<Any>) {
            if (payloads.contains("update_collect_state")) {
                if (data != null && collected != data.isCollected) {
                    setCollected(data.isCollected)
                }
            }
        }

        // A collected item shows the a5g text at 0.4 alpha. An uncollected one shows a5f at full
        // opacity.
        private fun setCollected(collected: Boolean) {
            this.collected = collected

            if (this.collected) {
                followButton.setText(R.string.a5g)
                followButton.setAlpha(0.4F)
            } else {
                followButton.setText(R.string.a5f)
                followButton.setAlpha(1f)
            }
        }

        // The listener runs before every frame until the view first has a visible global rect. It
        // then reports if shouldReportExposure allows, marks the item shown so the default
        // predicate blocks repeats, and removes itself. Returning true never cancels the draw.
        private fun observeExposure(view: View, data: Drama, rank: Int) {
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val globalVisibleRect = Rect()
                    if (view.getGlobalVisibleRect(globalVisibleRect)) {
                        if (shouldReportExposure(data)) {
                            SeriesHelper.reportItem(data, rank, mPageRecorder, false)
                            data.isShown = true
                        }
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        }
    }
}
