/*
 * Runnable posted to the main looper by AppsFlyerConversionListener2. It passes the deferred deep
 * link's string form and the main activity to ReportHelper.reportOpen, together with fixed
 * remaining arguments.
 */
package com.fenrivel.novel.feature.coldboot.init;

import android.net.Uri;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import lib.novel.feature.navigation.ReportHelper;

public final class DeepLinkOpener implements Runnable {
    public final MainFragmentActivity activity;
    public final Uri uri;

    public DeepLinkOpener(MainFragmentActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReportHelper.reportOpen(ReportHelper.instance, this.activity, this.uri.toString(), null, null, false, 28);
    }
}
