/*
 * Holds a web callback that callers assign directly; it stays null until set.
 */
package com.bytedance.msdk.api;

import com.bytedance.sdk.gabadn.api.GabCallBack;

public class GabNativeAdOptions {
    public GabCallBack mWebCallBack;

    public GabNativeAdOptions() {

    }
}
