/*
 * Overlay that teaches the long-press gestures on a series page. GuideManager calls
 * showInContainer, which adds the view full-size to its container and fades it in. If the
 * container is detached or the activity is finishing, it reports the guide as finished instead.
 * Once visible, the view fades out after 5 seconds, on a tap at least 500ms after showing, or on a
 * long-press that runs the bound action. When keepOpen is false, a long-press for speed-up sets
 * longPressing, which delays the dismiss until the finger lifts; dispatchTouchEvent then forwards
 * that event and dismisses. A feature flag picks the layout, and the same flag decides which view
 * ids bindActions and onAttachedToWindow look up.
 */
package com.fenrivel.novel.feature.series.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.ssconfig.settings.v544.SingleTabLongpressMoreV544Model
import contextkit.requireActivity
import e.books.reading.apps.R
import guide.GuideOverlay
import guidecore.GuideManager
import guidecore.GuideScene
import guidecore.GuideType
import guidetracking.GuideTracker
import quickanim.quickAnimate
import uikit.isFinishingOrDestroyed

class LongPressStrongGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), GuideOverlay {

    /**
     * Guards dismiss so the view is removed and GuideManager is told only once.
     */
    private var isDismissed = false
    /**
     * This is set when fade-out starts and never reset, so each instance fades out at most once.
     */
    private var isAnimating = false
    /**
     * Set when the fade-in starts; fadeOutIfHeld measures its 500ms threshold from this time.
     */
    private var shownAtMillis = 0L
    private var container: ViewGroup? = null
    private var persistent = false
    private var keepOpen = true
    private var guideHeight = 0 // 目标高度

    /**
     * Only this constructor sets a container; with the others, container stays null and
     * showInContainer just reports the guide as finished.
     */
    constructor(
        container: ViewGroup,
        guideHeight: Int,
        persistent: Boolean,
        keepOpen: Boolean
    ) : this(container.context) {
        this.container = container
        this.guideHeight = guideHeight
        this.persistent = persistent
        this.keepOpen = keepOpen
    }

    init {
        val layoutId = if (SingleTabLongpressMoreV544Model.isEnabled(true)) {
            R.layout.ssv_series_guide_longpress_strong_alpha
        } else {
            R.layout.ssv_series_guide_longpress_strong
        }
        inflate(context, layoutId, this)
        // Starting GONE lets the first fadeIn pass its visibility check.
        visibility = GONE
    }

