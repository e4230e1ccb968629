/*
 * An Animator.AnimatorListener whose four callbacks do nothing, so subclasses override only those
 * they need.
 */
package common.core.base.anim;

import android.animation.Animator;

/** An animator listener that needs only the callbacks it overrides. */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
