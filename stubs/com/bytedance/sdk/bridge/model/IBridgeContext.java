// Stand-in for the JS bridge SDK (outside, not rebuilt): one call from a page: the page's activity
// and web view, and where the answer goes.
package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.webkit.WebView;

public interface IBridgeContext {
    Activity getActivity();

    WebView getWebView();

    void callback(BridgeResult result);
}
