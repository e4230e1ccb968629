/*
 * Immutable message carrying the chosen filter value together with the dim id and tab id it
 * applies to. tabId is boxed so it can be null.
 */
package app.core.novel.page.library.category.data;

/** Posted on the message bus when a filter value is chosen on a category tab. */
public final class FilterChangeEvent {
    public final String filterValue;
    public final String dimId;
    public final Integer tabId;

    public FilterChangeEvent(String filterValue, String dimId, Integer tabId) {
        this.filterValue = filterValue;
        this.dimId = dimId;
        this.tabId = tabId;
    }
}
