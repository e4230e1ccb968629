package com.bytedance.sdk.bridge.js;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the JS bridge SDK (outside, not rebuilt), doing its small core: a page's web view
 * gets the bridge object, and events are registered with the privilege a page needs to receive
 * them.
 */
public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();
    public static final String BRIDGE_NAME = "JS2NativeBridge";

    static final Map<String, String> EVENTS = new ConcurrentHashMap<>();

    private JsBridgeManager() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void delegateJavaScriptInterface(WebView webView, Lifecycle lifecycle) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean hasEvent(String name) {
                return EVENTS.containsKey(name);
            }
        }, BRIDGE_NAME);
    }

    public static void registerJsEvent(String event, String privilege) {
        EVENTS.put(event, privilege);
    }
}
