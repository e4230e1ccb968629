/*
 * Names how a page load began; NORMAL is the only value.
 */
package shared.app.novel.page.webview.event;

/** How a web page's load started. */
public enum LoadType {
    NORMAL
}
