/*
 * A centered loading spinner whose visibility is driven by its animations rather than set
 * directly. The constructor adds a 14dp indeterminate progress bar and builds one AnimatorSet that
 * runs a one-second fade-in and then an endless 800 ms rotation. The end of the fade makes the
 * view visible, and a cancel of the rotation makes it gone. hideLoadingView starts the set, either
 * at once or, when the experiment's loading start mode is 2, after 400 ms through a main-thread
 * handler. showLoadingView cancels the set and hides the view, and detaching removes the
 * listeners, drops any pending start and cancels the set.
 */
package com.belnevio.read.component.shortvideo.impl.ui.loadinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.impl.R;

import video.base.engine.core.common.settings.experiment.ExperimentConfig;
import shortplay.sdk.video.series.layer.impl.utils.DebugLogger;
import video.series.base.component.shortvideo.impl.util.DimensionUtils;

import java.lang.ref.WeakReference;

public final class ShortSeriesLoadingView extends ICustomLoadingView {
    public static final DebugLogger LOG = new DebugLogger("ShortSeriesLoadingView", 3);
    public ProgressBar progressBar;
    public AnimatorSet animatorSet;
    /**
     * Bound to the main looper so that the delayed start runs on the UI thread, where the
     * animators and the view are touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AnimatorListenerAdapter showAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Animator.cancel also fires onAnimationEnd, so this can make the view visible even
            // when the fade is cut short.
            setVisibility(VISIBLE);
        }
    };

    /**
     * A single shared Runnable instance, so removeCallbacks can drop an earlier pending post
     * before a new one is queued.
     */
    public final Runnable startAnimationRunnable = () -> startAnimatorSet(ShortSeriesLoadingView.this);

    public static void startAnimatorSet(ShortSeriesLoadingView shortSeriesLoadingView) {
        // This guard stops a delayed post that fires while the set is already running from
        // starting it a second time.
        if (!shortSeriesLoadingView.animatorSet.isRunning()) {
            shortSeriesLoadingView.animatorSet.start();
        }
    }


    /**
     * The animators are held through weak references, so each get() can return null, and every use
     * checks for that.
     */
    public WeakReference<ObjectAnimator> alphaAnimator;
    public WeakReference<ObjectAnimator> rotationAnimator;
    public final AnimatorListenerAdapter hideAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            // The rotation repeats forever, so it only stops through a cancel, and that cancel is
            // what hides the view.
            setVisibility(View.GONE);
        }
    };

    public ShortSeriesLoadingView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context context1 = this.getContext();
        this.progressBar = new ProgressBar(context1);
        ProgressBar progressBar = this.progressBar;

        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(this.getContext(),
                R.drawable.icon_video_loading));
        progressBar = this.progressBar;

        progressBar.setIndeterminate(true);
        // The spinner is a fixed 14dp square, converted to pixels for the current screen density
        // and centered in the frame.
        int size =
                DimensionUtils.dpToPx(this.getContext(), 14.0F);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        progressBar = this.progressBar;

        this.addView(progressBar, params);
        this.setVisibility(View.GONE);
        this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
        this.animatorSet = new AnimatorSet();
        progressBar = this.progressBar;

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(progressBar, "alpha",
                new float[]{0.0F, 1.0F}).setDuration(1000L);
        this.alphaAnimator = new WeakReference<>(alphaAnim);
        ObjectAnimator alpha = this.alphaAnimator.get();
        if (alpha != null) {
            alpha.addListener(showAnimatorListener);
        }

        progressBar = this.progressBar;

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(progressBar, "rotation",
                new float[]{0.0F, 360.0F});
        this.rotationAnimator = new WeakReference<>(rotationAnim);
        ObjectAnimator rotation = this.rotationAnimator.get();
        if (rotation != null) {
            rotation.addListener(hideAnimatorListener);
            rotation.setDuration(800L);
            rotation.setInterpolator(new DecelerateInterpolator());
            // Each 800 ms turn starts again from 0 degrees.
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setRepeatMode(ValueAnimator.RESTART);
            AnimatorSet.Builder builder = this.animatorSet.play(rotation);
            WeakReference<ObjectAnimator> alphaRef = this.alphaAnimator;

            // The rotation starts only after the 1000 ms fade ends, so the spinner becomes visible
            // about one second after the set starts, or 1.4 s after the call in start mode 2.
            builder.after(alphaRef.get());
        }

    }

    @Override
    public void showLoadingView() {

        if (ExperimentConfig.Holder.INSTANCE.loadingStartMode() == 2) {
            // Removing the pending start first stops a queued delayed start from bringing the
            // spinner back after it has been hidden.
            handler.removeCallbacks(startAnimationRunnable);
        }
        WeakReference<ObjectAnimator> alphaRef = this.alphaAnimator;
        Animator animator = alphaRef.get();
        if (animator != null) {
            animator.cancel();
        }

        this.animatorSet.cancel();
        // This runs after both cancels so that it overrides the VISIBLE that the fade's end
        // listener can apply while the fade is being canceled.
        this.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingView() {
        try {
            Iterable<Animator> childAnimations = this.animatorSet.getChildAnimations();
            for (Animator animator : childAnimations) {
                if (animator == null) {
                    return;
                }
            }
            // 如果动画已经运行就不必再播放一次
            if (this.animatorSet.isRunning()) return;
            // 实验组下延迟启动动画
            if (ExperimentConfig.Holder.INSTANCE.loadingStartMode() == 2) {
                handler.removeCallbacks(startAnimationRunnable);
                // Example: two calls made 100 ms apart leave only the second post, so the set
                // starts 400 ms after the later call.
                handler.postDelayed(startAnimationRunnable, 400);
            } else {
                if (!this.animatorSet.isRunning()) {
                    this.animatorSet.start();
                }
            }
        } catch (Throwable e) {
            // Any failure while starting is logged with its message instead of reaching the
            // caller.
            String message = "error message = " + e.getMessage();
            LOG.log(6, message);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WeakReference<ObjectAnimator> animatorRef = this.alphaAnimator;

        Animator animator = animatorRef.get();
        if (animator != null) {
            // The listeners are removed before the cancel below, so canceling on detach does not
            // change this view's visibility through them.
            animator.removeAllListeners();
        }

        animatorRef = this.rotationAnimator;

        animator = animatorRef.get();
        if (animator != null) {
            animator.removeAllListeners();
        }

        handler.removeCallbacks(startAnimationRunnable);
        this.animatorSet.cancel();
    }

    // 按位掩码决定是否使用默认参数
    public ShortSeriesLoadingView(Context context, @Nullable AttributeSet attrs, int defStyle, int defaultMask) {
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyle);
    }

    public ShortSeriesLoadingView(Context context) {
        this(context, null, 0, 6);
    }

    public ShortSeriesLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }
}
