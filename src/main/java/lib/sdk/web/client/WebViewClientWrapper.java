/*
 * Hands back the client unchanged, the same instance, so null stays null.
 */
package lib.sdk.web.client;

import android.webkit.WebViewClient;

/** Prepares a page's client for its web view; the system web view takes the client as it is. */
public final class WebViewClientWrapper {
    private WebViewClientWrapper() {
    }

    public static WebViewClient wrap(WebViewClient client) {
        return client;
    }
}
