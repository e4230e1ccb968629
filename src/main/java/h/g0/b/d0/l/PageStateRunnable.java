/*
 * Captures the fragment's current scene when it is built, along with the new scene it is given.
 * When run, it tells every registered SearchListener that pair.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchFragment;

/** Tells the page's rows of a scene change, after the change has been made. */
public final class PageStateRunnable implements Runnable {
    public final SearchFragment fragment;
    public final PageScene lastPage;
    public final PageScene currentPage;

    public PageStateRunnable(SearchFragment fragment, PageScene currentPage) {
        this.fragment = fragment;
        // Made before the fragment switches, so the scene it shows now is the last one.
        this.lastPage = fragment.pageState;
        this.currentPage = currentPage;
    }

    @Override
    public void run() {
        // Listeners are told in list order, and each one gets the same pair.
        for (SearchListener listener : fragment.listeners) {
            listener.onPageChanged(lastPage, currentPage);
        }
    }
}
