/*
 * Hides a pooled like-animation view when its animation ends and returns the view to the tool
 * bar's lottiePool. Each listener is built for one view and one tool bar and keeps both for its
 * life.
 */
package shortplay.sdk.video.series.layer.impl.ui.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.ToolBarView;

/** When a like animation of the tool bar ends, hides its view and gives it back to the pool. */
public final class LikeAnimListener extends AnimatorListenerAdapter {
    private final LottieAnimationView view;
    private final ToolBarView toolBar;

    public LikeAnimListener(LottieAnimationView view, ToolBarView toolBar) {
        this.view = view;
        this.toolBar = toolBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is hidden before release, so it stays invisible even when release throws.
        view.setVisibility(View.INVISIBLE);
        try {
            // Only IllegalStateException is swallowed; any other error from release still
            // propagates.
            toolBar.lottiePool.release(view);
        } catch (IllegalStateException alreadyInPool) {
            // cancelled and ended: it went back once already
        }
    }
}
