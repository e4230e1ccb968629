/*
 * Gives access to the host's WebView and answers a waiting bridge callback with the ready flag;
 * answering may throw JSONException.
 */
package shared.app.novel.polaris.page.hook;

import android.webkit.WebView;

import org.json.JSONException;

import shared.app.novel.polaris.page.PageCallback;

/** A page that shows a web page and answers its bridge calls. */
public interface WebPageHost {
    WebView getWebView();

    void handleBridgeCall(PageCallback callback, boolean ready) throws JSONException;
}
