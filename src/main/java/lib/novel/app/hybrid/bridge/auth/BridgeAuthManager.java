/*
 * Keeps a set of registered web views and answers the bridge's permission check from it. The set
 * holds the views weakly, so a view that is garbage collected drops out even without unregister.
 * The set is synchronized, so register, unregister and auth can be called from any thread.
 */
package lib.novel.app.hybrid.bridge.auth;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The web views of the app's own pages, whose pages may call the protected bridge methods. */
public final class BridgeAuthManager {
    private static final Set<WebView> TRUSTED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private BridgeAuthManager() {
    }

    public static void register(WebView webView) {
        TRUSTED.add(webView);
    }

    public static void unregister(WebView webView) {
        TRUSTED.remove(webView);
    }

    /** The bridge's question: a protected method answers only the app's own pages, a private one no page. */
    public static boolean auth(WebView webView, String privilege) {
        // Any privilege other than exactly "protected", null included, gets false without the set
        // being checked.
        return "protected".equals(privilege) && TRUSTED.contains(webView);
    }
}
