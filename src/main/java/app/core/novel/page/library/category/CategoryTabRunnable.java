/*
 * Carries a fragment and a tab position until the runnable is run. It then either reports that
 * category's show right away or records the selection on the fragment for later.
 */
package app.core.novel.page.library.category;

import com.fenrivel.novel.pages.library.category.MainCategoryDetailFragment;
import com.fenrivel.novel.rpc.model.CategoryItem;

/**
 * Posted when a category of the vertical tabs is selected, to run once the page is laid out: the
 * category is reported as shown (once per tab), or queued until the page is visible.
 */
public final class CategoryTabRunnable implements Runnable {
    private final MainCategoryDetailFragment fragment;
    private final int position;

    public CategoryTabRunnable(MainCategoryDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // A position outside the fragment's current list is dropped without a report, for example
        // 5 when the list holds 5 items.
        if (position < 0 || position >= fragment.categoryList.size()) {
            return;
        }
        CategoryItem item = fragment.categoryList.get(position);
        // The tab id is null when the fragment has no category data, and it is passed on as null
        // in both branches.
        Integer tabId = fragment.categoryData != null ? fragment.categoryData.tabId : null;
        // While the page is not visible, the selection is added to the fragment's pending list
        // instead of reported. PendingTabSelect is an inner class of the fragment, hence
        // fragment.new.
        if (fragment.pageVisible) {
            fragment.reportCategoryShow(position, item, tabId, false);
        } else {
            fragment.pendingTabSelections.add(fragment.new PendingTabSelect(position, item, tabId));
        }
    }
}
