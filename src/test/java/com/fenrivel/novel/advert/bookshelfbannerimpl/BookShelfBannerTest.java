/*
 * Drives BookShelfBannerDispatcher for the bookshelf and reading-history banner slots. The model
 * under CONFIG_KEY lists AdMob and hub unit ids and the daily visit from which the bookshelf
 * banner shows. Init prepares the container, fill loads into it and runs the done callback, and
 * editing or closing hides or removes the banner. The AdMob banner lands as an AdView and the hub
 * one as a MaxAdView.
 */
package com.fenrivel.novel.advert.bookshelfbannerimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher;
import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher__ServiceProxy;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adstandin.AdStandIn;
import app.core.business.ad.banner.BookShelfBannerCache;
import app.core.business.ad.banner.DailyEnterRecord;
import app.core.business.settings.model.BookShelfBannerAdModel;
import lib.novel.biz.config.ABTestManager;

/** The banner slot of the bookshelf and the reading history. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfBannerTest {
    /**
     * The config key the tests write the banner model under. tearDown removes it so that one
     * test's config does not reach the next.
     */
    private static final String CONFIG_KEY = "book_shelf_banner_ad_test";
    private Activity activity;
    private FrameLayout container;
    private BookShelfBannerDispatcher dispatcher;
    /**
     * Counts fill completions; every fill passes a callback that increments it.
     */
    private int done;

    @Before
    public void setUp() {
        AdStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // A fresh dispatcher from the service's proxy: each one picks its mediation once.
        dispatcher = new BookShelfBannerDispatcher__ServiceProxy().newInstance();
    }

    @After
    public void tearDown() {
        AdStandIn.reset();
        ABTestManager.values.remove(CONFIG_KEY);
    }

    /**
     * Builds a BookShelfBannerAdModel with AdMob ids first and hub ids second. showFromDailyEnter
     * is the daily visit count at which the bookshelf banner starts; the other constructor
     * arguments stay fixed.
     */
    private static void configure(List<String> admob, List<String> hub, int showFromDailyEnter) {
        BookShelfBannerAdModel.MediationConfig mediation = new BookShelfBannerAdModel.MediationConfig(
                new BookShelfBannerAdModel.UnitConfig(admob), new BookShelfBannerAdModel.UnitConfig(hub));
        ABTestManager.values.put(CONFIG_KEY, new BookShelfBannerAdModel(mediation, "bookshelf", showFromDailyEnter, false, true));
    }

    /**
     * Idles the main looper before and after waiting on the adapter executor, so that work posted
     * on either side of the wait is finished.
     */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        PAGMUtils.getThreadExecutor().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookshelfShowsAnAdMobBannerHidesItWhileEditingAndDropsItOnClose() throws Exception {
        configure(List.of("admob-banner"), List.of(), 1);
        AdStandIn.fill = true;
        // The visit is counted before the fill, so with a threshold of 1 the first visit already
        // qualifies.
        dispatcher.incrementalEntryBookShelfPageCount(activity);
        dispatcher.initBookShelfBanner(container);
        dispatcher.fillBookShelfBanner(container, activity, () -> done++);
        settle();
        assertEquals(1, done);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The loaded banner is the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);

        dispatcher.bookShelfEditModeChange(true);
        // Edit mode hides the slot, and leaving edit mode shows it again.
        assertEquals(View.GONE, container.getVisibility());
        dispatcher.bookShelfEditModeChange(false);
        assertEquals(View.VISIBLE, container.getVisibility());

        // closeBookShelfBanner empties the container and keeps it empty: a later fill from the
        // same dispatcher adds nothing.
        dispatcher.closeBookShelfBanner(container, activity);
        settle();
        assertEquals(0, container.getChildCount());
        dispatcher.fillBookShelfBanner(container, activity, () -> done++);
        settle();
        assertEquals("a closed banner stays away", 0, container.getChildCount());
    }

    @Test
    public void historyBannerFromTheHubReportsNoFillByHidingTheSlot() throws Exception {
        configure(List.of(), List.of("hub-banner"), 1);
        dispatcher.initBookHistoryBanner(container);
        // With no fill, done still runs once, and the slot is hidden and left without children.
        dispatcher.fillBookHistoryBanner(container, activity, () -> done++);
        settle();
        assertEquals(1, done);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void hubBannerShowsWhenGranted() throws Exception {
        configure(List.of(), List.of("hub-banner"), 1);
        AdStandIn.fill = true;
        FrameLayout history = new FrameLayout(activity);
        dispatcher.initBookHistoryBanner(history);
        dispatcher.fillBookHistoryBanner(history, activity, () -> done++);
        settle();
        assertEquals(View.VISIBLE, history.getVisibility());
        // The hub unit id is loaded as a MaxAdView in the history slot.
        assertTrue(history.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void bookshelfBannerWaitsForTheConfiguredDailyVisit() throws Exception {
        configure(List.of("admob-banner"), List.of(), 2);
        AdStandIn.fill = true;
        BookShelfBannerCache.ensureInit(activity);
        // The stored record is three days old with a count of 5. This visit starts a new count of
        // 1 rather than 6.
        BookShelfBannerCache.saveDailyEnterRecord(new DailyEnterRecord(System.currentTimeMillis() - 3L * 24 * 3600 * 1000, 5));
        dispatcher.incrementalEntryBookShelfPageCount(activity);
        assertEquals("a new day starts the count again", 1, BookShelfBannerCache.getDailyEnterRecord(activity).getCount());
        dispatcher.initBookShelfBanner(container);
        dispatcher.fillBookShelfBanner(container, activity, () -> done++);
        settle();
        // On visit 1 of 2, the fill still calls done but adds no banner.
        assertEquals(1, done);
        assertEquals(0, container.getChildCount());

        // The second visit reaches the threshold of 2, so the next fill adds a banner.
        dispatcher.incrementalEntryBookShelfPageCount(activity);
        assertEquals(2, BookShelfBannerCache.getDailyEnterRecord(activity).getCount());
        dispatcher.initBookShelfBanner(container);
        dispatcher.fillBookShelfBanner(container, activity, () -> done++);
        settle();
        assertFalse(container.getChildCount() == 0);
    }
}
