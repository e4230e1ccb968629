/*
 * Draws a five-star rating. In interactive mode the user can set it by tapping, by dragging, or
 * with accessibility scroll actions. The constructor reads the mode from a styled attribute once,
 * and the mode then decides sizing, focusability, which drawing path runs and whether touches are
 * handled. Touch and accessibility input go through applyScore into setScore, which rounds to half
 * stars, stores the value and redraws. applyScore also notifies the listener, vibrates and sends a
 * selection event. Interactive drawing clips one filled drawable over one empty drawable that
 * spans all the stars. Compact mode draws five small stars, each with its own partial clip.
 */
package com.fenrivel.novel.feature.series.detail.rating

import a91.HapticHelper
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import e.books.reading.apps.R
import ff1.VisibilityUtils
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

class SeriesRatingStarView : View {

    enum class Mode(val value: Int) {
        INTERACTIVE(0),
        COMPACT_READ_ONLY(1);

        companion object {
            /**
             * Any value not listed in the enum falls back to INTERACTIVE.
             */
            fun fromValue(value: Int): Mode =
                values().firstOrNull { it.value == value } ?: INTERACTIVE
        }
    }

    private val mode: Mode

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        // touchSlop is a val with no initializer, so it must be assigned here. Drag detection
        // compares finger movement against it.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val typedArray =
            context.obtainStyledAttributes(attributeSet, intArrayOf(R.attr.ao9), defStyle, 0)
        // Only one attribute is requested, so it sits at index 0. A missing value reads as 0,
        // which selects INTERACTIVE.
        mode = Mode.fromValue(typedArray.getInt(0, 0))
        typedArray.recycle()

