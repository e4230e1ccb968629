/*
 * The two sources a request for a cell's books can name: mall or search.
 */
package app.novel.main.pages.model.cell;

/** Where a request for a cell's books comes from. */
public enum RequestScene {
    MALL,
    SEARCH
}
