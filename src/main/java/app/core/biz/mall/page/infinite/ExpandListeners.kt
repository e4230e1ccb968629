/*
 * Gives a feed card's open and fold animations their listeners, each holding the
 * InfiniteBookHolder it works on. The update listeners set the cover shrink, the text alpha or the
 * card height on each frame. The end listeners remove their animation from holder.animators, so
 * that list holds only running ones, before moving the holder to its final state. Every
 * ValueAnimator here must animate floats, since each frame's value is cast to Float.
 */
package app.core.biz.mall.page.infinite

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.novel.biz.pages.search.anim.setCoverShrink
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookData
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder

// The steps of the open and fold animations of a feed card. Its cover is 80x114 dp folded and
// 50x71 dp open; the shrink animators run from 0 to 30 (dp of width) and back, through the search
// card's setCoverShrink.

/** Shrinks the cover while the card opens. */
class ExpandUpdateListener(private val holder: InfiniteBookHolder<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each frame's value goes straight to setCoverShrink; the animator's range decides the
        // direction.
        setCoverShrink(holder.mBookCover, animation.animatedValue as Float)
    }
}

/** Grows the cover back while the card folds. */
class ExpandTickListener(private val holder: InfiniteBookHolder<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        setCoverShrink(holder.mBookCover, animation.animatedValue as Float)
    }
}

/** Fades the whole text out while the card folds. */
class CollapseTickListener(private val holder: InfiniteBookHolder<*>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        // The text and its container fade together, sharing each frame's alpha.
        holder.readMoreText.alpha = alpha
        holder.mReadMoreContainer.alpha = alpha
    }
}

/** Once the whole text has faded in, the card counts as open (isReal: opened by the user). */
class ExpandAnimatorListener(
    private val endAction: Runnable?,
    private val isReal: Boolean,
    private val holder: InfiniteBookHolder<*>,
    private val rank: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Removed first, so holder.animators no longer lists it when startExpand runs.
        holder.animators.remove(animation)
        holder.startExpand(isReal)
        // endAction may be null and runs last, after the card is marked open.
        endAction?.run()
    }
}

/** When the height spring settles, the card keeps its open height and takes its content's height. */
class ExpandEndListener(private val holder: InfiniteBookHolder<*>, private val data: InfiniteBookData) :
    DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        holder.animators.remove(animation as Any)
        // A cancelled spring keeps neither its height nor expandedHeight.
        if (!canceled) {
            // The settled height is kept on the data before the view goes back to wrap content.
            data.expandedHeight = value
            holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.mTrendingRoot)
        }
    }
}

/** Brings the card's height down to endHeight while it folds; once there, it is laid out folded. */
class ExpandHeightListener(
    private val holder: InfiniteBookHolder<*>,
    private val endHeight: Float,
    private val data: InfiniteBookData,
    private val rank: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Set on the first frame at or below endHeight, such as 198.4 for an endHeight of 200, so
     * hideTrending runs only once.
     */
    private var done = false

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Float
        // Truncated to whole pixels: 240.7 gives 240.
        holder.setViewHeight(height.toInt(), holder.mTrendingRoot)
        if (!done && height <= endHeight) {
            done = true
            (holder as InfiniteBookHolder<InfiniteBookData>).hideTrending(data, rank)
            holder.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, holder.mTrendingRoot)
        }
    }
}

/** After a removed card's animation: the list goes back to its plain item animator. */
class DeleteModuleFinishRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        // Clearing the tag and setting a fresh DefaultItemAnimator drop whatever removal setup the
        // list had.
        recyclerView.setTag(R.id.book_select_hide, null)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }
}
