/*
 * Pairs the enter and exit animation resource ids. The one transition uses the platform's fade-in
 * and fade-out, fixed when the constant is made and only read back.
 */
package core.app.base.common.anim;

/** The enter and exit animations of a page change. */
public enum PageTransition {
    FADE_IN_FADE_OUT(android.R.anim.fade_in, android.R.anim.fade_out);

    private final int enterAnim;
    private final int exitAnim;

    PageTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }
}
