/*
 * A half-width card in the short-video feed shows a drama's cover, title and an episode progress
 * label, and tints its top and bottom backgrounds with colors taken from the cover. Binding sets
 * the title, progress, cover, colors, click forwarding and impression in that order. Progress is
 * read from the book-progress store on a background thread, both at bind and on page resume. Cover
 * colors come from a cache or from a Fresco decode, and at most one decode is tracked per holder,
 * in colorDataSource and currentColorKey. Results are applied on the main thread only while the
 * holder still shows the same book, cover and light/dark mode, and recycling closes any open
 * request.
 */
package com.fenrivel.novel.feature.bookmall.holder.shortvideo

import uiutils.DarkModeHelper
import uiutils.SizeUtils
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.datasource.DataSource
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.book.api.IBookProgress
import com.fenrivel.novel.feature.bookmall.holder.BookMallHolder
import com.fenrivel.novel.pages.base.widget.BookCoverView
import e.books.reading.apps.R
import tracker.DramaTracker
import cover.CoverSizes
import common.ResizeOptions
import palette.ColorExtractor
import datasource.BaseBitmapDataSubscriber
import report.ReportArgs
import module.ModuleContext
import cell.ShowableItem
import showable.Drama
import showable.ShowableData
import references.CloseableReference
import image.CloseableImage
import request.ImageRequestBuilder
import pipeline.Fresco
import dispatch.ActorPageResult
import cellmodel.ActorPageInfo
import schedule.ScheduleHelper

class DoubleColRecallCardHolder protected constructor() : AbsShortVideoHolder<ActorPageInfo>() {

    companion object

    private lateinit var topBackgroundView: View
    private lateinit var bottomBackgroundView: View
    private lateinit var coverView: BookCoverView
    private lateinit var titleView: TextView
    private lateinit var progressView: TextView
    private lateinit var clickView: View

    /**
     * The decode request that is running now; together with currentColorKey it says which cover
     * and mode that request is for, and the code sets or clears the two fields together.
     */
    private var colorDataSource: DataSource<CloseableReference<CloseableImage>>? = null
    private var currentColorKey: ColorRequestKey? = null

    override fun isFullSpan(): Boolean = false

    override fun moduleType(): String {
        return "feed"
    }

    override fun useDefaultBackground(): Boolean = false

    override fun cornerRadiusDp(): Float = 8f

    /**
     * Closing the color request before the superclass recycles the view keeps a late decode from
     * tinting a holder that will be bound to other data.
     */
    override fun onViewRecycled() {
        clearColorRequest()
        super.onViewRecycled()
    }

    /**
     * Queries the stored progress again so the label follows any progress saved since the last
     * query.
     */
    override fun onPageResume() {
        super.onPageResume()
        getBoundData()?.drama()?.let { loadEpisodeProgress(it) }
    }

    override fun onCardShow(
        cell: ShowableItem,
        data: ShowableData,
        position: Int,
        moduleContext: ModuleContext?,
        args: ReportArgs
    ) {
        // Data that is not a Drama is ignored completely: no shown mark, no superclass call and no
        // report.
        val drama = data as? Drama ?: return
        com.fenrivel.novel.feature.bookmall.repository.BookMallRepository.markCardShown()
        super.onCardShow(cell, data, position, moduleContext, args)
        val actorCell = cell as? ActorPageInfo
        // Falls back to the adapter position when the cell is not an ActorPageInfo; the recall
        // state is set to false on show and to true on click.
        DramaTracker.updateRecallState(false, actorCell?.moduleIndex() ?: position)
        args.put("chap_num", drama.chapterNum())
        args.put("module_type", moduleType())
        DramaTracker.reportShow(drama, cell.getCellEngName(), position, false, args)
    }

