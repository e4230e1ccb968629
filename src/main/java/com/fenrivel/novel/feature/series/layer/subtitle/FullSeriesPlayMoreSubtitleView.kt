/*
 * Shows several timed subtitle lines at once, stacked in a vertical container inside a
 * FrameLayout, and acts as the player's SubtitleListener. Subtitle callbacks from the engine are
 * checked against the current player context read through injectDepend, then posted to the view's
 * message queue, where dispatchSubtitleCallback puts the text into a reused or newly inflated
 * slot. Progress callbacks compare the playback position with each slot's pts-to-end window to
 * show, hide or free that slot, and hide the whole view when nothing is on screen. The remembered
 * subId, videoId and previousProgress are shared state, and clearSubtitleContent resets all of it.
 * setViewInjectDepend must run first, because until then the context has no engine and every
 * subtitle callback is dropped.
 */
package com.fenrivel.novel.feature.series.layer.subtitle

import dimen.DisplayUtils

import viewutils.ActorPageResult

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.belnevio.read.base.util.LogWrapper
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.AbsDataAdapter
import com.ss.ttvideoengine.TTVideoEngine
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.series.layer.subtitle.view.SeriesSubtitleStrokeTextView
import com.fenrivel.novel.ssconfig.settings.v542.ShortPlayerV542SubtitleTextSizeModel

import e.books.reading.apps.R

import inject.ActorPageState

import localsettings.LocalSettings

import subtitleapi.ActorPageInfo
import subtitleapi.DramaTracker
import subtitleapi.SubtitleListener

import subtitlestate.VisibilityUtils

import subtitletrace.SubtitleDrawTracker
import subtitletrace.SubtitleSizeHelper
import subtitletrace.SubtitleTimeTracker

import textstyle.TextStyleUtils

/**
 * wideLayout raises each slot's maximum width from 320 dp to 440 dp, and it also makes subtitle
 * text get trimmed before display.
 */
