/*
 * Implemented by rows; PageStateRunnable calls it with the scene before and after a switch.
 */
package h.g0.b.d0.l;

/** A row of the search page told when the page switches from one scene to another. */
public interface SearchListener {
    void onPageChanged(PageScene lastPage, PageScene currentPage);
}
