/*
 * Static link helpers: one splits a URL's query into a map, and one wraps a WebViewClient.
 */
package common.infra.web.kit.util;

import android.net.Uri;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

import shared.sdk.webkit.client.wrapper.WebViewClientWrapper;

/** Link helpers of the web kit. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The query parameters of a link, decoded; a repeated name keeps its first value. */
    public static Map<String, String> sliceUrlParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        // A null URL gives an empty map, never null.
        if (url == null) {
            return params;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:a" have no query, and Uri throws when asked for their
        // parameter names, so they return an empty map.
        if (uri.isOpaque()) {
            return params;
        }
        // Names come in the order they first appear, and LinkedHashMap keeps that order;
        // "?a=1&a=2" gives just a=1.
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                params.put(name, value);
            }
        }
        return params;
    }

    public static WebViewClient wrapWebViewClient(WebViewClient client) {
        return WebViewClientWrapper.wrap(client);
    }
}
