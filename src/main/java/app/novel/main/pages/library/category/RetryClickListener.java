/*
 * Handles a tap on the category list's error view: the layout goes back to a loading state, the
 * error flag is cleared, and the fragment asks for its first page again.
 */
package app.novel.main.pages.library.category;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;

/** A tap on the list's error view loads the first page again. */
public final class RetryClickListener implements CommonLayout.OnErrorClickListener {
    private final CategoryDetailListFragment fragment;

    public RetryClickListener(CategoryDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.commonLayout.switchState(1);
        fragment.hasError = false;
        fragment.loadData();
    }
}
