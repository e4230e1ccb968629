/*
 * Static map keyed by weak references; WeakReference compares by identity, so a lookup must use
 * the same reference object, not a new one wrapping the same web view.
 */
package shared.app.novel.hybrid.bridge.module;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import shared.app.novel.polaris.page.hook.WebPageHost;

/** The pages waiting for their web page's ready call, each found by its web view. */
public final class LuckyCatWebPageReadyModule {
    public static final Map<WeakReference<WebView>, WeakReference<WebPageHost>> polarisPageListeners = new ConcurrentHashMap<>();

    private LuckyCatWebPageReadyModule() {
    }
}
