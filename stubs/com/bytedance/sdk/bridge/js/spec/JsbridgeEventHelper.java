package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for the JS bridge SDK's event sender (outside, not rebuilt): an event goes to the page
 * as a call of the page's bridge event handler, with its parameters as JSON.
 */
public final class JsbridgeEventHelper {
    public static final JsbridgeEventHelper INSTANCE = new JsbridgeEventHelper();

    private JsbridgeEventHelper() {
    }

    public static void sendEvent(String event, JSONObject params, WebView webView) {
        if (webView == null || event == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("__msg_type", "event");
            message.put("__event_id", event);
            message.put("__params", params != null ? params : new JSONObject());
        } catch (org.json.JSONException ignored) {
        }
        webView.evaluateJavascript("window.JSBridge && window.JSBridge._handleMessageFromApp(" + message + ")", null);
    }
}
