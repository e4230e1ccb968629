/*
 * Binds one drama card in a three-column row, with its cover, title and subtitle, and wires clicks
 * and impressions through the base holder's helpers. The pair of drama id and cover URL is
 * remembered so that the cover image is cleared only when either one changes. Recycling resets
 * that pair and the inherited index, so the next bind always starts from a cleared cover.
 */
package com.fenrivel.novel.feature.bookmall.holder.shortvideo

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.novel.pages.base.widget.BookCoverView
import e.books.reading.apps.R
import sy1.Drama
import wi1.DramaCardData

class TripleColumnDramaHolder protected constructor() : AbsShortVideoHolder<DramaCardData>(0, null) {

    lateinit var coverView: BookCoverView
    var imageView: SimpleDraweeView? = null
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var actionView: View
    /**
     * Drama id and cover URL of the last bound cover, or null after recycling.
     */
    var boundKey: Pair<String, String>? = null


    override fun isPreloadEnabled(): Boolean = false

    override fun supportsSwipe(): Boolean = false

    override fun onRecycle() {
        currentIndex = -1
        boundKey = null
        clearCover()
        super.onRecycle()
    }

    fun bindCoverInfo(drama: Drama) {
        val key = drama.dramaId to drama.coverUrl
        // Rebinding the same drama with the same URL keeps the current image rather than clearing
        // it first.
        if (boundKey != key) {
            clearCover()
            boundKey = key
        }
        bindCover(coverView, drama, true)
    }

    fun clearCover() {
        // When imageView is null, only coverView is reset.
        imageView?.apply {
            controller = null
            setTag(R.id.ahc, null)
            setTag(R.string.bw4, null)
            hierarchy.let {
                it?.C(null)
            }
        }
        coverView.reset()
    }

    override fun onBindInner(data: DramaCardData, position: Int) {
        super.onBindInner(data, position)
        val drama = data.drama
        // Index of this card among the drama cards that come before it in the list
        data.index = dataList?.let { allList ->
            allList.take(position).count { it is DramaCardData }
        } ?: data.index
        bindCoverInfo(drama)
        titleView.text = drama.title
        subtitleView.text = drama.subtitle

        bindClick(
            cell = actionView,
            drama = drama,
            data = data,
            index = data.index,
            mlSortScene = null,
            forceShowNextConseription = true
        )

        // Click and impression both use the index computed above.
        bindImpression(this, drama, data, data.index)
    }

    override fun getSourceName(): String = "triple"

    override fun getCardCornerRadius(): Float = 12f
}
