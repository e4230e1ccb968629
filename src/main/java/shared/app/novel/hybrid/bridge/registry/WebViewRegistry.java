/*
 * Holds web views weakly in a synchronized set backed by a WeakHashMap, so a view that is no
 * longer referenced elsewhere drops out once collected. register ignores null, and unregistering a
 * view that is absent does nothing.
 */
package shared.app.novel.hybrid.bridge.registry;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The web views of open pages, for bridge calls that go to every page. */
public final class WebViewRegistry {
    public static final WebViewRegistry INSTANCE = new WebViewRegistry();

    private final Set<WebView> webViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private WebViewRegistry() {
    }

    public void register(WebView webView) {
        if (webView != null) {
            webViews.add(webView);
        }
    }

    public void unregister(WebView webView) {
        webViews.remove(webView);
    }
}
