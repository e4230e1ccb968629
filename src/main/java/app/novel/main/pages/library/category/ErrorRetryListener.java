/*
 * Retry handler on the list's error footer. It clears the fragment's hasError flag before calling
 * loadData, so the new load starts from a non-error state.
 */
package app.novel.main.pages.library.category;

import android.view.View;

import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;

/** A tap on the list's error footer loads the failed page again. */
public final class ErrorRetryListener implements View.OnClickListener {
    private final CategoryDetailListFragment fragment;

    public ErrorRetryListener(CategoryDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hasError = false;
        fragment.loadData();
    }
}
