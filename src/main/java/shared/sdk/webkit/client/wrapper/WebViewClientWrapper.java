/*
 * wrap returns the same client object it was given, null included, with nothing added around it.
 */
package shared.sdk.webkit.client.wrapper;

import android.webkit.WebViewClient;

/** Puts the page's client on a web view; the system web view needs no wrapper around it. */
public final class WebViewClientWrapper {
    private WebViewClientWrapper() {
    }

    public static WebViewClient wrap(WebViewClient client) {
        return client;
    }
}
