/*
 * Ad activity whose onStop runs the superclass onStop and then, when the transition optimizer has
 * a context, forces a pre-draw dispatch on the decor view, ignoring any throwable.
 */
package com.vungle.ads.internal.ui;

import androidx.annotation.VisibleForTesting;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class VungleActivity extends AdActivity {

    /**
     * Static, so onStop reaches super.onStop through onStopSuper instead of calling it directly.
     */
    public static void onStopHook(VungleActivity activity) {
        activity.onStopSuper();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // flush pending pre-draw listeners once the activity has stopped
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable throwable) {
                // ignored on purpose
            }
        }
    }


    public void onStopSuper() {
        super.onStop();
    }

    /**
     * Rotation is always allowed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Override
    public boolean canRotate$vungle_ads_release() {
        return true;
    }

    @Override
    public void onStop() {
        VungleActivity.onStopHook(this);
    }
}