    override fun showInContainer() {
        val activity = context.requireActivity()
        val container = this.container
        if (container != null &&
            container.isAttachedToWindow &&
            !activity.isFinishingOrDestroyed()
        ) {
            container.addView(this, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // 在此处调用 fadeIn，显示动画
            fadeIn()
        } else {
            // Reports the guide as finished at once, so the manager is not left waiting on a guide
            // that never appeared.
            GuideManager.getInstance().onGuideFinished(activity, this)
        }
    }

    fun bindActions(
        onSpeedUp: () -> Unit,
        onOpenMenu: () -> Unit,
        onTouchAction: ((motionEvent: MotionEvent?) -> Unit)?
    ) {
        this.onTouchAction = onTouchAction
        // longPressing is set only when keepOpen is false, which makes the dismiss wait for the
        // finger to lift.
        val forwardLongClickAction: () -> Unit = {
            onSpeedUp()
            if (keepOpen.not()) longPressing = true
        }
        // 动态绑定监听
        if (SingleTabLongpressMoreV544Model.isEnabled(true)) {
            bindLongPressView(R.id.view_longpress_more, onOpenMenu)
            bindLongPressView(R.id.v_longpress_speedup, forwardLongClickAction)
        } else {
            bindLongPressView(R.id.iv_longpress_more, onOpenMenu)
            // The older layout wires two separate views to the same speed-up action.
            bindLongPressView(R.id.interactive_longpress_fastforward_con, forwardLongClickAction)
            bindLongPressView(R.id.story_play_guide_longpress_v2, forwardLongClickAction)
        }
    }

    private fun bindLongPressView(
        viewId: Int,
        action: () -> Unit
    ) {
        val view = findViewById<View?>(viewId)
        view?.let {
            it.isHapticFeedbackEnabled = false

            it.setOnClickListener { v ->
                ClickAgent.onClick(v)
                // Taps within 500ms of showing are ignored, so the guide is not closed by the same
                // touch that revealed it.
                fadeOutIfHeld()
            }
            it.setOnLongClickListener {
                action()
                fadeOut()
                // Returning true consumes the long-press, so the click listener does not also fire
                // when the finger lifts.
                true
            }
        }
    }

    private var hideRunnable: Runnable? = null
    private fun fadeIn() {
        // Prevents a second fade-in, and a second report of the guide being shown, once the view
        // is visible.
        if (visibility == VISIBLE) {
            return
        }
        GuideTracker.reportGuideShow()
        quickAnimate {
            play {
                targets(listOf(this@LongPressStrongGuideView))
                duration(300L)
                alpha(0f, 1f)
            }
            onStart {
                visibility = VISIBLE
                shownAtMillis = SystemClock.elapsedRealtime()
                // The runnable is kept so onDetachedFromWindow can cancel a pending auto-fade.
                hideRunnable = Runnable { fadeOut() }
                // 5 秒后自动淡出
                postDelayed(hideRunnable, 5000)
            }
        }.start()
    }

    private var longPressing = false
    private fun fadeOut() {
        if (visibility == GONE || isAnimating) {
            return
        }
        isAnimating = true
        quickAnimate {
            play {
                targets(listOf(this@LongPressStrongGuideView))
                duration(300L)
                alpha(1f, 0f)
            }
            onEnd {
                // While a long-press is still held, the view stays attached at alpha 0 and keeps
                // receiving touches; dispatchTouchEvent dismisses it on up or cancel.
                if (longPressing.not()) {
                    dismiss()
                }
            }
        }.start()
    }

    private fun fadeOutIfHeld() {
        // 距离开始展示如果大于等于 500ms，就开始消失
        if (SystemClock.elapsedRealtime() - shownAtMillis >= 500) {
            fadeOut()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (SingleTabLongpressMoreV544Model.isEnabled(true)) {
            val contentView = findViewById<LinearLayout?>(R.id.view_longpress_more)
            contentView?.let {
                it.layoutParams = contentView.layoutParams.apply {
                    // For example, a guideHeight of 800 makes the menu area 400 tall; with the
                    // default of 0 it gets zero height.
                    height = guideHeight / 2
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
    }

    private fun dismiss() {
        if (isDismissed) {
            return
        }
        isDismissed = true
        this.visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
        GuideManager.getInstance().onGuideFinished(context.requireActivity(), this)
    }

    private var onTouchAction: ((motionEvent: MotionEvent?) -> Unit)? = null


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only when a forwarded long-press is active; the event still goes to super afterward.
        if ((longPressing) && (ev?.actionMasked == MotionEvent.ACTION_UP || ev?.actionMasked == MotionEvent.ACTION_CANCEL)) {
            longPressing = false
            onTouchAction?.invoke(ev)
            dismiss()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun name() = NAME

    override fun getGuideScene() = GuideScene.Series

    override fun getGuideType() = GuideType.TIPS

    /**
     * False unless the container constructor passed true.
     */
    override fun isPersistent() = persistent

    override fun onGuidePaused() {

    }

    override fun onGuideResumed() {

    }

    override fun onGuideShown() {
        super<GuideOverlay>.onGuideShown()
    }

    override fun onGuideHidden() {

    }

    override fun priority(): Float {
        return super<GuideOverlay>.priority()
    }

    override fun shouldShowGuide(): Boolean {
        return super<GuideOverlay>.shouldShowGuide()
    }

    companion object {
        const val NAME = "LongPressStrongGuideView"
    }
}