    override fun onBind(data: ActorPageInfo, position: Int) {
        super.onBind(data, position)
        val drama = data.drama()

        bindTitle(drama.title())
        bindProgress(drama)

        // The 38x54 dp cover size matches the resize used for the color request, so the colors are
        // taken from an image of the displayed size.
        coverView.let {
            bindCover(
                it,
                item = drama,
                hasPlayView = false,
                parseFrom = CoverSizes.of(
                    SizeUtils.dp2px(BaseApplication.appContext(), 38),
                    SizeUtils.dp2px(BaseApplication.appContext(), 54)
                ),
            )
        }

        loadColor(drama)

        // The click binding lives on the top background, and clickView forwards to it, so both
        // areas go through the same click handling and reporting.
        bindItemClick(
            rootView = topBackgroundView,
            item = drama,
            cell = data,
            parentBookModuleIndex = data.moduleIndex(),
            needIntercept = false
        )

        // The whole card area forwards its clicks to the top part.
        clickView.setOnClickListener {
            topBackgroundView.performClick()
        }

        bindImpression(
            this,
            drama,
            getBoundData(),
            data.moduleIndex(),
        )
    }

    override fun onItemClick(
        view: View,
        data: Drama,
        cell: ActorPageInfo,
        position: Int,
        args: ReportArgs,
        fullList: List<Drama>?,
        moduleContext: ModuleContext?,
        interceptClickAction: () -> Boolean,
        interceptLongClickAction: () -> Boolean,
        super_action: (() -> Unit)?
    ) {
        super.onItemClick(
            view,
            data,
            cell,
            position,
            args,
            fullList,
            moduleContext,
            interceptClickAction,
            interceptLongClickAction,
            super_action
        )
        DramaTracker.updateRecallState(true, cell.moduleIndex())
    }

