package com.bytedance.sdk.bridge.js;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the JS bridge SDK (outside, not rebuilt), doing its small core: a page's web view
 * gets the bridge object (window.JS2NativeBridge); a page's call ({"func", "params",
 * "__callback_id"} as JSON text) runs the registered module method whose @BridgeMethod has that
 * name, on the main thread, and its result goes back to the page as a callback message; a method
 * whose privilege is not "public" runs only for a page the app's authenticator lets through, others
 * get an error answer; events are registered with the privilege a page needs to receive them.
 */
public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();
    public static final String BRIDGE_NAME = "JS2NativeBridge";

    static final Map<String, String> EVENTS = new ConcurrentHashMap<>();
    /** The bridge methods by the name a page calls, each with the module that holds it. */
    static final Map<String, Object[]> METHODS = new ConcurrentHashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile BridgeAuthenticator authenticator;

    /** The app's answer whether the page in a web view may call a method of a privilege. */
    public interface BridgeAuthenticator {
        boolean auth(WebView webView, String privilege);
    }

    private JsBridgeManager() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void delegateJavaScriptInterface(WebView webView, Lifecycle lifecycle) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PageBridge(webView), BRIDGE_NAME);
    }

    public static void setBridgeAuthenticator(BridgeAuthenticator bridgeAuthenticator) {
        authenticator = bridgeAuthenticator;
    }

    public static void registerJsEvent(String event, String privilege) {
        EVENTS.put(event, privilege);
    }

    /** Makes the module's @BridgeMethod methods callable from the pages that have the bridge (and their privilege). */
    public static void registerJsBridge(Object module) {
        for (Method method : module.getClass().getMethods()) {
            BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
            if (bridgeMethod != null) {
                METHODS.put(bridgeMethod.value(), new Object[]{module, method});
            }
        }
    }

    /** The object a page calls; JavaScript calls arrive on a bridge thread. */
    public static final class PageBridge {
        private final WebView webView;

        PageBridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public boolean hasEvent(String name) {
            return EVENTS.containsKey(name);
        }

        @JavascriptInterface
        public void _invokeMethod(String message) {
            MAIN.post(() -> dispatch(webView, message));
        }
    }

    static void dispatch(WebView webView, String message) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        JSONObject params = call.optJSONObject("params") != null ? call.optJSONObject("params") : new JSONObject();
        PageContext context = new PageContext(webView, call.optString("__callback_id", null));
        Object[] subscriber = METHODS.get(call.optString("func"));
        if (subscriber == null) {
            context.callback(BridgeResult.Companion.createErrorResult("no bridge method " + call.optString("func")));
            return;
        }
        Method method = (Method) subscriber[1];
        String privilege = method.getAnnotation(BridgeMethod.class).privilege();
        BridgeAuthenticator auth = authenticator;
        if (!"public".equals(privilege) && (auth == null || !auth.auth(webView, privilege))) {
            context.callback(BridgeResult.Companion.createErrorResult("no privilege for " + call.optString("func")));
            return;
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[annotations.length];
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof BridgeContext) {
                    args[i] = context;
                } else if (annotation instanceof BridgeParam) {
                    String name = ((BridgeParam) annotation).value();
                    args[i] = "__all_params__".equals(name) ? params : params.opt(name);
                }
            }
        }
        try {
            Object result = method.invoke(subscriber[0], args);
            if (result instanceof BridgeResult) {
                context.callback((BridgeResult) result);
            }
        } catch (IllegalAccessException | IllegalArgumentException e) {
            context.callback(BridgeResult.Companion.createErrorResult(String.valueOf(e)));
        } catch (InvocationTargetException e) {
            context.callback(BridgeResult.Companion.createErrorResult(String.valueOf(e.getCause())));
        }
    }

    /** One call of a page: its web view and activity, and the callback id its answer goes to. */
    static final class PageContext implements IBridgeContext {
        private final WebView webView;
        private final String callbackId;

        PageContext(WebView webView, String callbackId) {
            this.webView = webView;
            this.callbackId = callbackId;
        }

        @Override
        public Activity getActivity() {
            Context context = webView.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        @Override
        public WebView getWebView() {
            return webView;
        }

        @Override
        public void callback(BridgeResult result) {
            if (callbackId == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("__msg_type", "callback");
                answer.put("__callback_id", callbackId);
                answer.put("__params", result.toJson());
            } catch (JSONException ignored) {
            }
            Runnable send = () -> webView.evaluateJavascript("window.JSBridge && window.JSBridge._handleMessageFromApp(" + answer + ")", null);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                send.run();
            } else {
                MAIN.post(send);
            }
        }
    }
}
