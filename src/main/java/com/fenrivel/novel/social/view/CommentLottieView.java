/*
 * LottieAnimationView subclass with the two constructors needed to create it in code or inflate it
 * from XML attributes. d and a simply forward to playAnimation and cancelAnimation.
 */
package com.fenrivel.novel.social.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** The animation of an empty comment list: d() plays it, a() stops it. */
public class CommentLottieView extends LottieAnimationView {
    public CommentLottieView(Context context) {
        super(context);
    }

    public CommentLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void d() {
        playAnimation();
    }

    public void a() {
        cancelAnimation();
    }
}
