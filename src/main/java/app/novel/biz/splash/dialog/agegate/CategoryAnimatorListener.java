/*
 * Marks the select view initialized when the animation it is attached to ends;
 * ConfirmClickListener ignores taps until then.
 */
package app.novel.biz.splash.dialog.agegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;

/** The interest page stands one screen to the right: from now on confirm may slide it in. */
public final class CategoryAnimatorListener extends AnimatorListenerAdapter {
    private final NewSplashSelectView view;

    public CategoryAnimatorListener(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs on cancel, so a cancelled animation still sets the flag.
        view.initialized = true;
    }
}
