/*
 * The page is answered through this single method once its ready state is known.
 */
package shared.app.novel.polaris.page;

/** A web page's bridge call waiting to hear whether the page got ready. */
public interface PageCallback {
    void onResult(boolean ready);
}
