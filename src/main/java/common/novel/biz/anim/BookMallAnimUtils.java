/*
 * Static helper that starts the given Animator and does nothing more.
 */
package common.novel.biz.anim;

import android.animation.Animator;

/** Starts the page animations. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static void start(Animator animator) {
        animator.start();
    }
}
