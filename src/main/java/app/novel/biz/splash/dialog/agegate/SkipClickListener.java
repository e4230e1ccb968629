/*
 * Reports a skip on the age page with the current age range, then tells the host listener if there
 * is one.
 */
package app.novel.biz.splash.dialog.agegate;

import android.view.View;

import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;

import common.app.feature.agegate.track.PopupTracker;

/** Skip on the age page: the click is reported and the host is told the gate was skipped. */
public final class SkipClickListener implements View.OnClickListener {
    private final NewSplashSelectView view;

    public SkipClickListener(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Unlike confirm, skip waits neither for initialized nor for a picked range.
        PopupTracker.reportClick(PopupTracker.PAGE_AGE, "skip", "first_launch", view.getAgeRange(), null, null, 24);
        if (view.splashEventListener != null) {
            view.splashEventListener.onSkip();
        }
    }
}
