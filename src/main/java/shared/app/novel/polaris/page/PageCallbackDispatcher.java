/*
 * Static helper that hands a ready flag to a callback and does nothing when the callback is null.
 */
package shared.app.novel.polaris.page;

/** Answers a waiting bridge call with the page's ready state. */
public final class PageCallbackDispatcher {
    private PageCallbackDispatcher() {
    }

    public static void dispatch(PageCallback callback, boolean ready) {
        if (callback != null) {
            callback.onResult(ready);
        }
    }
}
