/*
 * Finishes a page and replaces its default close transition with a fixed pair of platform
 * animations.
 */
package shared.novel.base.framework.transition;

import android.app.Activity;

/** How a page leaves the screen. */
public enum ExitAnimation {
    TOP_TO_BOTTOM_OUT(android.R.anim.fade_in, android.R.anim.slide_out_right);

    private final int enterAnim;
    private final int exitAnim;

    ExitAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public void finish(Activity activity) {
        activity.finish();
        // overridePendingTransition takes effect only when called right after finish, so these two
        // calls must stay in this order.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
