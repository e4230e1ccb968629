/*
 * Builds the slide-in animation for the search-bar option button: a fade from transparent to
 * opaque runs together with a horizontal move from one own width to the right back into place,
 * over 350 ms on one shared Bezier curve.
 */
package com.fenrivel.novel.pages.bookmall;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import shared.core.base.anim.BezierInterpolator;

public final class AbsBookMallSearchOptFragment$EnterAnimationSetProvider extends Lambda implements Function0 {

    public static final AbsBookMallSearchOptFragment$EnterAnimationSetProvider INSTANCE = new AbsBookMallSearchOptFragment$EnterAnimationSetProvider();

    public AbsBookMallSearchOptFragment$EnterAnimationSetProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        // Type 1 is Animation.RELATIVE_TO_SELF, so an X offset of 1.0 means the view's own width.
        animationSet.addAnimation(new TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f));
        animationSet.setStartTime(300);
        animationSet.setDuration(350);
        animationSet.setInterpolator(new BezierInterpolator(0.34d, 0.69d, 0.25d, 1.0d));
        return animationSet;
    }
}
