/*
 * Bundles app, device, region and user metadata for a request as public fields that callers fill
 * in. The constructor sets the request id, channel, language, platform, OS version and load time,
 * and the id and load time are final per instance. All other fields keep Java defaults (null or 0)
 * until they are assigned.
 */
package com.bytedance.sdk.gabadn.core.model;

import android.os.Build;

import com.bytedance.sdk.gabadn.utils.LanguageUtils;
import com.bytedance.sdk.gabadn.utils.TimeStamp;
import com.bytedance.sdk.gabadn.utils.ToolUtils;

public class NetExtParams {
    public final String mRequestId;
    public String rit;
    public String appName;
    public String versionName;
    public String channel;
    public String versionCode;
    public String osVersion;
    public String deviceBrand;
    public String language;
    public String devicePlatform;
    public String resolution;
    public String deviceType;
    public String deviceId;
    public String region;
    public String mccMnc;
    public final TimeStamp mLoadTime;
    public long userId;
    public String appId;
    public String updateVersionCode;
    public String installId;
    public String gaid;
    public String access;
    public int count;
    public int uoo;

    public NetExtParams() {
        mRequestId = ToolUtils.getRequestId();
        channel = "main";
        language = LanguageUtils.getLanguage();
        devicePlatform = "android";
        // Concatenating with "" turns a null release string into the text "null" rather than
        // leaving the field null.
        osVersion = Build.VERSION.RELEASE + "";
        mLoadTime = TimeStamp.now();
    }
}
