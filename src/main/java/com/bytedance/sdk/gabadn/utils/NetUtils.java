/*
 * Loads a URL into an SSWebView with a Referer header from ToolUtils.getReferer(); webView must be
 * non-null.
 */
package com.bytedance.sdk.gabadn.utils;

import com.bytedance.sdk.component.widget.ssadn.SSWebView;

import java.util.HashMap;

public class NetUtils {
  public static void loadUrlWithRefer(SSWebView webView, String url) {
    HashMap<String, String> header = new HashMap<>();
    header.put("Referer", ToolUtils.getReferer());
    webView.loadUrl(url, header);
  }
}
