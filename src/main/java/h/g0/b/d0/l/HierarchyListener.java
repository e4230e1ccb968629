/*
 * Set on the search list as its hierarchy listener. It turns nested scrolling on each row on or
 * off from the fragment's isScrollable flag when the row is added, and turns it back on when the
 * row is removed.
 */
package h.g0.b.d0.l;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.search.SearchFragment;

/**
 * Watches the rows the search list adds: a row added while the results show is drawn with the
 * list's current scroll switch, so a filtered page that is still loading cannot be dragged.
 */
public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SearchFragment fragment;
    public final RecyclerView recyclerView;

    public HierarchyListener(SearchFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // The flag is read when the row is added, so rows already on screen keep their setting if
        // the flag changes later.
        child.setNestedScrollingEnabled(fragment.isScrollable);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Turned back on so that a removed row does not keep the off state outside this list.
        child.setNestedScrollingEnabled(true);
    }
}
