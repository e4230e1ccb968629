/*
 * init runs its setup once per process: the synchronized method and the initialized flag make
 * later calls return at once.
 */
package platform.common.business.web.init;

import android.app.Application;
import android.webkit.CookieManager;

/** Prepares the web views once per process: cookies are accepted, third-party ones included. */
public final class WebViewInitializer {
    private static volatile boolean initialized;

    private WebViewInitializer() {
    }

    public static synchronized void init(Application application) {
        // A null application returns without setting the flag, so a later call with a real one
        // still does the setup.
        if (initialized || application == null) {
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        initialized = true;
    }
}
