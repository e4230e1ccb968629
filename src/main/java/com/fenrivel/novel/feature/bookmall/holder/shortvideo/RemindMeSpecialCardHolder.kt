/*
 * Fills a feed card with a reserve count, a description with one underline view per rendered text
 * line, a button and three cover images, and reports rank and click events to DramaTracker. Each
 * bind and recycle increments bindToken, and each image callback compares its captured token with
 * it, so results from an earlier bind are dropped. The placeholder stays visible until all three
 * covers have either loaded or failed. A click navigates only when the card info carries a
 * non-blank Schema value.
 */
package com.fenrivel.novel.feature.bookmall.holder.shortvideo

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.novel.feature.bookmall.holder.BookMallHolder
import com.fenrivel.novel.navigator.api.IAppNavigator
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.ClickPageTypeEnum
import com.fenrivel.novel.rpc.model.RemindMeSpecialCardInfo
import e.books.reading.apps.R
import fi1.DramaTracker
import j52.ActorPageInfo
import com.facebook.drawee.drawable.ScalingUtils
import nt0.f_2
import aw1.TrackingEvent
import tt0.b
import wc2.DensityUtils
import wi1.BaseModel
import zv1.ImageTracker
import ry1.ShowableItem
import java.text.NumberFormat

class RemindMeSpecialCardHolder protected constructor() :
    BookMallHolder<RemindMeSpecialCardHolder.CardData>(0, null) {

    override fun onRecycle() {
        // Pending image callbacks now hold an older token and are ignored, and the placeholder is
        // shown again for the next bind.
        bindToken++
        coverImageViews.forEach { it.controller = null }
        placeholderView.visibility = View.VISIBLE
        super.onRecycle()
    }

    lateinit var countView: TextView
    lateinit var descriptionView: TextView
    lateinit var buttonView: TextView
    lateinit var coverViews: List<BookCoverView>
    lateinit var coverImageViews: List<SimpleDraweeView>
    lateinit var lineViews: List<View>
    lateinit var placeholderView: View

    // Bumped on every bind and recycle so that image callbacks from an earlier bind are ignored
    var bindToken = 0L
    override fun isPreloadEnabled(): Boolean = false
    override fun getCardCornerRadius(): Float = 8f

    override fun onCellUnbound(cell: ShowableItem) {
        // Rank is the position minus one, never below zero: position 0 gives 0, position 5 gives
        // 4.
        DramaTracker.reportCardRank(false, (currentPosition - 1).coerceAtLeast(0))
        DramaTracker.reportCardEvent(false)
    }

    fun alignTagViews() {
        // The layout is null until the text has been measured, which is why onBindInner calls this
        // through post.
        val layout = descriptionView.layout ?: return
        lineViews.forEachIndexed { index, line ->
            if (index < layout.lineCount && layout.getLineVisibleEnd(index) > layout.getLineStart(index)) {
                val left = layout.getLineLeft(index)
                val right = layout.getLineRight(index)
                val layoutParams =
                    line.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = DensityUtils.roundToPx(right - left).coerceAtLeast(0)
                // Adding descriptionView.left places the underline relative to the description's
                // left edge within the parent rather than at the parent's origin.
                layoutParams.leftMargin = descriptionView.left + DensityUtils.roundToPx(left)
                line.layoutParams = layoutParams
                line.visibility = View.VISIBLE
            } else {
                line.visibility = View.GONE
            }
        }
    }

    fun createTrackingEvent(data: CardData, rank: Int): TrackingEvent {
        val trackingEvent = TrackingEvent("bookmall", null)
        trackingEvent.putCell(data.cell)
        trackingEvent.putCellName(
            data.cellEngName,
            getSourceName()
        )
        trackingEvent.putRank(rank)
        return trackingEvent
    }

    override fun getSourceName(): String = "feed"

    override fun onBindInner(data: CardData, position: Int) {
        super.onBindInner(data, position)
        val token = ++bindToken
        itemView.visibility = View.VISIBLE
        itemView.alpha = 1f
        coverImageViews.forEach { view ->
            view.controller = null
        }
        coverViews.forEach { it.alpha = 1f }
        placeholderView.visibility = View.VISIBLE
        // For example, a reserveCount of 12345 becomes "12,345+" in an English locale, because the
        // separator depends on the default locale.
        countView.text = "${NumberFormat.getIntegerInstance().format(data.cardInfo.reserveCount)}+"
        descriptionView.text = data.cardInfo.descriptionText ?: ""
        // Deferred so that descriptionView.layout exists when the underline views are positioned.
        descriptionView.post {
            alignTagViews()
        }
        buttonView.text = data.cardInfo.buttonText ?: ""

        val clickListener = View.OnClickListener {
            DramaTracker.reportCardRank(true, (currentPosition - 1).coerceAtLeast(0))
            DramaTracker.reportCardEvent(true)
            // For any other page type, or a blank value, the click is still reported but nothing
            // opens.
            val clickPageValue = data.cardInfo.takeIf { it.clickPageType == ClickPageTypeEnum.Schema }?.clickPageValue
                ?.takeIf { it.isNotBlank() }
            if (clickPageValue != null) {
                IAppNavigator.getInstance().openUrl(
                    this.context,
                    ActorPageInfo.buildSchema(clickPageValue, "trending_card")
                )
            }
        }

        itemView.setOnClickListener(clickListener)
        buttonView.setOnClickListener(clickListener)

        // With fewer than three URLs the covers stay cleared, the placeholder stays visible and
        // count is not incremented.
        if (data.imageUrls.size < 3) {
            return
        }
        // count lives on the model, so it keeps growing across binds and is used as the tracking
        // rank: first bind 1, second 2.
        data.count++
        val count = data.count

        // handled stops a second callback for the same cover from being counted twice, so
        // completed reaches 3 only after three distinct covers.
        val handled = BooleanArray(3) { false }
        var completed = 0
        fun handleCoverLoaded(
            index: Int,
            trackingEvent: TrackingEvent,
            imageRequest: b
        ) {
            if (token != bindToken || handled[index]) return
            trackingEvent.onImageResult(imageRequest)
            handled[index] = true
            completed++
            if (completed == 3) {
                placeholderView.visibility = View.GONE
            }
        }

        // Only the first three URLs are used, and any further ones are ignored.
        for (index in 0 until 3) {
            val imageUrl = data.imageUrls[index]
            val view = coverImageViews[index]
            val hierarchy = view.hierarchy
            hierarchy.E(R.drawable.b8n, ScalingUtils.ScaleType.CENTER_CROP)
            view.hierarchy.z(R.drawable.b8n, ScalingUtils.ScaleType.CENTER_CROP)
            val imageRequest = b.a(android.net.Uri.parse(imageUrl))
            val trackingEvent = createTrackingEvent(data, count)
            val controller = cs0.c.g().H(imageRequest)
                .C(trackingEvent)
                .D(object : hs0.c<f_2>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: f_2?,
                        animatable: Animatable?
                    ) {
                        // A null image still counts as a result for the placeholder, with the
                        // fallback drawable shown instead.
                        if (imageInfo == null) {
                            view.setImageResource(R.drawable.b8n)
                        }
                        handleCoverLoaded(index, trackingEvent, imageRequest)
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        // Failures count too, so the placeholder is hidden even when every cover
                        // fails to load.
                        view.setImageResource(R.drawable.b8n)
                        handleCoverLoaded(index, trackingEvent, imageRequest)
                    }
                })
            ImageTracker.attach(trackingEvent, controller)
            view.controller = controller.build()
        }
    }

    class CardData protected constructor() : BaseModel(null) {
        lateinit var cardInfo: RemindMeSpecialCardInfo
        var count = 0
        lateinit var imageUrls: List<String>
    }

    companion object
}
