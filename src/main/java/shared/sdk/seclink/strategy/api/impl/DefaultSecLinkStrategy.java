/*
 * Allows a link only when its scheme is http or https, compared without regard to case; the web
 * view and scene are kept on the object, but the decision uses the url alone.
 */
package shared.sdk.seclink.strategy.api.impl;

import android.net.Uri;
import android.webkit.WebView;

import shared.sdk.seclink.strategy.api.SecLinkStrategy;

/** Lets a web view open web links (http, https) and nothing else. */
public final class DefaultSecLinkStrategy implements SecLinkStrategy {
    public final WebView webView;
    public final String scene;

    public DefaultSecLinkStrategy(WebView webView, String scene) {
        this.webView = webView;
        this.scene = scene;
    }

    @Override
    public String handleLoadUrl(String url) {
        if (url == null) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? url : null;
    }
}
