/*
 * Overlay for the series player that plays like animations where the user touches and shows or
 * hides a play icon. The constructor inflates the tool bar layout and binds the play button, mask
 * and animation container. It then builds five Lottie views that sit invisible in the container
 * and are parked in a pool. dispatchToolBarTouch takes a pooled view, centres it on the touch
 * point clamped to a screen band, and plays it. setToolBarVisible asks the callback set through
 * setCustomToolBarCallback whether the video is playing; when it is not, the play icon appears
 * with a short pop-in animation.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.belnevio.read.component.shortvideo.impl.R;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import shortplay.sdk.video.series.layer.api.docker.custom.ToolBarCallback;
import series.video.player.component.api.docker.widget.callback.SeriesController;
import shortplay.sdk.video.series.layer.impl.ui.toolbar.LikeAnimListener;
import shortplay.sdk.video.series.layer.impl.utils.DebugLogger;
import video.series.base.component.shortvideo.impl.util.DimenUtils;
import app.core.base.util.ScreenUtils;
/**
 * 处理双击点赞动画和播放按钮状态的工具栏视图
 */
public final class ToolBarView extends ICustomToolBarView {

    /**
     * Final, so both sizes keep the values read at construction and feed every bound computed in
     * dispatchToolBarTouch.
     */
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Reported by isToolBarShown.
     */
    public boolean diggEnabled;
    public ImageView playBtn;
    public View maskView;
    public ViewGroup animLayout;
    /**
     * Set by setCustomToolBarCallback and read only by setToolBarVisible; while null, a hidden
     * tool bar is treated as not playing.
     */
    public ToolBarCallback seriesController;
    /**
     * Capacity 7 holds all five animation views. acquire removes a view and returns null when the
     * pool is empty.
     */
    public final Pools.SynchronizedPool<LottieAnimationView> lottiePool;
    public int currentAnimIndex;
    public final DebugLogger logger;