    /**
     * On a cache hit the colors apply at once and any running request is dropped. Otherwise the
     * defaults are shown first, so a reused holder does not keep the previous book's tint while
     * the decode runs.
     */
    private fun loadColor(drama: Drama) {
        val imageUrl = drama.coverUrl()
        val context = itemView.context
        ColorExtractor.cachedColors(context, imageUrl)?.let { colors ->
            clearColorRequest()
            applyColors(colors)
            return
        }

        applyColors(ColorExtractor.defaultColors(context))
        // With no URL nothing can be fetched, so the default colors stay.
        if (imageUrl.isEmpty()) {
            clearColorRequest()
            return
        }

        // The mode is part of the key because extraction takes isLightMode, so the same cover
        // yields different colors in light and dark mode.
        val requestKey = ColorRequestKey(
            drama.bookId(),
            imageUrl,
            DarkModeHelper.isLightMode(context)
        )
        // A request for the same cover and mode is still running.
        if (currentColorKey == requestKey && colorDataSource?.isClosed == false) {
            return
        }

        // An older request for a different key is closed before the new one starts, which keeps at
        // most one request open.
        clearColorRequest()
        currentColorKey = requestKey
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .setResizeOptions(
                ResizeOptions(
                    SizeUtils.dp2px(BaseApplication.appContext(), 38),
                    SizeUtils.dp2px(BaseApplication.appContext(), 54)
                )
            )
            .build()
        val dataSource =
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
        colorDataSource = dataSource
        dataSource.subscribe(
            object : BaseBitmapDataSubscriber() {
                // A null bitmap yields null colors, so nothing is applied and the request is only
                // released.
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    val colors = bitmap?.let {
                        ColorExtractor.extract(imageUrl, it, requestKey.isLightMode)
                    }
                    // The two request fields are read and written only on the main thread, so the
                    // check and apply step is posted there.
                    ScheduleHelper.runOnMain(ActorPageResult.getDefault(), "recallCardColor") {
                        val currentDrama = getBoundData()?.drama()
                        // Apply only if the holder still shows the same book, cover and mode.
                        if (colors != null &&
                            colorDataSource === dataSource &&
                            currentColorKey == requestKey &&
                            currentDrama?.bookId() == requestKey.bookId &&
                            currentDrama?.coverUrl() == imageUrl &&
                            DarkModeHelper.isLightMode(itemView.context) == requestKey.isLightMode
                        ) {
                            applyColors(colors)
                        }
                        // This runs whether or not the colors were applied, so a finished request
                        // is always offered for release.
                        onColorRequestClosed(dataSource)
                    }
                }

                // On failure the default colors set earlier stay in place.
                override fun onFailureImpl(resultDataSource: DataSource<CloseableReference<CloseableImage>>) {
                    ScheduleHelper.runOnMain(ActorPageResult.getDefault(), "recallCardColorFailure") {
                        onColorRequestClosed(dataSource)
                    }
                }
            },
            com.bytedance.common.utility.concurrent.ExecutorProvider.defaultExecutor()
        )
    }

    /**
     * mutate() lets the color change without touching other views that share the same drawable
     * state. Backgrounds that are not a GradientDrawable are left unchanged.
     */
    private fun applyColors(colors: ColorExtractor.ColorResult) {
        (topBackgroundView.background?.mutate() as? GradientDrawable)
            ?.setColor(colors.topColor())
        (bottomBackgroundView.background?.mutate() as? GradientDrawable)
            ?.setColor(colors.bottomColor())
    }

    /**
     * Unlike onColorRequestClosed, this closes whatever request is current, without checking which
     * one it is.
     */
    private fun clearColorRequest() {
        colorDataSource?.close()
        colorDataSource = null
        currentColorKey = null
    }

    // Releases the request only if it is still the current one.
    private fun onColorRequestClosed(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // The identity check matters when a callback arrives from a request that has already been
        // replaced: the field then holds a newer source, so that source and its key stay
        // untouched.
        if (colorDataSource === dataSource) {
            dataSource.close()
            colorDataSource = null
            currentColorKey = null
        }
    }

    private fun bindTitle(title: String) {
        // Resetting to 20 first stops a reused holder from keeping the 12 dp margin left over from
        // an earlier two-line title.
        setTitleTopMargin(20)
        titleView.text = title
        // A title of more than one line gets a smaller top margin.
        if (titleView.isLaidOut && !titleView.isLayoutRequested) {
            setTitleTopMargin(if (titleView.lineCount > 1) 12 else 20)
        } else {
            titleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so it adjusts the margin once, after the first
                    // layout that follows this bind.
                    v.removeOnLayoutChangeListener(this)
                    setTitleTopMargin(if (titleView.lineCount > 1) 12 else 20)
                }
            })
        }
    }

    private fun bindProgress(drama: Drama) {
        // Episode 1 is shown right away until the stored progress arrives.
        progressView.text = progressText(1, drama.chapterNum())
        loadEpisodeProgress(drama)
    }

    private fun loadEpisodeProgress(drama: Drama) {
        val currentBookId = drama.bookId()
        val chapterNum = drama.chapterNum()
        val bookType = drama.bookType()
        ScheduleHelper.runOnBackground(ActorPageResult.getDefault(), "recallCardEpisode") {
            val progress = IBookProgress.Companion.instance().querySingleProgressById(currentBookId, bookType)
            // Worked values: chapterIndex 4 gives 5, -3 gives 1 after coercion, and no stored
            // progress gives 1.
            val nextIndex = progress?.chapterIndex()
                ?.plus(1)
                ?.coerceAtLeast(1)
                ?: 1
            ScheduleHelper.runOnMain(ActorPageResult.getDefault(), "recallCardEpisodeMain") {
                val dataBookId = getBoundData()?.drama()?.bookId()
                // The result is dropped if the holder was bound to another book while the query
                // ran.
                if (dataBookId == currentBookId) {
                    progressView.text = progressText(nextIndex, chapterNum)
                }
            }
        }
    }

    private fun progressText(episodeIndex: Int, totalCount: Int): String {
        // With nextIndex 5 and 20 chapters, the text is the av7 string followed by "5 / 20".
        return itemView.context.getString(R.string.av7) + episodeIndex + " / " + totalCount
    }

    private fun setTitleTopMargin(topMarginDp: Int) {
        val params = titleView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val targetMargin = SizeUtils.dp2px(BaseApplication.appContext(), topMarginDp)
        // Assigning layoutParams requests a layout, so this happens only when the margin really
        // changes.
        if (params.topMargin != targetMargin) {
            params.topMargin = targetMargin
            titleView.layoutParams = params
        }
    }

    /**
     * Data-class equality compares all three fields, so a request counts as the same only if the
     * book, cover URL and mode all match.
     */
    private data class ColorRequestKey(
        val bookId: String?,
        val coverUrl: String,
        val isLightMode: Boolean,
    )
}
