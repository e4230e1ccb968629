/*
 * A singleton set of web views that makes attach and detach idempotent: each view is resumed once
 * when it enters the set and paused once when it leaves.
 */
package common.novel.biz.support.web.helper;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the web views of the open web dialogs, and pauses or resumes each with the app's pages:
 * a view attached is resumed, a view detached is paused.
 */
public final class WebViewHelper {
    public static final WebViewHelper helper = new WebViewHelper();

    /**
     * Weak keys let a web view that is no longer referenced elsewhere be collected without a
     * detach; the synchronized wrapper makes add and remove thread-safe.
     */
    private final Set<WebView> attached = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private WebViewHelper() {
    }

    public void attach(WebView webView) {
        if (attached.add(webView)) {
            webView.onResume();
        }
    }

    public void detach(WebView webView) {
        if (attached.remove(webView)) {
            webView.onPause();
        }
    }
}
