/*
 * Drives the animations of a sliding page dot row. Scroll listeners move the row to each animated
 * int offset. Scale listeners change the widths of the two edge dots as a float progress runs, and
 * end listeners reset every dot's style through refreshDotStyle once an animator finishes. The
 * scroll listeners need an int animator and the scale listeners a float one, since each casts
 * animatedValue.
 */
package lib.app.feature.detail.widget.dot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot

/** The animations of the page dots: the row scrolls, the edge dots grow and shrink, the sizes settle. */

class RightScrollUpdateListener(private val dot: SlidingPageDot) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Throws ClassCastException if the animator doesn't produce Int values.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) = dot.scrollTo(animator.animatedValue as Int, 0)
}

class LeftScrollUpdateListener(private val dot: SlidingPageDot) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) = dot.scrollTo(animator.animatedValue as Int, 0)
}

/** Sliding right: the dot at the old right edge grows to full size, the new left edge shrinks. */
class RightDotScaleUpdateListener(private val dot: SlidingPageDot, private val fromRight: Int, private val fromLeft: Int) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * With scaleWidth 6, intervalWidth 4 and dotWidth 10, progress 0.5 gives the growing dot 8 and
     * the shrinking dot 8.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Float
        // Grows from scaleWidth by intervalWidth as progress runs to 1.
        dot.applyDotStyle(dot.getDotImage(fromRight), dot.scaleWidth + dot.intervalWidth * progress, -1f)
        // The dot just inside the old left edge shrinks from dotWidth by the same amount.
        dot.applyDotStyle(dot.getDotImage(fromLeft + 1), dot.dotWidth - dot.intervalWidth * progress, -1f)
    }
}

/** Sliding left: the dot at the old left edge grows to full size, the new right edge shrinks. */
class LeftDotScaleUpdateListener(private val dot: SlidingPageDot, private val fromLeft: Int, private val fromRight: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Float
        // Mirrors the right-slide case, growing the dot at the old left edge.
        dot.applyDotStyle(dot.getDotImage(fromLeft), dot.scaleWidth + dot.intervalWidth * progress, -1f)
        // Shrinks the dot just inside the old right edge.
        dot.applyDotStyle(dot.getDotImage(fromRight - 1), dot.dotWidth - dot.intervalWidth * progress, -1f)
    }
}

/** Once a scroll or fade ends the dots get their final sizes. */
open class DotFadeOutListener(private val dot: SlidingPageDot) : AnimatorListenerAdapter() {
    /**
     * The final sizes come from refreshDotStyle, so rounding in the last animated frame doesn't
     * stay.
     */
    override fun onAnimationEnd(animation: Animator) = dot.refreshDotStyle()
}

/**
 * Adds nothing to the base end behaviour; the name only tells the scroll direction.
 */
class RightScrollEndListener(dot: SlidingPageDot) : DotFadeOutListener(dot)

class LeftScrollEndListener(dot: SlidingPageDot) : DotFadeOutListener(dot)
