// Stand-in for the Facebook SDK's utility (shrunk name "k1"; the SDK is not served): s() reads the
// app's Facebook application id from the manifest meta-data "com.facebook.sdk.ApplicationId".
package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class k1 {
    private k1() {
    }

    public static String s(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("com.facebook.sdk.ApplicationId") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
