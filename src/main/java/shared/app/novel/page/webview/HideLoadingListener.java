/*
 * Sets loadingState to 0, the value the page client also resets it to, then refreshLoadingState
 * applies it; without the refresh the field would change but nothing on screen would.
 */
package shared.app.novel.page.webview;

import com.fenrivel.novel.pages.webview.ReadingWebView;
import com.fenrivel.novel.pages.webview.WebViewActivity;

/** The web page says it is drawn: the native loading view goes and the web view shows. */
public final class HideLoadingListener implements ReadingWebView.HideNativeLoadingListener {
    private final WebViewActivity activity;

    public HideLoadingListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHideNativeLoading() {
        activity.loadingState = 0;
        activity.refreshLoadingState();
    }
}
