/*
 * Drives the frames of a search result card's expand and collapse from float animators and a
 * spring. The cover is resized from a shrink value, the read-more views fade, and the card's
 * height follows the animator until it switches to wrap_content. The listeners that end an
 * animation take it out of the holder's runningAnimations, which they share with whatever started
 * it. Every update listener casts animatedValue to Float, so it must be attached to a float
 * animator.
 */
package app.novel.biz.pages.search.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import app.ui.view.utils.ViewUtils
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder

// The steps of the expand and collapse animations of a search result book card. The card's cover
// is 80x114 dp collapsed and 50x71 dp expanded; the shrink animators run from 0 to 30 (dp of
// width) and back.

/** Sets the cover's size for a shrink of the given dp of width (the search and the feed cards' covers). */
internal fun setCoverShrink(cover: View?, shrink: Float) {
    // A missing cover or missing layout params make the call do nothing.
    cover ?: return
    val params = cover.layoutParams ?: return
    // The width falls by one dp per dp of shrink: 0 gives 80 dp and 30 gives 50 dp.
    params.width = ViewUtils.dp2px(cover.context, 80f - shrink)
    // The height falls 43 dp over the same 30, so the cover keeps its shape: a shrink of 15 gives
    // 114 - 21.5 = 92.5 dp beside a width of 65 dp.
    params.height = ViewUtils.dp2px(cover.context, 114f - shrink * 43f / 30f)
    cover.layoutParams = params
}

/** Shrinks the cover while the card expands. */
class ExpandUpdateListener(private val holder: SearchInfiniteBookV2Holder<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        setCoverShrink(holder.bookCover, animation.animatedValue as Float)
    }
}

/** Grows the cover back while the card collapses. */
class CollapseUpdateListener(private val holder: SearchInfiniteBookV2Holder<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        setCoverShrink(holder.bookCover, animation.animatedValue as Float)
    }
}

/** Fades the "read more" text out while the card collapses. */
class CollapseAlphaListener(private val holder: SearchInfiniteBookV2Holder<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        // The text and its container get the same alpha, so they fade together.
        holder.readMoreText?.alpha = alpha
        holder.readMoreContainer?.alpha = alpha
    }
}

/**
 * Brings the card's height down to endHeight while it collapses; once there, the card is laid
 * out collapsed again.
 */
class HeightUpdateListener(
    private val holder: SearchInfiniteBookV2Holder<*>,
    private val endHeight: Float,
    private val data: Any?,
    private val rank: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Lets the collapse's finishing steps run only on the first frame at or below endHeight,
     * however many frames follow.
     */
    private var done = false

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Float
        holder.setViewHeight(height.toInt(), holder.trendingRoot)
        if (!done && height <= endHeight) {
            done = true
            holder.readMoreText?.visibility = View.GONE
            holder.readMoreContainer?.visibility = View.GONE
            // With the read-more views gone, wrap_content gives the card's height back to its
            // content.
            holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.trendingRoot)
        }
    }
}

/** After the expand: the card takes the height its content needs. */
class ExpandEndAction(private val holder: SearchInfiniteBookV2Holder<*>) : Runnable {
    override fun run() {
        holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.trendingRoot)
    }
}

/** Runs the end action once the "read more" text has faded in. */
class ExpandEndListener(
    private val holder: SearchInfiniteBookV2Holder<*>,
    private val rank: Int,
    private val endAction: Runnable
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // onAnimationEnd also runs when an animator is cancelled, so a cancelled expand is still
        // removed and still runs endAction.
        holder.runningAnimations.remove(animation)
        endAction.run()
    }
}

/** When the height spring settles, the card is marked expanded and takes its content's height. */
class SpringEndListener(
    private val holder: SearchInfiniteBookV2Holder<*>,
    private val adapterData: SearchInfiniteBookV2Holder.ExpandableBookData
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        holder.runningAnimations.remove(animation as Any)
        // A cancelled spring leaves expanded as it was and the height where the spring stopped.
        if (!canceled) {
            adapterData.expanded = true
            holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.trendingRoot)
        }
    }
}

