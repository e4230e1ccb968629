/*
 * When run, reads the dialog's current pager position and page count, then has the dialog's static
 * refreshIndicator redraw the dots.
 */
package shared.novel.business.widget.guide;

import android.widget.LinearLayout;

import com.fenrivel.novel.desktopwidget.guide.ManualAddWidgetGuideDialog;

/** Draws the guide's page dots for the page shown now. */
public final class IndicatorRefreshTask implements Runnable {
    private final ManualAddWidgetGuideDialog dialog;
    private final LinearLayout indicatorLayout;

    public IndicatorRefreshTask(ManualAddWidgetGuideDialog dialog, LinearLayout indicatorLayout) {
        this.dialog = dialog;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void run() {
        // A null pager counts as position 0, so the first dot is marked. Because the values are
        // read at run time, posting this task for later uses the state at that later moment.
        int position = dialog.viewPager != null ? dialog.viewPager.getCurrentItem() : 0;
        ManualAddWidgetGuideDialog.refreshIndicator(dialog, indicatorLayout, position, dialog.pages.size());
    }
}
