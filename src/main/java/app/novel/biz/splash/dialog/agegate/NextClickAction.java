/*
 * Ends the select flow from the interest page. finish, which SelectedCountClickAction also calls,
 * reports the click on the "interest" page and hands the age range and the chosen interests to the
 * host listener.
 */
package app.novel.biz.splash.dialog.agegate;

import android.view.View;

import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter;

import java.util.Collections;
import java.util.List;

import common.app.feature.agegate.track.PopupTracker;

/** Next on the interest page: the click is reported and the host gets the age and the chosen interests (maybe none). */
public final class NextClickAction implements View.OnClickListener {
    private final NewSplashSelectView view;

    public NextClickAction(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        finish(view);
    }

    static void finish(NewSplashSelectView view) {
        List<CategoryPreferAdapter.CategoryItem> interests = view.adapter != null
                ? view.adapter.getSelectedItems() : Collections.<CategoryPreferAdapter.CategoryItem>emptyList();
        PopupTracker.reportClick("interest", "next", "first_launch", view.getAgeRange(), null, null, 24);
        // With no host listener only the report is sent.
        if (view.splashEventListener != null) {
            view.splashEventListener.onFinish(view.getAgeRange(), interests);
        }
    }
}
