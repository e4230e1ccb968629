/*
 * Shows a stack of subtitle lines over a short-series player, keeping one text view per cue
 * ("slot") so that overlapping cues can be seen at the same time. Engine callbacks enter through
 * updateSubtitle, which checks the engine and subtitle id; dispatchSubtitle then posts to the main
 * thread, drops stale callbacks, and picks or creates a slot through obtainSlot. onProgressUpdate
 * compares the playback position with each slot's pts range to show, hide or free slots, and
 * clears everything once nothing is left. updateSubtitlePosition rewrites the RelativeLayout
 * params from the bottom bar height, the wide or immersive mode, or an anchor view in the info
 * panel. The subId and videoId fields record which context the slots belong to, and any mismatch
 * clears them.
 */
package com.fenrivel.novel.feature.series.layer.subtitle

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.belnevio.read.base.util.LogWrapper
import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.AbsDataAdapter
import com.ss.ttvideoengine.TTVideoEngine
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.series.R
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesSingleTabInfoPanel
import com.fenrivel.novel.feature.series.layer.subtitle.view.SeriesSubtitleStrokeTextView
import com.fenrivel.novel.ssconfig.settings.v542.ShortPlayerV542SubtitleTextSizeModel

import inject.ActorPageState

import subtitleview.ISeriesSubtitleView

import subtitleinfo.ActorPageInfo
import subtitleinfo.DramaTracker

import holderext.getSingleTabInfoPanel
import holderext.getSubtitleAnchorView

import seriessubtitle.VisibilityUtils

import task.IdleTaskRunner

import video.series.base.component.shortvideo.impl.util.DimenUtils

import seriesvideo.SeriesVideoHelper

import config.LocalSettings

import subtitletrace.SubtitleDrawNotifier
import subtitletrace.SubtitleLatencyTracker
import subtitletrace.SubtitleTextSizeHelper

import insets.BottomInsetHelper

import viewext.updateMarginTop

import textstyle.resetSubtitleTextStyle

/**
 * wideMaxWidth selects a 300dp text width, trimming of cue text and fixed placement. deferLayout
 * moves the inflation of the container to an idle task.
 */
