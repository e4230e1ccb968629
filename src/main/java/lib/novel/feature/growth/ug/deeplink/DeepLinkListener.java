/*
 * Turns AppsFlyer's deep link result into an app link. Each key of the click event becomes a query
 * parameter of an empty Uri, and DeepLinkParser picks the link from those parameters. The tracker
 * reports 0 when a link is found and 1 when none is. A found link opens on the main thread when
 * the home activity is on top; otherwise it replaces PendingDeepLink.pendingUri.
 */
package lib.novel.feature.growth.ug.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.fenrivel.novel.feature.coldboot.init.DeepLinkOpener;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.json.JSONObject;

import java.util.Iterator;

import app.novel.biz.activity.ActivityRecordManager;
import lib.novel.feature.growth.ug.track.launch.DeepLinkTracker;
import lib.novel.feature.schema.DeepLinkParser;
import lib.novel.feature.schema.PendingDeepLink;

/**
 * A link that AppsFlyer resolved for an app already installed: it opens on the home page when
 * that is on top, else it is kept for later. The launch is recorded with the link's status.
 */
public final class DeepLinkListener implements com.appsflyer.deeplink.DeepLinkListener {
    private final DeepLinkTracker tracker;

    public DeepLinkListener(DeepLinkTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDeepLinking(DeepLinkResult result) {
        DeepLink deepLink = result.getDeepLink();
        // Any status other than FOUND, or a missing deep link, ends here with result 1.
        if (result.getStatus() != DeepLinkResult.Status.FOUND || deepLink == null) {
            tracker.report(1);
            return;
        }
        Uri.Builder data = Uri.EMPTY.buildUpon();
        JSONObject click = deepLink.getClickEvent();
        for (Iterator<String> keys = click.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.appendQueryParameter(key, click.optString(key));
        }
        // fromInstall is false, so deep_link_sub values are not carried into the link.
        Uri uri = DeepLinkParser.instance.parseUri(data.build(), false);
        tracker.report(uri != null ? 0 : 1);
        if (uri == null) {
            return;
        }
        Activity top = ActivityRecordManager.getInstance().getTopActivity();
        if (top instanceof MainFragmentActivity) {
            // Posting to the main looper runs the opener on the main thread, whichever thread
            // delivered the callback.
            new Handler(Looper.getMainLooper()).post(new DeepLinkOpener((MainFragmentActivity) top, uri));
        } else {
            PendingDeepLink.pendingUri = uri;
        }
    }
}
