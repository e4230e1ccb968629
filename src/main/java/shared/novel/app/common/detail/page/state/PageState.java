/*
 * Two plain flags, both false until the page sets them.
 */
package shared.novel.app.common.detail.page.state;

/** The state of one book page of a detail page. */
public final class PageState {
    public boolean loaded;
    public boolean inBookshelf;
}
