/*
 * Stores a download URL and a package name, both starting as empty strings, and turns them into a
 * JSONObject under the keys "download_url" and "package_name".
 */
package com.bytedance.sdk.gabadn.core.model;

import com.bytedance.sdk.component.utils.Logger;

import org.json.JSONObject;

public class AppInfo {
    private String mDownloadUrl = "";
    private String mPackageName = "";

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * An exception from put is logged and the possibly partial object is still returned; with
     * org.json, a field set to null is left out of the object rather than written as a null value.
     */
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("download_url", getDownloadUrl());
            object.put("package_name", getPackageName());
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        return object;
    }
}
