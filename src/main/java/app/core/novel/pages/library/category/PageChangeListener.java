/*
 * Keeps the activity in step with the pager. On each newly selected page it stores the index,
 * pushes the current filter into that page's fragment, loads the page's back image and reports the
 * enter.
 */
package app.core.novel.pages.library.category;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

import app.core.base.util.ImageUtils;

/** A new category page: it takes the current filter, shows its back image and is reported. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final NewCategoryDetailActivity activity;

    public PageChangeListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is stored first, because FilterCheckedListener reads it to find which
        // fragment to reload.
        activity.currentIndex = position;
        ((CategoryDetailListFragment) activity.fragments.get(position)).setFilter(activity.filterValue);
        // backImages is indexed by the same position as fragments, so both lists need one entry
        // per page.
        ImageUtils.loadImage(activity.backImage, activity.backImages.get(position));
        activity.reportEnterClassification(position);
    }
}
