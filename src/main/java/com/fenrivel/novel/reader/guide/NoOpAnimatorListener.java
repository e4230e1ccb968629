/*
 * Animator listener that ignores animation end, for animations that need no follow-up action.
 */
package com.fenrivel.novel.reader.guide;

import android.animation.Animator;

import common.core.base.anim.SimpleAnimatorListener;

public final class NoOpAnimatorListener extends SimpleAnimatorListener {

    @Override
    public void onAnimationEnd(Animator animation) {

    }
}
