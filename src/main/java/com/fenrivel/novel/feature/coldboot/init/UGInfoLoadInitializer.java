/*
 * Starts the Facebook deferred app-link fetch in the main process at application start. It marks
 * the launch as first or not in a new FbLaunchTracker, using a stored flag. It hands the tracker
 * and this object to an FbDeepLinkCallback. It then submits the fetch to the io executor with the
 * application context and app id. Failures during setup are logged and reported as
 * fetch_deferred_applinkdata_failed.
 */
package com.fenrivel.novel.feature.coldboot.init;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.applinks.a;
import com.facebook.internal.k1;
import com.facebook.internal.l1;
import com.ss.android.common.util.ToolUtils;

import lib.concurrent.AppExecutors;
import lib.novel.base.applog.EventLogParams;
import lib.novel.base.init.Initializer;
import lib.novel.base.report.EventReporter;
import lib.novel.base.util.KvStore;
import lib.novel.base.util.Logger2;
import lib.novel.feature.growth.ug.deeplink.FbDeepLinkCallback;
import lib.novel.feature.growth.ug.track.launch.FbLaunchTracker;
import lib.novel.feature.monitor.launch.ColdStartRecord;

import kotlin.jvm.internal.Intrinsics;

public final class UGInfoLoadInitializer implements Initializer {
    /**
     * Starts false; only when it is true does a setup failure finish the launch tracker here.
     */
    public boolean fallbackEnabled;

    @Override // lib.novel.base.init.Initializer
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (!ToolUtils.isMainProcess(application)) {
            return;
        }
        FbLaunchTracker fbLaunchTracker = new FbLaunchTracker();
        // fb_is_first_open works like the AppsFlyer flag: only the first run that reaches here is
        // marked is_first_launch.
        if (!KvStore.getPrefs().getBoolean("fb_is_first_open", false)) {
            KvStore.getPrefs().putBoolean("fb_is_first_open", true);
            fbLaunchTracker.setLaunchType("is_first_launch");
        } else {
            fbLaunchTracker.setLaunchType("not_first_launch");
        }
        try {
            FbDeepLinkCallback callback = new FbDeepLinkCallback(this, fbLaunchTracker);
            l1.f(application, "context");
            l1.f(callback, "completionHandler");
            String appId = k1.s(application);
            l1.f(appId, "applicationId");
            Context applicationContext = application.getApplicationContext();
            // Only exceptions thrown while building or submitting the task reach the catch below;
            // those thrown later on the executor thread do not.
            AppExecutors.getIoExecutor().execute(new a(applicationContext, appId, callback));
        } catch (Exception e) {
            e.printStackTrace();
            if (this.fallbackEnabled) {
                ColdStartRecord.finish(fbLaunchTracker, null, 1, null);
            }
            Log.e("UGInfoLoadInitializer", "loadFacebookDeepLink failed: " + e.getMessage());
            Logger2.error("UGInfoLoadInitializer", "loadFacebookDeepLink failed: " + e.getMessage());
            String message = e.getMessage();
            EventLogParams eventLogParams = new EventLogParams();
            eventLogParams.put("error_info", message);
            EventReporter.report("fetch_deferred_applinkdata_failed", eventLogParams);
        }
    }
}
