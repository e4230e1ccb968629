/*
 * A Function2 adapter that passes each event name and its JSON parameters to the bridge's
 * sendEvent for one web view. It returns Unit, so Kotlin code can use it wherever it expects a
 * lambda.
 */
package lib.novel.app.pages.polaris;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Hands the gold coin reward ad's events to the task page in its web view. */
public final class GoldCoinJsHandler implements Function2<String, JSONObject, Unit> {
    /**
     * A strong reference, held for as long as the handler lives.
     */
    private final WebView webView;

    public GoldCoinJsHandler(WebView webView) {
        this.webView = webView;
    }

    @Override
    public Unit invoke(String event, JSONObject params) {
        JsbridgeEventHelper.sendEvent(event, params, webView);
        return Unit.INSTANCE;
    }
}
