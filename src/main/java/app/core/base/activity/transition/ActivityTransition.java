/*
 * Enum of page exit animations. Each constant stores a platform enter and exit animation, and
 * finish closes an activity with that pair.
 */
package app.core.base.activity.transition;

import android.app.Activity;

/** How a page leaves: it finishes with the matching slide. */
public enum ActivityTransition {
    /** The page slides out to the right, the one below comes in from the left. */
    RIGHT_OUT_LEFT_IN(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    private final int enterAnim;
    private final int exitAnim;

    ActivityTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public void finish(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // overridePendingTransition follows finish so it applies to this close; a null or already
        // finishing activity is skipped, so repeated calls do not replay the slide.
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
