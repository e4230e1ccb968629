/*
 * Tab-bar listener that moves the activity's view pager to the tapped tab's page. Tapping the tab
 * that is already selected is ignored.
 */
package app.core.novel.pages.library.category;

import com.fenrivel.baselib.widget.tab.SlidingTabLayout;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

/** A tapped category tab shows its page. */
public final class TabSelectListener implements SlidingTabLayout.OnTabSelectListener {
    private final NewCategoryDetailActivity activity;

    public TabSelectListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // The position is used directly as the pager index, so tabs and pages must share the same
        // order.
        activity.viewPager.setCurrentItem(position);
    }

    /**
     * Reselecting the shown tab deliberately does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
