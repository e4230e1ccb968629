/*
 * Tests install attribution against a sample-data backend, marking every test as a new install and
 * clearing any kept deep link afterward. Conversion data is built as a map and passed to
 * AppsFlyerConversionListener2 along with a LaunchTracker and an AppsFlyerInitializer. The tests
 * check which page home then starts, that a repeated conversion is uploaded only once, and that a
 * failure still closes the launch record. One test uses a custom application that leaves a
 * Facebook deferred link during start-up. The Play install referrer tests check the reported flag
 * in KvStore and how referrer parameters are parsed.
 */
package com.fenrivel.novel.feature.coldboot.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.applinks.a;
import com.facebook.internal.k1;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import app.novel.biz.activity.ActivityRecordManager;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.novel.base.util.InstallState;
import lib.novel.base.util.KvStore;
import lib.novel.feature.growth.ug.UgManager;
import lib.novel.feature.growth.ug.track.launch.LaunchTracker;
import lib.novel.feature.schema.PendingDeepLink;

/** The install attribution: the AppsFlyer conversion data and the Play install referrer. */
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        // Conversion links are acted on only for a new install, as the after-first-launch test
        // shows; tearDown sets the flag back so later tests see a normal launch.
        InstallState.isNewInstall = true;
    }

    @After
    public void tearDown() {
        server.stop();
        InstallState.isNewInstall = false;
        // Otherwise a link kept in one test would be opened by the next test's home page.
        PendingDeepLink.pendingUri = null;
    }

    /** The app whose install a Facebook ad click left a link for, before it starts (with no page yet). */
    public static class FbAdInstallApplication extends BaseApplication {
        @Override
        public void onCreate() {
            // Destroys every activity still recorded from earlier tests, so start-up finds no page
            // and has to keep the link for later.
            for (Activity left; (left = ActivityRecordManager.inst().getTopActivity()) != null; ) {
                ActivityRecordManager.inst().onActivityDestroyed(left);
            }
            // The link is left before super.onCreate, so the base start-up finds it.
            a.leaveLink(k1.s(this), Uri.parse("novel://book_detail?bookId=1002"));
            super.onCreate();
        }
    }

    @Test
    @Config(application = FbAdInstallApplication.class)
    public void theFacebookDeferredLinkKeptAtStartOpensOnceTheHomePageIsUp() throws Exception {
        // Waits up to about 2 seconds (200 rounds of 10 ms) for start-up to keep the link as
        // pending. The loop can also end with nothing pending, and the assertions below then fail.
        for (int i = 0; i < 200 && PendingDeepLink.pendingUri == null; i++) {
            Thread.sleep(10);
        }
        // No log lines under UGInfoLoadInitializer are expected during this start-up.
        assertTrue(ShadowLog.getLogsForTag("UGInfoLoadInitializer").isEmpty());
        ActivityController<MainFragmentActivity> home = Robolectric.buildActivity(MainFragmentActivity.class).setup();

        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", opened.getComponent().getClassName());
        assertEquals("1002", opened.getStringExtra("bookId"));
        // Resuming again must not start the detail page a second time, because the pending link is
        // used only once.
        home.pause().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /**
     * Shaped like non-organic conversion data with the link under af_dp. campaign is present with
     * a null value, so handling has to cope with a key that has no value.
     */
    private static Map<String, Object> conversion(String link) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("af_status", "Non-organic");
        data.put("media_source", "ads_network");
        data.put("af_dp", link);
        data.put("campaign", null);
        return data;
    }

    @Test
    public void installLinkOpensTheBookDetailFromTheHomePage() {
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        new AppsFlyerConversionListener2(new LaunchTracker(), new AppsFlyerInitializer())
                .onConversionDataSuccess(conversion("novel://book_detail?bookId=1002"));
        // The listener may post the navigation, so the main looper is drained before home is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", opened.getComponent().getClassName());
        assertEquals("1002", opened.getStringExtra("bookId"));
    }

    @Test
    public void conversionWithoutLinkOrAfterFirstLaunchOpensNothing() {
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AppsFlyerInitializer initializer = new AppsFlyerInitializer();
        // First comes a conversion with a null af_dp, then, with isNewInstall false, one with a
        // link. Neither may start a page, yet conversionHandled must be set.
        Map<String, Object> noLink = conversion(null);
        new AppsFlyerConversionListener2(new LaunchTracker(), initializer).onConversionDataSuccess(noLink);
        InstallState.isNewInstall = false;
        new AppsFlyerConversionListener2(new LaunchTracker(), initializer)
                .onConversionDataSuccess(conversion("novel://book_detail?bookId=1002"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(initializer.conversionHandled);
    }

    @Test
    public void theSameConversionDataIsUploadedOnce() throws Exception {
        Map<String, Object> data = conversion("novel://book_detail?bookId=1002");
        new AppsFlyerConversionListener2(new LaunchTracker(), new AppsFlyerInitializer()).onConversionDataSuccess(data);
        // Waits until the stored ug_upload_af_info equals the map's toString, which marks the
        // first upload as done before the second listener runs.
        waitForUpload(data.toString());
        // New listener and initializer instances, so the repeat has to be caught by stored state,
        // not by anything held in an instance.
        new AppsFlyerConversionListener2(new LaunchTracker(), new AppsFlyerInitializer()).onConversionDataSuccess(data);
        // Gives a duplicate upload time to reach the server before events are counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, server.store().list("ug_events").size());
        // The single event carries the conversion map inside its data array.
        assertEquals("ads_network", server.store().list("ug_events").get(0)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("media_source").getAsString());
    }

    @Test
    public void aFailedAttributionBeforeAnyDataFinishesTheLaunchRecord() {
        LaunchTracker tracker = new LaunchTracker();
        AppsFlyerInitializer initializer = new AppsFlyerInitializer();
        // A failure with no data before it must still report the launch and mark the conversion as
        // handled.
        new AppsFlyerConversionListener2(tracker, initializer).onConversionDataFail("timeout");

        assertTrue(tracker.reported);
        assertTrue(initializer.conversionHandled);
    }

    /**
     * Polls up to 100 rounds of 50 ms, about 5 seconds, draining the main looper each round.
     */
    private static void waitForUpload(String afInfo) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (afInfo.equals(UgManager.getInstance().prefs.getString("ug_upload_af_info", null))) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("AppsFlyer data not uploaded");
    }

    @Test
    public void installReferrerIsReportedOnceAndMarked() throws Exception {
        // The flag starts false, so the true value afterward can only come from this report.
        assertFalse(KvStore.getPrefs().getBoolean("google_install_reported", false));
        Bundle bundle = new Bundle();
        // The referrer value is given in URL-encoded form.
        bundle.putString("install_referrer", "utm_source%3Dgoogle%26utm_medium%3Dcpc");
        GoogleInstallRefererInitializer.reportInstallReferrer(new GoogleInstallRefererInitializer(), new ReferrerDetails(bundle));

        assertTrue(KvStore.getPrefs().getBoolean("google_install_reported", false));
    }

    @Test
    public void referrerParamsKeepTheLastValueOfARepeatedKeyAndSkipBarePieces() {
        // Traced: a=1 is stored, and the bare b has no equals sign, so it is skipped. a=2 replaces
        // a's value while a keeps its first place. c=3=4 keeps only 3 as c's value.
        Map<String, String> params = new GoogleInstallRefererInitializer().parseReferrerParams("a=1&b&a=2&c=3=4");
        assertEquals("{a=2, c=3}", params.toString());
    }
}
