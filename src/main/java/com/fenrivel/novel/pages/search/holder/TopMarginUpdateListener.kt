/*
 * Update listener that copies each animated float into the view's ConstraintLayout top margin,
 * truncated to pixels; views with other layout params are left untouched.
 */
package com.fenrivel.novel.pages.search.holder

import android.animation.ValueAnimator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class TopMarginUpdateListener(
    private val view: View,
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Float
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = height.toInt()
            view.layoutParams = this
        }
    }
}
