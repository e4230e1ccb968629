/*
 * Lets a tap on the count label finish the flow, but only when there is an adapter with at least
 * one chosen interest.
 */
package app.novel.biz.splash.dialog.agegate;

import android.view.View;

import com.fenrivel.novel.launch.dialog.agegate.NewSplashSelectView;

/** The chosen count "(n/5)" is tapped: with at least one interest chosen, the host gets the age and the interests. */
public final class SelectedCountClickAction implements View.OnClickListener {
    private final NewSplashSelectView view;

    public SelectedCountClickAction(NewSplashSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.adapter != null && !view.adapter.getSelectedItems().isEmpty()) {
            // The tap goes through NextClickAction.finish, so the report and the host call are the
            // same as for the Next button.
            NextClickAction.finish(view);
        }
    }
}
