/*
 * A task that jumps to the list's first position, with no animation.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchFragment;

/** Brings the search list back to its first row. */
public final class ScrollToTopRunnable implements Runnable {
    public final SearchFragment fragment;

    public ScrollToTopRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The list may be gone by the time this runs, and then it does nothing.
        if (fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
