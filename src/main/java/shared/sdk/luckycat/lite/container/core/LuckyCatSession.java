/*
 * Holds one page's schema module and its lists of bridge modules and events, and on resume tells
 * the page through the host bridge that it is visible.
 */
package shared.sdk.luckycat.lite.container.core;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import shared.sdk.luckycat.lite.container.core.config.BridgeDepend;
import shared.sdk.luckycat.lite.container.core.config.LuckyCatConfig;
import shared.sdk.luckycat.lite.container.core.config.LuckyCatConfigHolder;
import shared.sdk.luckycat.lite.container.core.schema.SchemaModule;

/**
 * One reward page in the container: its parsed schema, the bridge modules and events it brings,
 * and its visibility events to the page.
 */
public final class LuckyCatSession {
    public final List<Object> bridgeModules = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final SchemaModule schemaModule = new SchemaModule();

    public SchemaModule getSchemaModule() {
        return schemaModule;
    }

    public void onResume(WebView webView) {
        // The config is read at each call, so a session resumed before the host set its config
        // sends nothing; the event goes with null params.
        LuckyCatConfig config = LuckyCatConfigHolder.config;
        BridgeDepend bridgeDepend = config != null ? config.bridgeDepend : null;
        if (bridgeDepend != null) {
            bridgeDepend.sendEvent("luckyCatVisible", null, webView);
        }
    }
}
