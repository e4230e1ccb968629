/*
 * Returning true commits this client to answering filePathCallback later through openFileChooser.
 * Only MODE_OPEN_MULTIPLE asks for several files; null params or any other mode asks for one, and
 * the fixed 9 is passed along.
 */
package shared.app.novel.page.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenrivel.novel.pages.webview.WebViewActivity;

/** The web page's chrome: a file input opens the page's picker, one file or several. */
public final class WebViewActivityChromeClient extends WebChromeClient {
    private final WebViewActivity activity;

    public WebViewActivityChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        boolean single = params == null || params.getMode() != FileChooserParams.MODE_OPEN_MULTIPLE;
        activity.openFileChooser(single, 9, filePathCallback);
        return true;
    }
}