    public ToolBarView(Context context) {
        super(context);

        new LinkedHashMap<>();
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        ScreenUtils.getScreenHeight(context);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = ScreenUtils.getScreenHeight(context);
        lottiePool = new Pools.SynchronizedPool<>(7);
        logger = new DebugLogger("ToolBarView", 3);
        inflate(getContext(), R.layout.layout_short_series_tool_bar_view, this);
        View findViewById = findViewById(R.id.play_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.play_btn)");
        this.playBtn = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.mask_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.mask_view)");
        this.maskView = findViewById2;
        View findViewById3 = findViewById(R.id.anim_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.anim_layout)");
        this.animLayout = (ViewGroup) findViewById3;
        // 添加点赞动画
        for (int i = 0; i < 5; i++) {
            // Each of the five iterations makes a 97 × 151 dp like animation and adds it invisible
            // to the container. It is then put into the pool, so touches reuse these views instead
            // of creating new ones.
            LottieAnimationView animationView = new LottieAnimationView(getContext());
            animationView.setId(View.generateViewId());
            animationView.setVisibility(View.INVISIBLE);
            animationView.setLayoutParams(new FrameLayout.LayoutParams(DimenUtils.dpToPxInt(97), DimenUtils.dpToPxInt(151)));
            animationView.setAnimation("like_video_center.json");
            animationView.addAnimatorListener(new LikeAnimListener(animationView, this));
            ViewGroup vg = animLayout;
            if (vg != null) {
                vg.addView(animationView);
                try {
                    // Pools throws IllegalStateException when the same instance is released twice;
                    // the catch logs it instead of aborting construction.
                    lottiePool.release(animationView);
                } catch (IllegalStateException ise) {
                    logger.log(6, "pool already have instance " + ise.getMessage());
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("animLayout");
                throw null;
            }
        }

    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView
    public boolean isToolBarShown() {
        return this.diggEnabled;
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView
    public void setCustomToolBarCallback(SeriesController seriesController) {
        this.seriesController = seriesController;
    }



    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView
    public boolean dispatchToolBarTouch(MotionEvent motionEvent) {
        logger.log(4, "double click, postId = null");
        // A null event leaves position null; the touch is then consumed without any animation.
        Pair<Float, Float> position = motionEvent != null ? new Pair<>(motionEvent.getX(), motionEvent.getY()) : null;
        if (position == null) {
            logger.log(4, "invalid digg, position = " + position);
            return true;
        }
        int scaleSize = DimenUtils.dpToPxInt(44);
        int height = this.screenHeight;
        int maxValidY = height - DimenUtils.dpToPxInt(240);
        // Only the vertical band between 44 dp from the top and 240 dp above the bottom accepts a
        // like; x is not checked here, only clamped later.
        boolean valid = scaleSize < position.getSecond().floatValue() && position.getSecond().floatValue() < ((float) maxValidY);
        if (valid) {
            logger.log(4, "valid digg, position = " + position);
            int scaleWidth = DimenUtils.dpToPxInt(97);
            int scaleHeight = DimenUtils.dpToPxInt(151);
            // The clamps keep the whole 97 × 151 dp animation inside the band. At density 2 on a
            // 1080 × 2340 screen, x runs from 97 to 983 and y from 239 to 1709. A touch at (20,
            // 150) is accepted and drawn centred at (97, 239).
            int width2 = scaleWidth / 2;
            int maxX = this.screenWidth - width2;
            int minY = DimenUtils.dpToPxInt(44) + (scaleHeight / 2);
            int maxY = this.screenHeight - DimenUtils.dpToPxInt(240) - (scaleHeight / 2);
            // 将动画中心限制在可见区域内
            Number compatibleX = position.getFirst().floatValue() < ((float) width2) ? width2 : position.getFirst().floatValue() > ((float) maxX) ? maxX : position.getFirst();
            Number compatibleY = position.getSecond().floatValue() < ((float) minY) ? minY : position.getSecond().floatValue() > ((float) maxY) ? maxY : position.getSecond();
            int x1 = compatibleX.intValue();
            int y1 = compatibleY.intValue();
            // Nothing in this class returns a view to the pool, so once all five are taken, later
            // touches are consumed without an animation.
            LottieAnimationView lottieAnims = lottiePool.acquire();
            if (lottieAnims == null) {
                return true;
            }
            ViewGroup.LayoutParams lp = lottieAnims.getLayoutParams();
            if (lp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams flap = (FrameLayout.LayoutParams) lp;
                // Margins place the top-left corner half the animation size before the clamped
                // centre; with the example above they are left 0 and top 88.
                flap.leftMargin = x1 - DimenUtils.dpToPxInt(97) / 2;
                flap.topMargin = y1 - DimenUtils.dpToPxInt(151) / 2 ;
            }
            lottieAnims.setLayoutParams(lp);

            // Rewinding to frame 0 before showing makes a reused view play from its start rather
            // than from where its last run ended.
            lottieAnims.setFrame(0);
            lottieAnims.setVisibility(View.VISIBLE);
            lottieAnims.playAnimation();

        } else {
            logger.log(4, "invalid digg, position = " + position);
        }
        return true;
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView
    public void setToolBarVisible(boolean isVisible) {
        // Visible means playing; otherwise the callback decides, and with no callback the state
        // counts as paused.
        boolean isPlay = isVisible;
        ToolBarCallback seriesController2 = this.seriesController;
        if (isVisible) {
            isPlay = true;
        } else if (seriesController2 != null) {
            isPlay = seriesController2.isVideoPlaying();
        } else {
            isPlay = false;
        }
        ImageView imageView = this.playBtn;
        if (imageView != null) {
            // While playing, the icon is cleared; while paused, the play drawable is set and then
            // animated.
            imageView.setImageDrawable(isPlay ? null : ContextCompat.getDrawable(getContext(), R.drawable.icon_video_rec_book_play));
            if (!isPlay) {
                ImageView imageView2 = this.playBtn;
                if (imageView2 != null) {
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView2, "alpha", 0.0f, 1.0f).setDuration(120L);
                    Intrinsics.checkNotNullExpressionValue(fadeIn, "ofFloat(playBtn, \"alpha\"\u2026, 1.0f).setDuration(120L)");
                    ImageView imageView3 = this.playBtn;
                    if (imageView3 != null) {
                        ObjectAnimator fadeInScaleX = ObjectAnimator.ofFloat(imageView3, "scaleX", 0.8f, 1.05f).setDuration(120L);
                        Intrinsics.checkNotNullExpressionValue(fadeInScaleX, "ofFloat(playBtn, \"scaleX\u2026 1.05f).setDuration(120L)");
                        ImageView imageView4 = this.playBtn;
                        if (imageView4 != null) {
                            ObjectAnimator fadeInScaleY = ObjectAnimator.ofFloat(imageView4, "scaleY", 0.8f, 1.05f).setDuration(120L);
                            Intrinsics.checkNotNullExpressionValue(fadeInScaleY, "ofFloat(playBtn, \"scaleY\u2026 1.05f).setDuration(120L)");
                            ImageView imageView5 = this.playBtn;
                            if (imageView5 != null) {
                                ObjectAnimator fadeOutScaleX = ObjectAnimator.ofFloat(imageView5, "scaleX", 1.05f, 1.0f).setDuration(80L);
                                Intrinsics.checkNotNullExpressionValue(fadeOutScaleX, "ofFloat(playBtn, \"scaleX\u202605f, 1f).setDuration(80L)");
                                ImageView imageView6 = this.playBtn;
                                if (imageView6 != null) {
                                    ObjectAnimator fadeOutScaleY = ObjectAnimator.ofFloat(imageView6, "scaleY", 1.05f, 1.0f).setDuration(80L);
                                    Intrinsics.checkNotNullExpressionValue(fadeOutScaleY, "ofFloat(playBtn, \"scaleY\u202605f, 1f).setDuration(80L)");
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    // The first 120 ms fades the icon from transparent to opaque
                                    // while scaling it from 0.8 to 1.05. The last 80 ms settles it
                                    // from 1.05 back to 1.0, so the whole pop-in takes 200 ms.
                                    animatorSet.play(fadeIn).with(fadeInScaleX).with(fadeInScaleY).before(fadeOutScaleX).before(fadeOutScaleY);
                                    animatorSet.start();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("playBtn");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("playBtn");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("playBtn");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("playBtn");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("playBtn");
                throw null;
            }
            return;
        }
        // playBtn is bound in the constructor, so this and the nested throws above run only if it
        // was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("playBtn");
        throw null;
    }
}
