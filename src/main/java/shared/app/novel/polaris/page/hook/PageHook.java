/*
 * Callbacks for each stage of a web page, from the load start with its url and type through error
 * codes to the close.
 */
package shared.app.novel.polaris.page.hook;

import shared.app.novel.polaris.page.model.PageLoadType;

/** Watches the stages of a web page: load, loading view, ready, error page, close. */
public interface PageHook {
    void onLoadStart(String url, PageLoadType type);

    void onLoadingShow();

    void onLoadingDismiss();

    void onPageReady(boolean ready);

    void onErrorPageShow(int errorCode, String errorMsg);

    void onPageClosed();
}
