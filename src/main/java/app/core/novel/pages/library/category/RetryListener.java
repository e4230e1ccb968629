/*
 * Error-view listener that switches the activity's common layout back to another status and then
 * calls loadCategories again.
 */
package app.core.novel.pages.library.category;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

/** A tap on the category page's error view loads the categories again. */
public final class RetryListener implements CommonLayout.OnErrorClickListener {
    private final NewCategoryDetailActivity activity;

    public RetryListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // The status is switched before the reload starts, so the error view is replaced at once.
        activity.commonLayout.showStatus(1);
        activity.loadCategories();
    }
}