class FullSeriesPlayMoreSubtitleView(
    context: Context,
    private val wideLayout: Boolean
) : FrameLayout(context), SubtitleListener {
    /**
     * A slot with a null subtitle is free, and obtainSlot may reuse it.
     */
    data class SubtitleSlot(
        val textView: SeriesSubtitleStrokeTextView,
        var subtitle: ActorPageInfo? = null
    )

    /**
     * Snapshot of the player state, used to decide whether a callback still belongs to what is
     * playing.
     */
    data class SubtitleContext(
        val engine: TTVideoEngine?,
        val seriesId: String?,
        val videoId: String?,
        val subId: Int?
    )

    /**
     * Computed once at construction from the subtitle size config; every slot later gets this
     * pixel size in applySlotStyle.
     */
    private val subtitleTextSize = SubtitleSizeHelper.getTextSizePx(
        context,
        ShortPlayerV542SubtitleTextSizeModel.getConfig(false).getFontSizeSp()
    )

    /**
     * Stays null until setViewInjectDepend runs; every context lookup goes through it.
     */
    private var injectDepend: ActorPageState? = null
    /**
     * Read once; when true, slots are styled without the background colour.
     */
    private val showToast = LocalSettings.getInstance().getBoolean("show_series_progress_subtitle_toast")
    /**
     * Index 0 holds the most recently created slot, because slots and slotContainer both insert
     * new entries at position 0 and so keep the same order.
     */
    private val slots = mutableListOf<SubtitleSlot>()
    private val slotContainer: LinearLayout
    /**
     * subId and videoId describe the last accepted subtitle; while one is null, isContextChanged
     * cannot report a change on that field.
     */
    private var subId: Int? = null
    private var videoId: String? = null
    /**
     * Last progress seen by onActorPageInView, used to detect a seek backward; null right after a
     * clear.
     */
    private var previousProgress: Long? = null

    init {
        inflate(context, R.layout.a1k, this)
        id= R.id.ahx
        slotContainer = findViewById(R.id.c5l)
        // The view starts hidden and only becomes visible once a subtitle is placed in a slot.
        isVisible = false
    }

    /**
     * Each call reads the player system again, so the result reflects the current adapter and
     * video, and every field is null when injectDepend is unset.
     */
    private fun getCurrentSubtitleContext(): SubtitleContext {
        val playerSystem = injectDepend?.getPlayerSystem()
        val playbackControl = playerSystem?.getPlaybackControl()
        val adapter = playbackControl as? AbsDataAdapter
        val chapterList = playerSystem?.getChapterList()
        val videoData = chapterList?.getVideoData()
        // a series-level CLOSE wins over the adapter's subtitle choice
        val subscribeStatus = VisibilityUtils.getSeriesSubtitleId(
            videoData?.seriesId
        )?.takeIf { it == DramaTracker.CLOSE.value } ?: adapter?.getSubtitleConfig()?.getSubtitleId()
        return SubtitleContext(
            engine = adapter?.getVideoEngine(),
            seriesId = videoData?.seriesId,
            videoId = videoData?.vid,
            subId = subscribeStatus
        )
    }

    /**
     * Builds a debug string listing each slot's view hash, pts range, visibility and text.
     */
    private fun getSubtitleSlotsLog(): String {
        return slots.mapIndexed { index, slot ->
            val subtitle = slot.subtitle
            // The pts is widened to Long before the duration is added, and the same sum is used as
            // the end of a slot everywhere in this class.
            val endPts = subtitle?.let { it.getPts().toLong() + it.getDuration() }
            "$index(view=${slot.textView.hashCode()}, range=${subtitle?.getPts()}-$endPts, " +
                "visibility=${
                    when (slot.textView.visibility) {
                        View.VISIBLE -> "VISIBLE"
                        View.INVISIBLE -> "INVISIBLE"
                        View.GONE -> "GONE"
                        else -> slot.textView.visibility.toString()
                    }
                }, info=${subtitle?.getInfo()})"
        }.joinToString(prefix = "[", postfix = "]")
    }

    /**
     * Returns a slot for a new subtitle. Example: a slot holding pts 1000 with duration 2000 ends
     * at 3000, so a subtitle starting at 3000 may reuse it, but one starting at 2999 makes the
     * method inflate a new view.
     */
    private fun obtainSlot(actorPageInfo: ActorPageInfo): SubtitleSlot {
        // newest slot that is empty or already ended before the new subtitle starts
        val emptyReusableSlot = slots.lastOrNull { slot ->
            val subtitle = slot.subtitle ?: return@lastOrNull true
            subtitle.getPts().toLong() + subtitle.getDuration() <= actorPageInfo.getPts()
        }

        if (emptyReusableSlot != null) {
            val oldSubtitle = emptyReusableSlot.subtitle
            val oldEndPts = oldSubtitle?.let { it.getPts().toLong() + it.getDuration() }
            LogWrapper.debug(
                TAG_MORE,
                "FullSeriesPlayMoreSubtitleView obtainSlot action:reuse " +
                    "newRange:${actorPageInfo.getPts()}-" +
                    "${actorPageInfo.getPts().toLong() + actorPageInfo.getDuration()} selectedIndex:" +
                    "${slots.indexOf(emptyReusableSlot)} selectedView:" +
                    "${emptyReusableSlot.textView.hashCode()} " +
                    "oldRange:${oldSubtitle?.getPts()}-$oldEndPts " +
                    "slots:${getSubtitleSlotsLog()}"
            )
            return emptyReusableSlot
        }

        val inflater = LayoutInflater.from(context)
        // The view is inflated with slotContainer as parent but not attached, so it gets
        // LinearLayout params that applySlotStyle can adjust.
        val view = inflater.inflate(R.layout.a1l, slotContainer, false)
        val textView = view as SeriesSubtitleStrokeTextView

        // The slot that was on top until now gets a 4 dp margin through
        // ActorPageResult.updateMargin before the new view is placed above it.
        slots.firstOrNull()?.let { previousSlot ->
            ActorPageResult.updateMargin(
                previousSlot.textView,
                DisplayUtils.dpToPx(BaseApplication.getAppContext(), 4)
            )
        }

        applySlotStyle(textView)
        slotContainer.addView(textView, 0)

        val slot = SubtitleSlot(textView)
        slots.add(0, slot)
        LogWrapper.debug(
            TAG_MORE,
            "FullSeriesPlayMoreSubtitleView obtainSlot action:create " +
                "newRange:${actorPageInfo.getPts()}-" +
                "${actorPageInfo.getPts().toLong() + actorPageInfo.getDuration()} selectedIndex:0 " +
                "selectedView:${textView.hashCode()} slots:${getSubtitleSlotsLog()}"
        )
        return slot
    }

    /**
     * Passes through three checks in order: the callback must come from the current engine; a
     * null, zero or CLOSE subtitle id clears the view; a null subtitle is ignored and does not
     * clear anything.
     */
    override fun onActorPageInFromServer(engine: TTVideoEngine?, actorPageInfo: ActorPageInfo?) {
        val context = getCurrentSubtitleContext()
        if (context.engine == null || context.engine != engine) {
            LogWrapper.warn(TAG, "drop subtitle callback from non-current engine")
            return
        }
        val currentSubId = context.subId
        if (currentSubId == DramaTracker.CLOSE.value || currentSubId == null || currentSubId == 0) {
            scheduleClear()
            return
        }
        if (actorPageInfo == null) {
            return
        }

        dispatchSubtitleCallback(
            engine = engine,
            actorPageInfo = actorPageInfo,
            seriesId = context.seriesId,
            videoId = context.videoId,
            subId = currentSubId
        )
    }

    /**
     * The clear is posted, so it runs on the view's message queue after any subtitle work posted
     * earlier.
     */
    fun scheduleClear() {
        post {
            clearSubtitleContent()
        }
    }

    /**
     * Example: a slot with pts 1000 and duration 500 is shown at progress 1200 and freed at 1600.
     * At 900 it is hidden, and it is also freed if the previous progress was larger.
     */
    override fun onActorPageInView(progress: Int, duration: Int) {
        post {
            if (slots.isEmpty()) {
                return@post
            }

            val currentContext = getCurrentSubtitleContext()
            if (isContextChanged(currentContext)) {
                clearSubtitleContent()
                return@post
            }

            val currentProgress = progress.toLong()
            val lastProgress = previousProgress
            // The first progress after a clear has no previous value, so it never counts as a seek
            // backward.
            val isSeekBackward = lastProgress?.let { currentProgress < it } ?: false
            previousProgress = currentProgress
            LogWrapper.debug(
                TAG_MORE,
                "FullSeriesPlayMoreSubtitleView progressDispatch " +
                    "current:$currentProgress previous:$lastProgress " +
                    "isSeekBackward:$isSeekBackward slotsBefore:${getSubtitleSlotsLog()}"
            )
            var hasActiveSubtitle = false
            var hasFutureSubtitle = false

            slots.forEach { slot ->
                val info = slot.subtitle ?: return@forEach
                val startPts = info.getPts().toLong()
                val endPts = startPts + info.getDuration()

                when {
                    currentProgress < startPts -> {
                        slot.textView.visibility = View.INVISIBLE
                        // After a seek backward, a slot that has not started yet is dropped
                        // instead of kept waiting, so it will not reappear unless the callback is
                        // delivered again.
                        if (isSeekBackward) {
                            slot.subtitle = null
                            slot.textView.setOnNextTextDrawnListener(null)
                        } else {
                            hasFutureSubtitle = true
                        }
                    }

                    // Both ends of the range are inclusive, so the subtitle is still shown when
                    // progress equals its end.
                    currentProgress in startPts..endPts -> {
                        slot.textView.visibility = View.VISIBLE
                        hasActiveSubtitle = true
                    }

                    else -> {
                        slot.subtitle = null
                        slot.textView.setOnNextTextDrawnListener(null)
                        slot.textView.visibility = View.INVISIBLE
                    }
                }
            }
            LogWrapper.debug(
                TAG_MORE,
                "FullSeriesPlayMoreSubtitleView progressResult current:$currentProgress " +
                    "hasActive:$hasActiveSubtitle hasPending:$hasFutureSubtitle " +
                    "slotsAfter:${getSubtitleSlotsLog()}"
            )

            // With only future slots, the container is hidden but the slots are kept. With no slot
            // in use at all, everything is cleared.
            when {
                hasActiveSubtitle -> {
                    isVisible = true
                }

                hasFutureSubtitle -> {
                    isVisible = false
                }

                else -> {
                    clearSubtitleContent()
                }
            }
        }
    }

    /**
     * Turning subtitles off always clears them. Turning them on clears only if the subtitle id or
     * video changed, then shows the view if any slot still holds a subtitle.
     */
    override fun onNeedShowSubtitle(subscriptionStatus: Boolean) {
        post {
            val currentContext = getCurrentSubtitleContext()
            if (!subscriptionStatus || isContextChanged(currentContext)) {
                clearSubtitleContent()
            }

            if (!subscriptionStatus) {
                return@post
            }

            if (slots.none { it.subtitle != null }) {
                return@post
            }
            isVisible = true
        }
    }

    override fun onSubtitleReset() {
        // no-op
    }

    override fun onSubtitleUpdated(enabled: Boolean) {
        // no-op
    }

    /**
     * Until this is called, getCurrentSubtitleContext returns an empty context.
     */
    override fun setViewInjectDepend(depend: ActorPageState) {
        this.injectDepend = depend
        LogWrapper.info(TAG, "setViewInjectDepend")
    }

    /**
     * Applied only to newly inflated slots; reused slots keep the style they already have.
     */
    private fun applySlotStyle(view: SeriesSubtitleStrokeTextView) {
        view.maxWidth = if (wideLayout) {
            DisplayUtils.dpToPx(BaseApplication.getAppContext(), 440)
        } else {
            DisplayUtils.dpToPx(BaseApplication.getAppContext(), 320)
        }
        view.gravity = Gravity.CENTER
        (view.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.CENTER_HORIZONTAL
            view.layoutParams = params
        }
        if (!showToast) {
            view.setBackgroundResource(R.color.blt)
        }
        TextStyleUtils.setTextAppearance(view, R.style.qb, R.color.ck)
        view.setStrokeWidth(DisplayUtils.dpToPx(BaseApplication.getAppContext(), 2))
        view.setPadding(0, 0, 0, 0)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize)
    }

    /**
     * Draw listeners are detached before the views are dropped. Remembered ids and progress are
     * reset, so the next accepted subtitle starts a fresh context.
     */
    private fun clearSubtitleContent() {
        LogWrapper.debug(
            TAG_MORE,
            "FullSeriesPlayMoreSubtitleView clearSubtitleContent " +
                "previousProgress:$previousProgress slotsBefore:${getSubtitleSlotsLog()}"
        )
        slots.forEach { slot ->
            slot.textView.setOnNextTextDrawnListener(null)
        }
        slots.clear()
        slotContainer.removeAllViews()
        subId = null
        videoId = null
        previousProgress = null
        isVisible = false
    }

    /**
     * Timing anchors are captured on the calling thread before the post, so the later reports
     * measure the delay of the post and of the text draw.
     */
    private fun dispatchSubtitleCallback(
        engine: TTVideoEngine?,
        actorPageInfo: ActorPageInfo,
        seriesId: String?,
        videoId: String?,
        subId: Int
    ) {
        val callbackNano = System.nanoTime()
        val callbackWallMs = System.currentTimeMillis()
        SubtitleTimeTracker.report(
            key = "update_callback_full_more",
            anchorNano = callbackNano,
            anchorWallMs = callbackWallMs,
            engine = engine,
            actorPageInfo = actorPageInfo,
            seriesId = seriesId,
            subId = subId
        )
        post {
            // The context can change between the callback and the posted block, so it is checked
            // again here.
            if (!matchesContext(engine, seriesId, videoId, subId)) {
                LogWrapper.info(TAG, "drop stale subtitle callback, pts:${actorPageInfo.getPts()}")
                return@post
            }
            val postMs = System.currentTimeMillis()
            SubtitleTimeTracker.report(
                key = "after_post_full_more",
                anchorNano = callbackNano,
                anchorWallMs = postMs,
                engine = engine,
                actorPageInfo = actorPageInfo,
                seriesId = seriesId,
                subId = subId,
                postCostMs = postMs - callbackWallMs
            )
            // In wide layout text made only of whitespace trims to empty and is dropped; in the
            // other layout it is shown as is.
            val subtitleText = if (wideLayout) {
                actorPageInfo.getInfo()?.trim()
            } else {
                actorPageInfo.getInfo()
            }
            if (subtitleText.isNullOrEmpty()) {
                return@post
            }
            val currentContext = SubtitleContext(engine, seriesId, videoId, subId)
            // A new subtitle id or video clears the old slots first, then the new context is
            // recorded.
            if (isContextChanged(currentContext)) {
                clearSubtitleContent()
            }
            this.subId = subId
            this.videoId = videoId
            // Uses ActorPageInfo equality, so a subtitle delivered again does not take a second
            // slot.
            val isDuplicate = slots.any { it.subtitle == actorPageInfo }
            if (isDuplicate) {
                LogWrapper.info(
                    TAG_TIME_DIFF,
                    "FullSeriesPlayMoreSubtitleView duplicate subtitle, pts:" +
                        "${actorPageInfo.getPts()}"
                )
                return@post
            }
            LogWrapper.debug(
                TAG_MORE,
                "FullSeriesPlayMoreSubtitleView callbackDispatch " +
                    "pts:${actorPageInfo.getPts()} duration:${actorPageInfo.getDuration()} " +
                    "endPts:${actorPageInfo.getPts().toLong() + actorPageInfo.getDuration()} " +
                    "previousProgress:$previousProgress info:${actorPageInfo.getInfo()} " +
                    "slotsBefore:${getSubtitleSlotsLog()}"
            )
            val slot = obtainSlot(actorPageInfo)
            slot.subtitle = actorPageInfo
            // The slot drops this listener when it is freed or cleared, so only a draw while it
            // still holds this subtitle is reported.
            slot.textView.setOnNextTextDrawnListener {
                SubtitleDrawTracker.onTextDrawn()
                val textMs = System.currentTimeMillis()
                SubtitleTimeTracker.report(
                    key = "after_text_draw_full_more",
                    anchorNano = callbackNano,
                    anchorWallMs = textMs,
                    engine = engine,
                    actorPageInfo = actorPageInfo,
                    seriesId = seriesId,
                    subId = subId,
                    drawCostMs = textMs - callbackWallMs
                )
            }
            slot.textView.text = subtitleText
            slot.textView.visibility = View.VISIBLE
            isVisible = true
            LogWrapper.debug(
                TAG_MORE,
                "FullSeriesPlayMoreSubtitleView callbackResult pts:${actorPageInfo.getPts()} " +
                    "selectedIndex:${slots.indexOf(slot)} selectedView:${slot.textView.hashCode()} " +
                    "slotsAfter:${getSubtitleSlotsLog()}"
            )
        }
    }

    /**
     * Stricter than isContextChanged: the engine, series id, video id and subtitle id must all
     * match, and neither the engine nor the subtitle id may be null.
     */
    private fun matchesContext(
        engine: TTVideoEngine?,
        seriesId: String?,
        videoId: String?,
        subId: Int
    ): Boolean {
        val currentContext = getCurrentSubtitleContext()
        if (currentContext.engine == null || currentContext.engine != engine) {
            return false
        }
        if (currentContext.seriesId != seriesId || currentContext.videoId != videoId) {
            return false
        }
        return currentContext.subId != null && currentContext.subId == subId
    }

    /**
     * Only fields already remembered are compared. Example: with subId 5 remembered and 7 current
     * it returns true, while with subId null only the video id is checked.
     */
    private fun isContextChanged(currentContext: SubtitleContext): Boolean {
        if (subId != null && subId != currentContext.subId) {
            return true
        }
        return videoId != null && videoId != currentContext.videoId
    }

    companion object {
        /**
         * TAG is used for drop and setup logs, TAG_MORE for slot tracing, and TAG_TIME_DIFF for
         * duplicate subtitle logs.
         */
        private const val TAG = "FullSeriesPlayMoreSubtitleView"
        private const val TAG_MORE = "ShortPlayerSubtitleHelper_moreSubtitle"
        private const val TAG_TIME_DIFF = "ShortPlayerSubtitleHelper_timeDiff"
    }
}
