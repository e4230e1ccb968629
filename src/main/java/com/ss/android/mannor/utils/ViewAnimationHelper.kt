/*
 * Provides view animations for bottom margin, alpha, translation and background color, plus a
 * touch listener that dims a view while it is pressed. Each helper builds its own animator.
 * getBottomMarginAnimator returns its animator unstarted, while the others start theirs at once.
 */
package com.ss.android.mannor.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.graphics.drawable.DrawableCompat

object ViewAnimationHelper {
    private const val DURATION = 150
    private const val END_ALPHA = 0.75f

    @JvmStatic
    fun getBottomMarginAnimator(
        view: View,
        startValue: Int,
        endValue: Int,
        duration: Int
    ): ValueAnimator {
        // Returned unstarted, so the caller must call start. Each frame writes the value into
        // bottomMargin and reassigns layoutParams so the view is laid out again. The view's
        // layoutParams must be MarginLayoutParams, or the cast throws.
        val animator = ValueAnimator.ofInt(startValue, endValue)

        animator.addUpdateListener { animation ->
            val updatedValue = animation.animatedValue as Int
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = updatedValue
            view.layoutParams = layoutParams
        }
        animator.duration = duration.toLong()
        animator.setTarget(view)

        return animator
    }

    @JvmStatic
    fun setAlpha(view: View, alpha: Float, endAlpha: Float, duration: Long) {
        // Alpha is set first so the animation runs from the given alpha, not from the view's
        // current one.
        view.alpha = alpha
        ObjectAnimator.ofFloat(view, "alpha", view.alpha, endAlpha).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    @JvmStatic
    fun setTranslationX(view: View?, start: Float, end: Float, duration: Long) {
        ObjectAnimator.ofFloat(view, "translationX", start, end).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    @JvmStatic
    fun setTranslationY(view: View?, start: Float, end: Float, duration: Long) {
        ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @JvmOverloads
    fun alphaAnimation(view: View?, alpha: Float = END_ALPHA) {
        view ?: return
        // Captured once when the listener is installed, so releasing a press restores the alpha
        // the view had at that moment.
        val startAlpha = view.alpha

        // Replaces any touch listener already set on the view.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().alpha(alpha).setDuration(DURATION.toLong()).start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate().alpha(startAlpha).setDuration(DURATION.toLong()).start()
                }
            }
            // Returning false leaves the event unconsumed, so click handling still runs.
            false
        }
    }

    fun startArgbValueAnimator(view: View?, background: Drawable?,startColor: Int, endColor: Int, duration: Long){
        // Nothing happens when the two colors match or there is no background drawable.
        if(startColor==endColor) return
        background?:return
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        // mutate gives this drawable its own state, so color changes do not reach other drawables
        // that share it.
        val wrappedDrawable = DrawableCompat.wrap(background).mutate()
        if(wrappedDrawable is GradientDrawable){
            wrappedDrawable.setColor(endColor)
        }
        animator.addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            // Every frame sets the same wrapped drawable as the background, recolored to the
            // interpolated color.
            view?.background = tintDrawable(wrappedDrawable, color)
        }
        animator.duration = duration
        animator.start()
    }
    fun tintDrawable(wrappedDrawable: Drawable,color: Int): Drawable {
        if (wrappedDrawable is GradientDrawable) {
            wrappedDrawable.setColor(color)
        }
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }
}
