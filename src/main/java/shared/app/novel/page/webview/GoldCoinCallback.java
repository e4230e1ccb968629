/*
 * Each call registers the event name as a protected JS event before sending it with its JSON to
 * this one web view, so an event name needs no setup beforehand. It returns Unit to fit Kotlin's
 * two-argument function type.
 */
package shared.app.novel.page.webview;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Sends the gold coin reward ad's messages to the front end of the web page. */
public final class GoldCoinCallback implements Function2<String, JSONObject, Unit> {
    private final WebView webView;

    public GoldCoinCallback(WebView webView) {
        this.webView = webView;
    }

    @Override
    public Unit invoke(String event, JSONObject params) {
        JsBridgeManager.registerJsEvent(event, "protected");
        JsbridgeEventHelper.sendEvent(event, params, webView);
        return Unit.INSTANCE;
    }
}
