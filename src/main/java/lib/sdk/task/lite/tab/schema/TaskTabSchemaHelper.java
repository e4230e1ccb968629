/*
 * Parses the tab's schema into a SchemaInfo and forwards page, keyboard and back events to a web
 * view through the JS bridge. setSchema and prepare both parse the stored schema. The event
 * methods take the web view to send to as an argument, while bindWebView and unbindWebView keep a
 * weak reference to one bound view.
 */
package lib.sdk.task.lite.tab.schema;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The task tab's page schema (sslocal://...?url=<page>&show_loading=1&prevent_back=1&...): the page
 * url and the container settings read from it, and the page events the tab sends to its web view
 * (shown, hidden, keyboard, back).
 */
public class TaskTabSchemaHelper {
    private String schema;
    /**
     * Starts as an empty SchemaInfo, so getSchemaInfo never returns null, though its url and
     * schemaConfig can be.
     */
    private SchemaInfo schemaInfo = new SchemaInfo();
    /**
     * Weak, so the helper does not keep a web view alive after its page is gone.
     */
    private WeakReference<WebView> webViewRef;

    public void setSchema(String schema) {
        this.schema = schema;
        // Parsed at once; a null or empty schema gives an info whose url and schemaConfig are
        // null.
        this.schemaInfo = parse(schema);
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public void bindWebView(Activity activity, WebView webView) {
        // Replaces any view bound earlier.
        webViewRef = new WeakReference<>(webView);
    }

    /** Reads the schema again, once a web view is bound, so the page url is ready to load. */
    public void prepare() {
        schemaInfo = parse(schema);
    }

    public void unbindWebView(Activity activity, WebView webView) {
        // Cleared only when this same view object is bound, so unbinding a stale view leaves a
        // newer binding in place.
        if (webViewRef != null && webViewRef.get() == webView) {
            webViewRef = null;
        }
    }

    public void notifyPageShow(WebView webView) {
        send(webView, "visible", new JSONObject());
    }

    public void notifyPageHide(WebView webView) {
        send(webView, "invisible", new JSONObject());
    }

    public void notifyKeyboardShow(WebView webView, int heightDp) {
        JSONObject params = new JSONObject();
        try {
            // The show event carries show 1 and the height; the hide event below carries show 0
            // and no height.
            params.put("show", 1);
            params.put("keyboard_height", heightDp);
        } catch (JSONException ignored) {
        }
        send(webView, "keyboardStatusChange", params);
    }

    public void notifyKeyboardHide(WebView webView) {
        JSONObject params = new JSONObject();
        try {
            params.put("show", 0);
        } catch (JSONException ignored) {
        }
        send(webView, "keyboardStatusChange", params);
    }

    /** Gives the back key to the page, which decides where to go. */
    public void handleBackPress(WebView webView) {
        send(webView, "onBackPressed", new JSONObject());
    }

    private static void send(WebView webView, String event, JSONObject params) {
        // Registers the event name at the public level before every send, so each event is
        // registered by the time it goes out, whatever order the methods are called in.
        JsBridgeManager.registerJsEvent(event, "public");
        JsbridgeEventHelper.sendEvent(event, params, webView);
    }

    private static SchemaInfo parse(String schema) {
        SchemaInfo info = new SchemaInfo();
        // Null or empty schema: an empty info, with url and schemaConfig both null.
        if (schema == null || schema.isEmpty()) {
            return info;
        }
        Uri uri = Uri.parse(schema);
        // An opaque uri such as mailto:x has no query to read, so it also gives the empty info.
        if (!uri.isHierarchical()) {
            return info;
        }
        info.url = uri.getQueryParameter("url");
        SchemaConfig config = new SchemaConfig();
        // Only the exact string 1 turns a flag on; true, yes or a missing parameter leave it
        // false.
        config.showLoading = "1".equals(uri.getQueryParameter("show_loading"));
        config.preventBack = "1".equals(uri.getQueryParameter("prevent_back"));
        // Kept as given, and null when absent.
        config.statusBarTextColor = uri.getQueryParameter("status_bar_text_color");
        info.schemaConfig = config;
        return info;
    }

    public static final class SchemaInfo {
        public String url;
        /**
         * Null when the schema was missing, empty or opaque.
         */
        public SchemaConfig schemaConfig;
    }

    /** The container settings of the page's schema. */
    public static final class SchemaConfig {
        public boolean showLoading;
        public boolean preventBack;
        /** "white" for a page drawn dark under white status bar text, "black" for a light page. */
        public String statusBarTextColor;
    }
}
