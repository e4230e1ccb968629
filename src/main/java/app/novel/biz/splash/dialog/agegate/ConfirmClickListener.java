/*
 * Moves from the age page to the interest page on confirm by animating the translationX of both
 * pages at once.
 */
package app.novel.biz.splash.dialog.agegate;

import android.view.View;

import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;
import com.fenrivel.novel.rpc.model.AgeRange;

import common.app.feature.agegate.track.PopupTracker;

/**
 * Confirm on the age page: with an age range picked, the click is reported and the interest page
 * (placed one screen to the right once built) slides in while the age page slides out.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    private final NewSplashSelectView view;

    public ConfirmClickListener(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AgeRange ageRange = view.getAgeRange();
        // Taps do nothing until an age range is picked and the interest page's animation has set
        // initialized.
        if (ageRange == AgeRange.Unknown || !view.initialized) {
            return;
        }
        // The click is reported, with the picked range, before the pages slide.
        PopupTracker.reportClick(PopupTracker.PAGE_AGE, "next", "first_launch", ageRange, null, null, 24);
        // The view's width in pixels is the slide distance: at 1080 px the age page ends at -1080,
        // just past the left edge, while the interest page moves to 0.
        float width = view.getWidth();
        if (view.agePage != null) {
            view.agePage.animate().translationX(-width).setDuration(view.animDuration).setInterpolator(view.interpolator);
        }
        if (view.categoryPage != null) {
            view.categoryPage.animate().translationX(0f).setDuration(view.animDuration).setInterpolator(view.interpolator);
        }
    }
}