        // Interactive mode is focusable and visible to accessibility, so the seek-bar semantics
        // below apply. Compact mode is neither clickable nor focusable and is hidden from
        // accessibility.
        if (mode == Mode.INTERACTIVE) {
            isFocusable = true
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            minimumHeight = resources.getDimensionPixelSize(R.dimen.xs)
            minimumWidth = resources.getDimensionPixelSize(R.dimen.xt)
            contentDescription = context.getString(R.string.b2e)
        } else {
            isClickable = false
            isFocusable = false
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            minimumHeight = resources.getDimensionPixelSize(R.dimen.xd)
            minimumWidth = resources.getDimensionPixelSize(R.dimen.xe)
        }
    }

    /**
     * Because setScore rounds, the score is only ever 0 or a multiple of 0.5 between 0.5 and 5.
     */
    var score = 0f // [0.0, 5.0]
        private set
    /**
     * applyScore calls this on every user change. setScore calls it only when notifyListener is
     * true.
     */
    private var scoreListener: ((Float) -> Unit)? = null

    fun setOnScoreChangeListener(listener: ((Float) -> Unit)?) {
        scoreListener = listener
    }

    /**
     * Each drawable is mutated before tinting, so the tint stays on this instance and does not
     * carry over to other users of the same resource.
     */
    private val emptyStar: Drawable = createStar(R.color.b3t)
    private val filledStar: Drawable = createStar(R.color.b3v)
    private val compactEmptyStar: Drawable = createCompactStar(R.color.bu)
    private val compactFilledStar: Drawable = createCompactStar(R.color.bs)
    private val touchSlop: Int
    /**
     * These hold the position of the last ACTION_DOWN, which updateDraggingState measures movement
     * from.
     */
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var dragged = false
    /**
     * This is true once a down or a drag has changed the score, which has already vibrated. The
     * lift-up then skips its extra vibration.
     */
    private var hasScoreOnDown = false

    private fun createCompactStar(@ColorRes color: Int): Drawable {
        return requireNotNull(ContextCompat.getDrawable(context, R.drawable.b0_)).mutate().apply {
            DrawableCompat.setTint(this, ContextCompat.getColor(context, color))
        }
    }

    private fun createStar(@ColorRes color: Int): Drawable {
        return requireNotNull(ContextCompat.getDrawable(context, R.drawable.b0e)).mutate().apply {
            DrawableCompat.setTint(this, ContextCompat.getColor(context, color))
        }
    }

    /**
     * Five stars and four gaps are centred in the view. For example, a star size of 10 and a gap
     * of 2 give a content width of 58. Each star is drawn empty first, then the filled copy is
     * drawn, clipped to the part of the score that covers that star. With score 3.5, index 3 fills
     * by 0.5 and index 4 not at all. In RTL the star order is reversed and the clip grows from the
     * right edge.
     */
    private fun drawCompact(canvas: Canvas) {
        val starSize = resources.getDimension(R.dimen.xc)
        val gap = resources.getDimension(R.dimen.xb)
        val contentWidth = starSize * 5 + gap * 4
        val left = (width - contentWidth) / 2f
        val top = (height - starSize) / 2f
        repeat(5) { index ->
            val starLeft = left + index * (starSize + gap)
            val starRight = starLeft + starSize
            val starTop = top
            val starBottom = top + starSize
            // Bounds must be whole pixels. The clip reuses the same rounded edges, so the fill
            // lines up exactly with its star.
            val leftPx = starLeft.roundToInt()
            val rightPx = starRight.roundToInt()
            val topPx = starTop.roundToInt()
            val bottomPx = starBottom.roundToInt()
            val starScore = if (layoutDirection == LAYOUT_DIRECTION_RTL) 4 - index else index
            compactEmptyStar.setBounds(leftPx, topPx, rightPx, bottomPx)
            compactFilledStar.setBounds(leftPx, topPx, rightPx, bottomPx)
            compactEmptyStar.draw(canvas)
            val fillFraction = (score - starScore).coerceIn(0f, 1f)
            if (fillFraction > 0f) {
                val saved = canvas.save()
                val fillWidth = ((rightPx - leftPx) * fillFraction).roundToInt()
                if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                    canvas.clipRect(rightPx - fillWidth, topPx, rightPx, bottomPx)
                } else {
                    canvas.clipRect(leftPx, topPx, leftPx + fillWidth, bottomPx)
                }
                compactFilledStar.draw(canvas)
                canvas.restoreToCount(saved)
            }
        }
    }

    /**
     * Rounds up to the next half star and clamps the result to between 0.5 and 5, while zero or a
     * negative value means no rating. For example, 3.2 gives ceil(6.4) = 7, which becomes 3.5. 7
     * becomes 5, and -1 becomes 0.
     */
    private fun roundScore(score: Float): Float {
        if (score <= 0f) {
            return 0f
        }
        return ((ceil((score * 2).toDouble()).toFloat() / 2f)).coerceIn(0.5f, 5f)
    }

    private fun vibrate() {
        HapticHelper.vibrate(30)
    }

    /**
     * dragged is set once movement along either axis passes the touch slop, and it stays set until
     * resetDrag or the next down.
     */
    private fun updateDraggingState(event: MotionEvent) {
        val deltaX = kotlin.math.abs(event.x - touchDownX)
        val deltaY = kotlin.math.abs(event.y - touchDownY)
        if (!dragged && (deltaX > touchSlop || deltaY > touchSlop)) {
            dragged = true
        }
    }

    private fun resetDrag() {
        dragged = false
        hasScoreOnDown = false
    }

    /**
     * The node is reported as a SeekBar with a float range from 0 to 5, so assistive services
     * announce the value. While the view is enabled they also get scroll forward and backward
     * actions. Compact mode keeps the default node info.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (mode != Mode.INTERACTIVE) {
            return
        }
        info.className = SeekBar::class.java.name
        info.isClickable = this.isEnabled
        info.rangeInfo =
            AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT,
                0f,
                5f,
                score
            )
        if (this.isEnabled) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
        }
    }

    /**
     * Scroll forward adds half a star, capped at 5, so a score of 0 becomes 0.5. Scroll backward
     * subtracts half a star, but at 0.5 or below it returns false, so accessibility can never
     * clear a rating. Any action that leaves the score unchanged also returns false through
     * applyScore.
     */
    override fun performAccessibilityAction(action: Int, args: Bundle?): Boolean {
        if (mode != Mode.INTERACTIVE || !isEnabled) {
            return super.performAccessibilityAction(action, args)
        }
        return when (action) {
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                applyScore((score + 0.5f).coerceAtMost(5f))
            }

            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                if (score <= 0.5f) {
                    false
                } else {
                    applyScore((score - 0.5f).coerceAtLeast(0.5f))
                }
            }

            else -> super.performAccessibilityAction(action, args)
        }
    }

    /**
     * Measurement goes through measureSafely, which passes an IllegalStateException to the
     * reporter rather than letting it propagate.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureSafely(this, widthMeasureSpec, heightMeasureSpec)
    }

    private fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // widthSpec 和 heightSpec 仅仅能提供最外层大小限制
        val width = resolveSize(minimumWidth, widthMeasureSpec)
        val height = resolveSize(minimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Only called when score > 0. For score 3, newScore is 6, which is even, so the width is
     * (3-1)*48 + 32 = 128. For score 3.5, newScore is 7, which is odd, so it is 3*48 + 16 = 160. A
     * score of 5 gives 224, which nearly fills the width.
     */
    private fun computeFilledWidth(width: Int): Float {
        // Filled length in star-area units: 48 per preceding step, then 32 for a whole star or 16 for a half star
        val newScore = (score * 2).toInt()
        val wholeStars = if (newScore % 2 == 0) {
            (newScore / 2 - 1) * 48f
        } else {
            (newScore / 2) * 48f
        }
        val partialStar = if (newScore % 2 == 0) {
            32f
        } else {
            16f
        }
        val finalWidth = wholeStars + partialStar

        // Use fixed width based on starts as opposed to Drawable intrinsic width for image scaling
        return width * finalWidth / INITIAL_STAR_AREA_WIDTH_PX
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mode == Mode.COMPACT_READ_ONLY) {
            drawCompact(canvas)
            return
        }

        // The bounds use the drawable's intrinsic size, shrunk to the view when the view is
        // smaller, and are centred both ways. maxWidth actually holds the clamped height.
        val width = min(width, emptyStar.intrinsicWidth)
        val top = (height - min(
            height,
            emptyStar.intrinsicHeight
        )) / 2
        val maxWidth = min(height, emptyStar.intrinsicHeight)

        val curLeft = (this.width - width) / 2
        val curTop = top
        val curRight = curLeft + width
        val curBottom = curTop + maxWidth

        emptyStar.setBounds(curLeft, curTop, curRight, curBottom)
        filledStar.setBounds(curLeft, curTop, curRight, curBottom)

        emptyStar.draw(canvas)

        // The filled copy is clipped to the computed width from the starting edge: the left in LTR
        // and the right in RTL. save and restoreToCount keep the clip from affecting later
        // drawing.
        if (score > 0) {
            val saved = canvas.save()
            val fillWidth = computeFilledWidth(width).toInt()
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                canvas.clipRect(curRight - fillWidth, curTop, curRight, curBottom)
            } else {
                canvas.clipRect(curLeft, curTop, curLeft + fillWidth, curBottom)
            }
            filledStar.draw(canvas)
            canvas.restoreToCount(saved)
        }
    }

    /**
     * Rounding happens before the equality check, so setting a value that rounds to the current
     * score neither redraws nor notifies. The listener fires only when notifyListener is true.
     */
    fun setScore(newScore: Float, notifyListener: Boolean = false) {
        val roundedScore = roundScore(newScore)
        if (score == roundedScore) {
            return
        }
        score = roundedScore
        invalidate()
        if (notifyListener) {
            scoreListener?.invoke(roundedScore)
        }
    }

    /**
     * Does nothing and returns false when the score is unchanged. Otherwise it stores the score
     * without going through setScore's notify, optionally vibrates, calls the listener exactly
     * once and sends TYPE_VIEW_SELECTED. Touch handling uses the returned value to know whether
     * anything changed.
     */
    private fun applyScore(newScore: Float, withHaptic: Boolean = true): Boolean {
        if (score == newScore) {
            return false
        }
        setScore(newScore)
        if (withHaptic) {
            vibrate()
        }
        scoreListener?.invoke(newScore)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        return true
    }

    /**
     * Maps x to a half-star score inside the same centred area that onDraw uses, and touches
     * outside that area clamp to its ends. For example, with starsWidth 200, left 10 and x 80,
     * normalized is 0.35, which gives ceil(3.5) = 4 and a score of 2.0. Every touch rates at least
     * half a star. RTL mirrors the fraction. It returns false before layout, while the width is 0.
     */
    private fun updateScoreFromX(x: Float, withHaptic: Boolean = true): Boolean {
        val widthValue = width
        if (widthValue <= 0) {
            return false
        }
        val starsWidth = min(widthValue, emptyStar.intrinsicWidth)
        val left = (widthValue - starsWidth) / 2f
        val normalized = ((x - left) / starsWidth).coerceIn(0f, 1f)
        val logicalX = if (layoutDirection == LAYOUT_DIRECTION_RTL) 1f - normalized else normalized
        val newScore = (ceil((logicalX * 5 * 2).toDouble()).toFloat() / 2f).coerceIn(0.5f, 5f)
        return applyScore(newScore, withHaptic)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mode != Mode.INTERACTIVE || !isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting, so a scrolling container cannot take over
                // the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                touchDownX = event.x
                touchDownY = event.y
                dragged = false
                // A down sets the score immediately. The result is remembered so the lift-up does
                // not vibrate a second time.
                hasScoreOnDown = updateScoreFromX(event.x)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                updateDraggingState(event)
                // During a move the score follows the finger only after the slop is passed, which
                // ignores small jitter.
                if (dragged) {
                    if (updateScoreFromX(event.x)) {
                        hasScoreOnDown = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                updateDraggingState(event)
                // The final position is applied silently. When the tap neither passed the slop nor
                // changed the score on down, for example a tap on the current rating, one
                // vibration still confirms it.
                updateScoreFromX(event.x, withHaptic = false)
                if (!dragged && !hasScoreOnDown) {
                    vibrate()
                }
                // The click is reported for accessibility before resetDrag clears the flags for
                // the next gesture.
                performClick()
                resetDrag()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancel keeps any score already applied and clears only the drag flags.
                parent?.requestDisallowInterceptTouchEvent(false)
                resetDrag()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Always reports the click as handled, whatever super returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    companion object {
        /**
         * This is the divisor in computeFilledWidth. A full score of 224 units sits just under it.
         */
        private const val INITIAL_STAR_AREA_WIDTH_PX = 224.06f

        /**
         * Catches only IllegalStateException from doMeasure and hands it to
         * VisibilityUtils.reportException.
         */
        private fun measureSafely(view: SeriesRatingStarView, widthMeasureSpec: Int, heightMeasureSpec: Int) {
            try {
                view.doMeasure(widthMeasureSpec, heightMeasureSpec)
            } catch (e: IllegalStateException) {
                VisibilityUtils.reportException(e)
            }
        }
    }
}