class SeriesPlayMoreSubtitleView(
    context: Context,
    private val wideMaxWidth: Boolean,
    deferLayout: Boolean,
) : FrameLayout(context), ISeriesSubtitleView {

    /**
     * The hash code is appended so that log lines from several instances alive at the same time
     * can be told apart.
     */
    private val logTag = "SeriesPlayMoreSubtitleView_${hashCode()}"
    /**
     * Null until ensureContainer inflates the layout, which may happen later on an idle task when
     * deferLayout is set.
     */
    private var container: LinearLayout? = null
    /**
     * Set by setViewInjectDepend. Until then every context lookup yields nulls, so updateSubtitle
     * rejects callbacks because the engine is null.
     */
    private var viewDepend: ActorPageState? = null
    /**
     * subId and videoId hold the context that the current slots were filled for. Both are reset to
     * null by clearSubtitleContent, and null means "no constraint" in isContextChanged.
     */
    private var subId: Int? = null
    private var videoId: String? = null
    /**
     * The last progress value handled, used to detect a backward seek. It is null after a clear,
     * so the first update after a clear never counts as a seek.
     */
    private var previousProgress: Long? = null
    private var immersiveMode: Boolean = false
    /**
     * Mirrors hasSubtitle() for the current item and chooses between applyStyle's normal branch
     * and applyLargeStyle. It changes only through setLargeText.
     */
    private var largeText: Boolean = false
    /**
     * Computed once at construction, so a later change to the size config does not affect this
     * instance.
     */
    private val textSize = SubtitleTextSizeHelper.getTextSizePx(
        context,
        ShortPlayerV542SubtitleTextSizeModel.getConfig(false).getSubtitleSize()
    )
    /**
     * Read once. When true, no background drawable is set on any slot in either style.
     */
    private val showProgressToast =
        LocalSettings.getInstance().getBoolean("show_series_progress_subtitle_toast")
    /**
     * Index 0 matches child 0 of the container, because new slots are inserted at index 0 in both
     * the list and the view.
     */
    private val slots = mutableListOf<SubtitleSlot>()
    /**
     * parentRect and anchorRect are reused by computeBottomMargin to avoid allocating on every
     * call. scheduleRetry also reads their last values for its warning log.
     */
    private val parentRect = Rect()
    private val anchorRect = Rect()

    /** 底部栏高度，用于计算字幕在其上方的精确 margin */
    private var bottomHeight: Int? = null

    /** updateSubtitlePosition 是否已执行 */
    private var needsReposition = false

    /**
     * Rechecks selection and attachment because it may run 300ms after it was posted, by which
     * time the holder may have been unselected or detached.
     */
    private val deferredUpdate = Runnable {
        if (isHolderSelected && isAttachedToWindow) updateSubtitlePosition()
    }

    /** 布局延迟重试 */
    private val retryUpdate = Runnable { updateSubtitlePosition() }

    /**
     * Caps scheduleRetry at 6 attempts of about 16ms each, roughly 96ms in total. It is reset only
     * after params are applied successfully.
     */
    private var retryCount = 0

    /** 当前 holder 是否处于选中状态 */
    private var isHolderSelected = false

    /**
     * When layout is deferred, the id is set right away so lookups by id find this view before the
     * container is inflated. The view starts GONE in both cases.
     */
    init {
        if (deferLayout) {
            IdleTaskRunner.submit { ensureContainer() }
            this.id = R.id.series_play_more_subtitle_view
        } else ensureContainer()
        visibility = GONE
    }

    /**
     * Builds the context from the play context's adapter and current item. The series-level switch
     * wins only when it equals CLOSE; any other value is discarded by takeIf, and the adapter's
     * current subtitle id is used instead.
     */
    private fun getCurrentSubtitleContext(): SubtitleContext {
        val manager = viewDepend?.getPlayContext()
        val adapter = (manager?.getAdapter() as? AbsDataAdapter)
        val series = manager?.getCurrentItem()?.getVideoData()
        // 剧集级别的字幕开关为关闭时优先生效，否则取 adapter 当前的字幕状态
        val currentSubId = VisibilityUtils.getSubtitleSwitch(series?.seriesId)
            ?.takeIf { it == DramaTracker.CLOSE.value }
            ?: adapter?.getSubtitleState()?.getSubId()
        return SubtitleContext(adapter?.getVideoEngine(), series?.seriesId, series?.vid, currentSubId)
    }

    /**
     * Formats each slot as its index, view hash, pts range, visibility name and text, for debug
     * logs only.
     */
    private fun getSubtitleSlotsLog(): String = slots.mapIndexed { index, slot ->
        val subtitle = slot.subtitle
        val endPts = subtitle?.let { it.getPts().toLong() + it.getDuration() }
        val visibility = when (slot.textView.visibility) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> slot.textView.visibility.toString()
        }
        "$index(view=${slot.textView.hashCode()}, range=${subtitle?.getPts()}-$endPts, visibility=$visibility, info=${subtitle?.getText()})"
    }.joinToString(prefix = "[", postfix = "]")

    /**
     * Idempotent: the cached container is returned once it exists, so the layout is never inflated
     * into this view twice. The !! throws if the inflated layout has no subtitle_container_ll.
     */
    private fun ensureContainer(): LinearLayout {
        container?.let { return it }
        inflate(context, R.layout.view_series_play_more_subtitle, this)
        id = R.id.series_play_more_subtitle_view
        return findViewById<LinearLayout>(R.id.subtitle_container_ll)!!.also { container = it }
    }

    /**
     * 获取 info panel 中选集区域的顶部可视位置 view，作为字幕 margin 的锚点。
     *
     * 找不到则回退到当前 holder 提供的锚点 view。
     */
    private fun findAnchorView(): View? {
        // The holder's anchor is used only when no attached top-visible view is found anywhere up
        // the parent chain.
        return findTopVisibleInfoView()
            ?: viewDepend?.getPlayContext()?.getAdapter()?.getCurrentHolder()?.let { it.getSubtitleAnchorView() }
    }

    /**
     * Climbs ancestors one at a time and searches each ancestor's subtree for cl_info_panel. The
     * first top-visible view that is attached wins. The loop ends at the first parent that is not
     * a ViewGroup, which yields null.
     */
    private fun findTopVisibleInfoView(): View? {
        var parent = parent
        while (parent is ViewGroup) {
            val topVisibleView =
                when (val infoPanel = parent.findViewById<View>(R.id.cl_info_panel)) {
                    is SeriesSingleTabInfoPanel -> infoPanel.topVisibleView
                    is SeriesInfoPanel -> infoPanel.topVisibleView
                    else -> null
                }

            if (topVisibleView != null && topVisibleView.isAttachedToWindow) {
                return topVisibleView
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * The normal style centres the view horizontally with 12dp by 6dp padding, and uses a max
     * width of 300dp when wideMaxWidth is set, otherwise 224dp. Text size and a 2dp stroke are
     * applied in both styles.
     */
    private fun applyStyle(tv: SeriesSubtitleStrokeTextView) {
        if (largeText) {
            applyLargeStyle(tv)
        } else {
            tv.maxWidth = if (wideMaxWidth) {
                DimenUtils.dp2px(BaseApplication.getAppContext(), 300f)
            } else {
                DimenUtils.dp2px(BaseApplication.getAppContext(), 224f)
            }
            if (!showProgressToast) tv.setBackgroundResource(R.drawable.series_subtitle_more_bg)
            tv.gravity = Gravity.CENTER_HORIZONTAL
            (tv.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                lp.gravity = Gravity.CENTER_HORIZONTAL
                // Reassigning the params is what makes the gravity change take effect in the
                // layout.
                tv.layoutParams = lp
            }
            tv.setPadding(
                DimenUtils.dp2px(BaseApplication.getAppContext(), 12f),
                DimenUtils.dp2px(BaseApplication.getAppContext(), 6f),
                DimenUtils.dp2px(BaseApplication.getAppContext(), 12f),
                DimenUtils.dp2px(BaseApplication.getAppContext(), 6f),
            )
            // The text style is reset before the stroke and size, so the explicit px size set
            // afterwards wins over any size in the style.
            tv.resetSubtitleTextStyle(R.style.SeriesSubtitleText, R.color.color_white)
            tv.setStrokeWidth(DimenUtils.dp2px(BaseApplication.getAppContext(), 2f))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /** largeText 模式下的居中样式 */
    private fun applyLargeStyle(tv: SeriesSubtitleStrokeTextView) {
        // Unlike the normal style, it uses no padding, forces WRAP_CONTENT width and centres the
        // text itself in both axes.
        tv.maxWidth = DimenUtils.dp2px(BaseApplication.getAppContext(), 300f)
        if (!showProgressToast) tv.setBackgroundResource(R.drawable.series_subtitle_more_bg)
        tv.gravity = Gravity.CENTER
        (tv.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER_HORIZONTAL
            tv.layoutParams = lp
        }
        tv.setPadding(0, 0, 0, 0)
        tv.resetSubtitleTextStyle(R.style.SeriesSubtitleLargeText, R.color.color_white)
        tv.setStrokeWidth(DimenUtils.dp2px(BaseApplication.getAppContext(), 2f))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /** 计算字幕在目标锚点上方距底部的 bottomMargin（px），锚点不可见时返回 null 并延迟重试 */
    private fun computeBottomMargin(
        parent: ViewGroup,
        anchor: View,
        targetHeightDp: Int
    ): Int? {
        // Both rects are in window coordinates, so subtracting them gives the distance from the
        // anchor's top to the parent's visible bottom.
        val hasParentRect = parent.getGlobalVisibleRect(parentRect)
        val hasAnchorRect =
            anchor.isAttachedToWindow && anchor.isShown && anchor.getGlobalVisibleRect(anchorRect)

        // Fails when either rect is unavailable, the anchor is hidden or detached, or the anchor
        // lies fully above or below the parent. Failure schedules a retry.
        if (!hasParentRect
            || !hasAnchorRect
            || anchorRect.bottom <= parentRect.top
            || anchorRect.top >= parentRect.bottom
        ) {
            scheduleRetry(parent, anchor)
            return null
        }
        // Example: parent bottom 2000, anchor top 1500 and an offset of 180 give a margin of 680.
        // The caller passes an offset already converted to px, and it is added as is.
        val availableHeightPx = parentRect.bottom - anchorRect.top
        return availableHeightPx + targetHeightDp
    }

    /** 重置水平方向的 margin */
    private fun resetHorizontalMargins(lp: RelativeLayout.LayoutParams) {
        lp.leftMargin = 0
        lp.rightMargin = 0
        lp.marginStart = 0
        lp.marginEnd = 0
    }

    /**
     * Draw listeners are detached first so that latency tracking for discarded cues stops. The
     * context ids are cleared so the next dispatch records fresh ones.
     */
    private fun clearSubtitleContent() {
        LogWrapper.debug(
            "ShortPlayerSubtitleHelper_moreSubtitle",
            "SeriesPlayMoreSubtitleView clearSubtitleContent previousProgress:$previousProgress slotsBefore:${getSubtitleSlotsLog()}"
        )
        slots.forEach { it.textView.setOnNextTextDrawnListener(null) }
        slots.clear()
        container?.removeAllViews()
        subId = null
        videoId = null
        previousProgress = null
        visibility = GONE
    }

    /**
     * Refreshes largeText first so that a new view gets the current style. It then scans from the
     * end of the list for a free slot or one whose cue ended at or before the new start. Example:
     * slots A 1000–3000 and B 3000–5000 with a new cue at 4000: B fails because 5000 > 4000, and A
     * is reused. A new cue at 5000 reuses B.
     */
    private fun obtainSlot(newSubtitle: ActorPageInfo): SubtitleSlot {
        setLargeText(hasSubtitle())
        val selectedSlot = slots.asReversed().firstOrNull { slot ->
            val subtitle = slot.subtitle ?: return@firstOrNull true
            subtitle.getPts().toLong() + subtitle.getDuration() <= newSubtitle.getPts()
        }

        return if (selectedSlot == null) {
            val container = ensureContainer()
            val tv =
                LayoutInflater.from(context)
                    .inflate(R.layout.short_item_series_play_more_subtitle, container, false)
                        as SeriesSubtitleStrokeTextView
            // The slot that was first gets a top gap (2dp in large mode, 4dp otherwise) because it
            // is about to stop being the first child.
            val margin = DimenUtils.dp2px(BaseApplication.getAppContext(), if (largeText) 2f else 4f)
            slots.firstOrNull()?.textView?.updateMarginTop(margin)
            applyStyle(tv)
            container.addView(tv, 0)
            val slot = SubtitleSlot(tv).also { slots.add(0, it) }
            LogWrapper.debug(
                "ShortPlayerSubtitleHelper_moreSubtitle",
                "SeriesPlayMoreSubtitleView obtainSlot action:create newRange:${newSubtitle.getPts()}-${newSubtitle.getPts().toLong() + newSubtitle.getDuration()} selectedIndex:0 selectedView:${tv.hashCode()} slots:${getSubtitleSlotsLog()}"
            )
            slot
        } else {
            val selectedSubtitle = selectedSlot.subtitle
            LogWrapper.debug(
                "ShortPlayerSubtitleHelper_moreSubtitle",
                "SeriesPlayMoreSubtitleView obtainSlot action:reuse newRange:${newSubtitle.getPts()}-${newSubtitle.getPts().toLong() + newSubtitle.getDuration()} selectedIndex:${slots.indexOf(selectedSlot)} selectedView:${selectedSlot.textView.hashCode()} oldRange:${selectedSubtitle?.getPts()}-${selectedSubtitle?.let { it.getPts().toLong() + it.getDuration() }} slots:${getSubtitleSlotsLog()}"
            )
            selectedSlot
        }
    }

    /**
     * Only a stored value that differs counts as a change. Example: stored subId 2 and current 3
     * gives true; stored null gives false whatever the current value is.
     */
    private fun isContextChanged(context: SubtitleContext): Boolean {
        val currentSubId = subId
        if (currentSubId != null && currentSubId != context.subId) return true
        val currentVideoId = videoId
        if (currentVideoId != null && currentVideoId != context.videoId) return true
        return false
    }

    /**
     * Compares the callback's captured values with a fresh lookup. A null current engine never
     * matches, so callbacks are dropped while no engine exists.
     */
    private fun isSameSubtitleContext(
        ttVideoEngine: TTVideoEngine?,
        seriesId: String?,
        videoId: String?,
        subId: Int
    ): Boolean {
        val context = getCurrentSubtitleContext()
        return context.engine != null
                && context.engine == ttVideoEngine
                && context.seriesId == seriesId
                && context.videoId == videoId
                && context.subId == subId
    }

    /**
     * Pending retries are removed before posting, so at most one is queued. Once the cap is
     * reached, only a warning with the last rects is logged, and no retry is queued until a
     * success resets the count.
     */
    private fun scheduleRetry(parent: ViewGroup, anchor: View) {
        if (retryCount < 6) {
            retryCount++
            removeCallbacks(retryUpdate)
            postDelayed(retryUpdate, 16L)
        } else {
            LogWrapper.warn(
                logTag,
                "skip updateSubtitlePosition after retry, " +
                        "parentTop:${parentRect.top} parentBottom:${parentRect.bottom} " +
                        "anchorTop:${anchorRect.top} anchorBottom:${anchorRect.bottom} " +
                        "parentShown:${parent.isShown} anchorShown:${anchor.isShown}"
            )
        }
    }

    /** 当前是否存在字幕信息 */
    private fun hasSubtitle(): Boolean {
        // False when there is no dependency or no play context.
        return viewDepend?.getPlayContext()
            ?.let { SeriesVideoHelper.hasSubtitle(it.getCurrentItem()?.getVideoData(), false) } ?: false
    }

    /**
     * needsReposition is cleared synchronously, and the real work is posted so that it runs after
     * pending layout passes. Attachment is checked again inside the post because the view may
     * detach in between. The cast requires the parent to give RelativeLayout params.
     */
    private fun updateSubtitlePosition() {
        needsReposition = false
        if (!isAttachedToWindow) {
            LogWrapper.warn(logTag, "updateSubtitlePosition not attach")
            return
        }

        post {
            if (!isAttachedToWindow) {
                LogWrapper.warn(logTag, "updateSubtitlePosition not attach")
                return@post
            }
            val parent = parent as? ViewGroup ?: return@post
            val lp = layoutParams as RelativeLayout.LayoutParams
            val hasSub = hasSubtitle()
            setLargeText(hasSub)

            // With subtitle info, the position depends only on bottomHeight. If bottomHeight is
            // unknown, it returns without touching params and needsReposition stays false, so the
            // next dispatch tries again. Example: parent height 2000, bottomHeight 1700 and 16dp
            // at density 3 (48px) give a margin of 348.
            if (hasSub) {
                // 有字幕：bottomHeight 已知时动态计算避开底部栏
                bottomHeight?.let { bh ->
                    resetHorizontalMargins(lp)
                    lp.bottomMargin =
                        (parent.height - bh + DimenUtils.dp2px(BaseApplication.getAppContext(), 16f)).coerceAtLeast(0)
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_START)
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    retryCount = 0; removeCallbacks(retryUpdate)
                    layoutParams = lp
                    needsReposition = true
                }
                return@post
            }

            // Fixed height of 139dp plus the inset offset. ALIGN_PARENT_START is removed only in
            // wide mode.
            if (wideMaxWidth || immersiveMode) {
                // 宽屏或沉浸模式：固定位置
                lp.bottomMargin =
                    DimenUtils.dp2px(BaseApplication.getAppContext(), 139f) +
                            DimenUtils.dp2px(BaseApplication.getAppContext(), BottomInsetHelper.getBottomOffsetDp())
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                lp.removeRule(RelativeLayout.ALIGN_PARENT_END)
                if (wideMaxWidth) lp.removeRule(RelativeLayout.ALIGN_PARENT_START)
            } else {
                // 其余情况：浮在锚点 view 上方
                val anchor = findAnchorView() ?: return@post
                val playGuideContainer =
                    viewDepend?.getPlayContext()?.getAdapter()?.getCurrentHolder()?.getSingleTabInfoPanel()
                // The gap above the anchor is 40dp when the holder has a single-tab info panel,
                // otherwise 60dp.
                val offset = if (playGuideContainer != null) {
                    DimenUtils.dp2px(BaseApplication.getAppContext(), 40f)
                } else DimenUtils.dp2px(BaseApplication.getAppContext(), 60f)
                // Null means computeBottomMargin has already scheduled a retry.
                val bottomMargin = computeBottomMargin(parent, anchor, offset) ?: return@post
                // Pinned to the parent's end with a 72dp end margin, and horizontal centring is
                // dropped.
                lp.marginEnd = DimenUtils.dp2px(BaseApplication.getAppContext(), 72f)
                lp.bottomMargin = bottomMargin
                lp.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            }

            // A successful placement resets the retry budget and cancels any queued retry before
            // the params are applied.
            retryCount = 0
            removeCallbacks(retryUpdate)
            layoutParams = lp
            needsReposition = true
        }
    }

    override fun onInfoPanelStateChanged() {
        LogWrapper.debug(logTag, "onInfoPanelStateChanged")
        // 延迟到下一帧，等 layout 就绪后再更新位置
        updateSubtitlePosition()
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it restyles every slot and gives index 0
     * no top margin and the others 2dp or 4dp.
     */
    private fun setLargeText(value: Boolean) {
        if (largeText == value) return
        largeText = value
        val margin = DimenUtils.dp2px(BaseApplication.getAppContext(), if (value) 2f else 4f)
        slots.forEachIndexed { i, slot ->
            applyStyle(slot.textView)
            slot.textView.updateMarginTop(if (i == 0) 0 else margin)
        }
    }

    /**
     * Non-positive heights are ignored, so the last valid bottomHeight stays in use.
     */
    override fun setBottomHeight(height: Int) {
        if (height <= 0) return
        bottomHeight = height
        updateSubtitlePosition()
    }

    /**
     * The flag is set before onImmersiveModeChanged, which does nothing while unselected. The
     * posted check clears slots left over from another video or subtitle id.
     */
    override fun onHolderSelected(isImmersive: Boolean) {
        LogWrapper.debug(logTag, "onHolderSelected")
        isHolderSelected = true
        post {
            val context = getCurrentSubtitleContext()
            if (isContextChanged(context)) clearSubtitleContent()
        }
        onImmersiveModeChanged(isImmersive)
    }

    /**
     * Clearing needsReposition makes the next dispatched subtitle run updateSubtitlePosition
     * again.
     */
    override fun onHolderUnselected() {
        LogWrapper.debug(logTag, "onHolderUnselected")
        removeCallbacks(deferredUpdate)
        isHolderSelected = false
        needsReposition = false
    }

    /**
     * Runs on the main thread after any pending dispatch posts. With no slots there is nothing to
     * update, so previousProgress is not recorded.
     */
    override fun onProgressUpdate(progress: Int, duration: Int) {
        LogWrapper.debug("ShortPlayerSubtitleHelper_moreSubtitle", "onProgressUpdate progress: $progress duration: $duration")
        post {
            if (slots.isEmpty()) return@post
            val context = getCurrentSubtitleContext()
            if (isContextChanged(context)) {
                clearSubtitleContent()
                return@post
            }

            val current = progress.toLong()
            val oldProgress = previousProgress
            // The first update after a clear has no previous value and so never counts as
            // backward.
            val isSeekBackward = oldProgress != null && current < oldProgress
            previousProgress = current
            LogWrapper.debug(
                "ShortPlayerSubtitleHelper_moreSubtitle",
                "SeriesPlayMoreSubtitleView progressDispatch current:$current previous:$oldProgress isSeekBackward:$isSeekBackward slotsBefore:${getSubtitleSlotsLog()}"
            )
            var hasVisible = false
            var hasFuture = false
            slots.forEach { slot ->
                val subtitle = slot.subtitle ?: return@forEach
                val start = subtitle.getPts().toLong()
                val end = start + subtitle.getDuration()
                // Per slot: before its start it is hidden, and freed on a backward seek or kept as
                // pending otherwise; inside [start, end] inclusive it is shown; after its end it
                // is freed. Example: a slot 2000–4000 at progress 1500 after 5000 is freed. Slots
                // with no cue are skipped.
                when {
                    current < start -> {
                        slot.textView.visibility = View.INVISIBLE
                        if (isSeekBackward) {
                            slot.subtitle = null
                            slot.textView.setOnNextTextDrawnListener(null)
                        } else {
                            hasFuture = true
                        }
                    }
                    current <= end -> {
                        slot.textView.visibility = View.VISIBLE
                        hasVisible = true
                    }
                    else -> {
                        slot.subtitle = null
                        slot.textView.setOnNextTextDrawnListener(null)
                        slot.textView.visibility = View.INVISIBLE
                    }
                }
            }

            LogWrapper.debug(
                "ShortPlayerSubtitleHelper_moreSubtitle",
                "SeriesPlayMoreSubtitleView progressResult current:$current hasActive:$hasVisible hasPending:$hasFuture slotsAfter:${getSubtitleSlotsLog()}"
            )
            // Any shown cue makes the whole view visible. Only pending cues hide the view but keep
            // the slots. No cues at all clears everything.
            if (hasVisible) {
                visibility = View.VISIBLE
            } else if (hasFuture) {
                visibility = View.GONE
            } else {
                clearSubtitleContent()
            }
        }
    }

    /**
     * Rejects callbacks from an engine other than the current one. A subId that is null, 0 or
     * CLOSE clears the slots. A null info returns without changing anything, so the current lines
     * stay.
     */
    override fun updateSubtitle(
        ttVideoEngine: TTVideoEngine?,
        info: ActorPageInfo?
    ) {
        val context = getCurrentSubtitleContext()
        LogWrapper.debug(
            logTag,
            "updateSubtitle info:${info?.getText()} currentEngine:${context.engine} callbackEngine:$ttVideoEngine subId:${context.subId}"
        )
        if (context.engine == null || context.engine != ttVideoEngine) {
            LogWrapper.error(
                "ShortPlayerSubtitleHelper",
                "SeriesPlayMoreSubtitleView#updateSubtitle currentTTVideoEngine != ttVideoEngine"
            )
            return
        }
        LogWrapper.debug("ShortPlayerSubtitleHelper_moreSubtitle", "updateSubtitle previousProgress: $previousProgress info:${info?.getText()}")
        val currentSubId = context.subId
        if (currentSubId == null
            || currentSubId == 0
            || currentSubId == DramaTracker.CLOSE.value
        ) {
            clearSubtitle()
            return
        }
        if (info == null) return
        dispatchSubtitle(
            ttVideoEngine = ttVideoEngine,
            info = info,
            seriesId = context.seriesId,
            videoId = context.videoId,
            subId = currentSubId,
        )
    }

    /**
     * Hiding always clears the slots. Showing clears only on a context change, and shows the view
     * only if some slot still holds a cue.
     */
    override fun updateVisibility(visible: Boolean) {
        post {
            val context = getCurrentSubtitleContext()
            if (!visible || isContextChanged(context)) clearSubtitleContent()
            if (!visible) return@post
            if (slots.none { it.subtitle != null }) return@post
            setVisibility(View.VISIBLE)
        }
    }


    /**
     * Posted so that it runs in order after pending dispatch and progress work.
     */
    override fun clearSubtitle() {
        post {
            clearSubtitleContent()
        }
    }

    /**
     * Returns early when unselected without recording the value, so the same value is processed
     * again once the holder is selected. Entering immersive mode repositions after 300ms; leaving
     * it repositions immediately through the same checks.
     */
    override fun onImmersiveModeChanged(isImmersive: Boolean) {
        if (immersiveMode == isImmersive) return
        removeCallbacks(deferredUpdate)
        LogWrapper.debug(logTag, "onImmersiveModeChanged immersiveMode:$isImmersive")
        if (!isHolderSelected) {
            LogWrapper.info(logTag, "onImmersiveModeChanged current view holder is not visible")
            return
        }
        immersiveMode = isImmersive
        if (isImmersive) {
            postDelayed(deferredUpdate, 300L)
        } else {
            deferredUpdate.run()
        }
    }


    /**
     * The anchor and subtitle state depend on the play context, hence the repositioning.
     */
    override fun setViewInjectDepend(depend: ActorPageState) {
        viewDepend = depend
        LogWrapper.info(logTag, "SeriesPlayMoreSubtitleView#setViewInjectDepend()")
        // 依赖更新后重新计算字幕位置
        updateSubtitlePosition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogWrapper.info(logTag, "onAttachedToWindow")
        updateSubtitlePosition()
    }

    /**
     * Removes both delayed runnables. Posts already queued by updateSubtitlePosition stay, but
     * they recheck attachment before doing anything.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(deferredUpdate)
        removeCallbacks(retryUpdate)
        super.onDetachedFromWindow()
    }

    /**
     * Timestamps are taken at callback time, and latency is tracked at three points: the callback,
     * after the post, and after the text is drawn. All view changes happen inside the post.
     */
    private fun dispatchSubtitle(
        ttVideoEngine: TTVideoEngine?,
        info: ActorPageInfo,
        seriesId: String?,
        videoId: String?,
        subId: Int
    ) {
        val dispatchNanos = System.nanoTime()
        val dispatchMillis = System.currentTimeMillis()
        SubtitleLatencyTracker.track(
            "update_callback_vertical_more",
            dispatchNanos,
            dispatchMillis,
            ttVideoEngine,
            info,
            seriesId,
            subId,
        )
        post {
            // The context may have changed between the callback and this post, so it is compared
            // against a fresh lookup.
            if (!isSameSubtitleContext(ttVideoEngine, seriesId, videoId, subId)) {
                LogWrapper.info(
                    "ShortPlayerSubtitleHelper",
                    "SeriesPlayMoreSubtitleView drop stale subtitle callback, pts:${info.getPts()}"
                )
                return@post
            }
            val afterPostMillis = System.currentTimeMillis()
            SubtitleLatencyTracker.track(
                "after_post_vertical_more",
                dispatchNanos,
                afterPostMillis,
                ttVideoEngine,
                info,
                seriesId,
                subId,
                afterPostMillis - dispatchMillis,
            )
            // Only wide mode trims the text. Text that is null or empty adds no slot.
            val fullInfo = if (wideMaxWidth) info.getText()?.trim() else info.getText()
            if (fullInfo.isNullOrEmpty()) {
                LogWrapper.info(
                    "ShortPlayerSubtitleHelper",
                    "SeriesPlayMoreSubtitleView#handleSubtitleCallback Null subtitle"
                )
                return@post
            }
            val context = SubtitleContext(ttVideoEngine, seriesId, videoId, subId)
            // A new context clears the old slots before the ids are recorded, so lines from two
            // videos never mix.
            if (isContextChanged(context)) clearSubtitleContent()
            this.subId = subId
            this.videoId = videoId
            // Uses ActorPageInfo equality, so a cue that is delivered again does not take a second
            // slot.
            if (slots.any { it.subtitle == info }) {
                LogWrapper.info(
                    "ShortPlayerSubtitleHelper_timeDiff",
                    "SeriesPlayMoreSubtitleView duplicate subtitle, pts:${info.getPts()}"
                )
                return@post
            }
            // Repositions only when the last attempt did not finish, or after unselection.
            if (!needsReposition) updateSubtitlePosition()
            LogWrapper.debug(
                "ShortPlayerSubtitleHelper_moreSubtitle",
                "SeriesPlayMoreSubtitleView callbackDispatch pts:${info.getPts()} duration:${info.getDuration()} endPts:${info.getPts().toLong() + info.getDuration()} previousProgress:$previousProgress info:${info.getText()} slotsBefore:${getSubtitleSlotsLog()}"
            )
            val slot = obtainSlot(info)
            slot.subtitle = info
            // The listener is set before the text, so the draw caused by this text reports the
            // draw latency.
            slot.textView.setOnNextTextDrawnListener {
                SubtitleDrawNotifier.onTextDrawn()
                val afterDrawMillis = System.currentTimeMillis()
                SubtitleLatencyTracker.track(
                    "after_text_draw_vertical_more",
                    dispatchNanos,
                    afterDrawMillis,
                    ttVideoEngine,
                    info,
                    seriesId,
                    subId,
                    drawCostMs = afterDrawMillis - dispatchMillis,
                )
            }
            slot.textView.text = fullInfo
            slot.textView.visibility = View.VISIBLE
            visibility = View.VISIBLE
            LogWrapper.debug(
                "ShortPlayerSubtitleHelper_moreSubtitle",
                "SeriesPlayMoreSubtitleView callbackResult pts:${info.getPts()} selectedIndex:${slots.indexOf(slot)} selectedView:${slot.textView.hashCode()} slotsAfter:${getSubtitleSlotsLog()}"
            )
        }
    }

    /**
     * Snapshot of the engine, series, video and subtitle id, compared field by field by
     * isContextChanged and isSameSubtitleContext.
     */
    private data class SubtitleContext(
        val engine: TTVideoEngine?,
        val seriesId: String?,
        val videoId: String?,
        val subId: Int?,
    )

    /**
     * A null subtitle marks the slot as free, and obtainSlot reuses such slots before it creates
     * new views.
     */
    private data class SubtitleSlot(
        val textView: SeriesSubtitleStrokeTextView,
        var subtitle: ActorPageInfo? = null,
    )

    companion object
}
