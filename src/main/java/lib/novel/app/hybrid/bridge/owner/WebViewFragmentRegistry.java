/*
 * Maps each web view to the fragment that owns it. Both are held through weak references, so the
 * map keeps neither alive.
 */
package lib.novel.app.hybrid.bridge.owner;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The fragment that shows each web view, so a bridge call from a page can find its page host. */
public final class WebViewFragmentRegistry {
    /**
     * The keys are WeakReference objects, which compare by identity, so get with a new reference
     * to the same view finds nothing; an entry has to be found by walking the map, as unregister
     * does.
     */
    public static final Map<WeakReference<WebView>, WeakReference<Fragment>> webViewOwners = new ConcurrentHashMap<>();

    private WebViewFragmentRegistry() {
    }

    /** Forgets the web view, and any entry whose web view is gone. */
    public static void unregister(WebView webView) {
        // ConcurrentHashMap's key set iterator supports remove and doesn't throw if other threads
        // change the map during the walk.
        Iterator<WeakReference<WebView>> keys = webViewOwners.keySet().iterator();
        while (keys.hasNext()) {
            WebView held = keys.next().get();
            // A null referent means the view was collected, so each call also clears such stale
            // entries.
            if (held == null || held == webView) {
                keys.remove();
            }
        }
    }
}
