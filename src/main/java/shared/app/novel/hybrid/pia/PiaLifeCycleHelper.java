/*
 * Holds only the web view it was built with, as a final public field.
 */
package shared.app.novel.hybrid.pia;

import android.webkit.WebView;

/** Ties a web page's pre-rendering to the web view that shows it. */
public final class PiaLifeCycleHelper {
    public final WebView webView;

    public PiaLifeCycleHelper(WebView webView) {
        this.webView = webView;
    }
}
