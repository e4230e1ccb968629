/*
 * Wraps a category's list layout: bind takes its root, and the constructor finds the list below it
 * by id. There is no inflate here, so callers inflate the layout themselves and then call bind.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import e.books.reading.apps.R;

/** The views of layout fragment_category_detail_list (a category's book list). */
public final class FragmentCategoryDetailListBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;

    private FragmentCategoryDetailListBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = rootLayout.findViewById(R.id.recycler_view);
    }

    public static FragmentCategoryDetailListBinding bind(View rootView) {
        // The cast throws ClassCastException unless the root view is a FrameLayout, and getRoot
        // returns that same view.
        return new FragmentCategoryDetailListBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
