/*
 * Handles Facebook's deferred app link data. A null result, or one with no target uri, is reported
 * as 1 and dropped. A target uri is reported as 0 and then opened on the main thread when the home
 * activity is on top. Otherwise the uri is stored in PendingDeepLink.pendingUri, replacing any
 * link kept earlier.
 */
package lib.novel.feature.growth.ug.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.applinks.AppLinkData;
import com.fenrivel.novel.feature.coldboot.init.DeepLinkOpener;
import com.fenrivel.novel.feature.coldboot.init.UGInfoLoadInitializer;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import app.novel.biz.activity.ActivityRecordManager;
import lib.novel.feature.growth.ug.track.launch.FbLaunchTracker;
import lib.novel.feature.schema.PendingDeepLink;

/**
 * The deferred app link of a Facebook ad click: it opens on the home page when that is on top,
 * else it is kept for later. The launch is recorded with whether a link came.
 */
public final class FbDeepLinkCallback implements AppLinkData.CompletionHandler {
    private final UGInfoLoadInitializer initializer;
    private final FbLaunchTracker tracker;

    public FbDeepLinkCallback(UGInfoLoadInitializer initializer, FbLaunchTracker tracker) {
        this.initializer = initializer;
        this.tracker = tracker;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        Uri uri = appLinkData != null ? appLinkData.getTargetUri() : null;
        // The tracker reports only its first call, so a later callback cannot change the recorded
        // result.
        tracker.report(uri != null ? 0 : 1);
        if (uri == null) {
            return;
        }
        Activity top = ActivityRecordManager.getInstance().getTopActivity();
        if (top instanceof MainFragmentActivity) {
            new Handler(Looper.getMainLooper()).post(new DeepLinkOpener((MainFragmentActivity) top, uri));
        } else {
            PendingDeepLink.pendingUri = uri;
        }
    }
}
