/*
 * Bridge helpers: building the ad user agent from the WebView's own one, and passing a URI to a
 * TTAndroidObject only when that object reports it can handle it.
 */
package com.bytedance.sdk.gabadn.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.gabadn.core.TTAndroidObject;

/**
 * @Description :TTAndroidObject的工具类
 */
public class JsBridgeUtils {
  public static String getAdSdkUA(WebView webView, int versionCode) {
    if (webView == null) {
      return "";
    }
    final String userAgent = webView.getSettings().getUserAgentString();
    if (TextUtils.isEmpty(userAgent)) {
      return "";
    } else {
      // The version code is appended with no separator, e.g. a UA ending in "Mobile" with 123
      // gives "Mobile123 gabadn".
      return new StringBuilder(userAgent).append(versionCode).append(" gabadn").toString();
    }
  }

  public static void handleSchema(Uri uri, TTAndroidObject ttAndroidObject) {
    if (ttAndroidObject == null || (!ttAndroidObject.canHandleUri(uri))) {
      return;
    }
    try {
      // Exceptions from handleUri are logged and not rethrown.
      ttAndroidObject.handleUri(uri);
    } catch (Exception e) {
      Logger.w("WebView", "TTAndroidObj handleUri exception: " + e);
    }
  }
}
