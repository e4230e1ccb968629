/*
 * Shows a lock toggle for full-screen playback as a Lottie animation and passes each toggle by the
 * user to clickCallback with the new locked value. A click plays the animation from the current
 * state's frame, flips locked and invokes the callback. The animator listener then pins the final
 * frame and clears animating, which blocks clicks until then.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen.lock

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import bk0.LockStateController
import com.airbnb.lottie.LottieAnimationView
import e.books.reading.apps.R

class FullScreenLockView(context: Context, private val clickCallback: (Boolean) -> Unit) : FrameLayout(context) {
    private val lockHelper = LockStateController(this)
    private val lottieView: LottieAnimationView
    private var locked = false
    private var animating = false

    init {
        LayoutInflater.from(context).inflate(R.layout.o3, this)
        lottieView = findViewById(R.id.ahr)
        lottieView.setAnimation("series_land_lock_v546.json")
        lottieView.setRepeatCount(0)
        setOnClickListener { view ->
            if (animating) {
                return@setOnClickListener
            }
            // The state before flipping is passed: from locked (true) the animation starts at
            // frame 31 and runs backwards to 0.
            animateLock(locked)
            locked = !locked
            clickCallback.invoke(locked)
        }
        // Returning true consumes the long press, so releasing it does not also fire the click and
        // toggle the lock.
        setOnLongClickListener { view ->
            true
        }
    }

    // Frame 31 shows the locked state, frame 0 the unlocked one.
    fun setLockFrame(animatorListener: Animator.AnimatorListener, animating2: Boolean) {
        // Both end and cancel reach this, so the final frame is pinned and the listener removed
        // even when the animation is interrupted; animating2 is the state the animation started
        // from.
        animating = false
        lottieView.setFrame(if (animating2) 0 else 31)
        lottieView.removeAnimatorListener(animatorListener)
    }

    /**
     * Stays false while fading, for example at alpha 0.5, even when visibility is VISIBLE.
     */
    val currentViewVisible: Boolean
        get() = visibility == VISIBLE && alpha == 1f

    fun setLockState(lockState: Boolean) {
        lockHelper.setLockState(lockState)
    }

    fun animateLock(lockState: Boolean) {
        animating = true
        lottieView.setFrame(if (lockState) 31 else 0)
        lottieView.setSpeed(if (lockState) -1f else 1f)
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                setLockFrame(this, lockState)
            }

            override fun onAnimationCancel(animation: Animator) {
                setLockFrame(this, lockState)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        lottieView.r()
    }

    fun setLockHelperState(lockState: Boolean) {
        lockHelper.updateState(lockState)
    }

    fun setLocked(newLocked: Boolean) {
        if (locked == newLocked) {
            return
        }
        // Changes state and frame without animation and without calling clickCallback.
        locked = newLocked
        lottieView.setFrame(if (newLocked) 31 else 0)
    }

    override fun onDetachedFromWindow() {
        lottieView.i()
        lockHelper.release()
        // Cleared here so that clicks are not ignored after reattaching if the animation never
        // reported its end.
        animating = false
        super.onDetachedFromWindow()
    }
}
