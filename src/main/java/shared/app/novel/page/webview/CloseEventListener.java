/*
 * Keeps the activity for as long as the web view keeps this listener; finish ends the page through
 * the usual lifecycle.
 */
package shared.app.novel.page.webview;

import com.fenrivel.novel.pages.webview.ReadingWebView;
import com.fenrivel.novel.pages.webview.WebViewActivity;

/** The web page asked to close: the page finishes. */
public final class CloseEventListener implements ReadingWebView.CloseEventListener {
    private final WebViewActivity activity;

    public CloseEventListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }
}
