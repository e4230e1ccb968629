/*
 * The load start kinds that the page hooks receive; NORMAL is the only value.
 */
package shared.app.novel.polaris.page.model;

/** How a web page's load started. */
public enum PageLoadType {
    NORMAL
}
