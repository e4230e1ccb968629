/*
 * Builds, starts and returns one 200 ms alpha animation per call, and sets the panel's visibility
 * from its listener: visible as soon as it starts, then either left visible or set gone when it
 * ends.
 */
package video.series.base.component.shortvideo.impl.layer.info;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Fades the info panel in (show) or out (hide, then gone). */
public final class InfoPanelAnimator {
    private static final long DURATION_MS = 200L;

    private InfoPanelAnimator() {
    }

    /** Starts the fade and returns it, so the caller can cancel it. */
    public static Animator animatePanel(final boolean show, final View panel) {
        // Show always runs alpha 0 to 1 and hide always runs 1 to 0, so a panel caught mid-fade
        // first jumps to the start value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(panel, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                panel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel too, so a cancelled hide still ends
                // gone; alpha returns to 1 so a later plain visibility change shows the panel
                // opaque.
                panel.setAlpha(1f);
                if (!show) {
                    panel.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
        return animator;
    }
}
