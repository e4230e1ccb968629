/*
 * Lets the container register and unregister bridge modules for an activity and a web view,
 * register event names, and send events with JSON params to a page.
 */
package shared.sdk.luckycat.lite.container.core.config;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** The host's JS bridge as the container uses it. */
public interface BridgeDepend {
    void registerBridgeModule(Object module, Activity activity, WebView webView);

    void unregisterBridgeModule(Object module, Activity activity, WebView webView);

    void registerEvent(String event);

    void sendEvent(String event, JSONObject params, WebView webView);
}
