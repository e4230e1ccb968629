/*
 * Drives a view's top margin from a float ValueAnimator, truncating each frame to whole pixels;
 * views without ConstraintLayout params are left untouched.
 */
package com.fenrivel.novel.pages.bookmall.holder

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ExpandMarginListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = value.toInt()
            view.layoutParams = it
        }
    }
}
