/*
 * Drives the lock on chapter 100503 of book 1005 and checks when the chapter gets unlocked. The
 * lock sheet is an AdDialogFragment found by ReaderContentInterceptor.LOCK_TAG. Its button asks
 * for a rewarded ad under the CHAPTER_LOCK unit id, which is set in ABTestManager. A missing id or
 * no fill shows a new sheet and leaves the page in error. A filled and rewarded ad removes the
 * sheet and shows the chapter text. The backend's unlocked_chapters list is checked to see whether
 * an unlock was recorded. Reader helpers come from ReaderActivityTest, and AdStandIn's fill and
 * reward flags pick the ad outcome.
 */
package com.fenrivel.novel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdConfig;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenrivel.novel.advert.chapterlockadimpl.AdmobSecondAdLockFragment;
import com.fenrivel.novel.advert.chapterlockadimpl.HubAdSecondLockFragment;
import com.fenrivel.novel.advert.chapterlockadimpl.SecondAdLockFragment;
import com.fenrivel.novel.advert.chapterlockadimpl.dialog.AdDialogFragment;
import com.fenrivel.novel.reader.interceptor.ReaderContentInterceptor;
import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.providers.ChapterLockedException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;
import backend.BackendServer;
import core.novel.biz.router.ReaderLauncher;
import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.biz.config.ABTestManager;

@RunWith(RobolectricTestRunner.class)
public class ChapterLockTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // IO work is made to run inline, so backend calls and chapter loads finish within the
        // idle() that follows each tap.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.startWithSampleData();
        AccountManager.instance.preferences.edit().clear().commit();
        AccountManager.instance.scrollGuideShown = true;
        AdStandIn.reset();
        ABTestManager.values.put(AdUniqueIdDispatcherDelegator.CONFIG_KEY,
                new AdUniqueIdConfig(Map.of("CHAPTER_LOCK", List.of("lock-unit"))));
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        AdStandIn.reset();
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdDialogFragment lock(ReaderActivity activity) {
        return (AdDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ReaderContentInterceptor.LOCK_TAG);
    }

    /**
     * Chapter 100503 is the locked one in the sample data; opening it at page 0 and idling lets
     * the lock sheet be added.
     */
    private static FramePager openLockedChapter(ReaderActivity activity) {
        FramePager pager = ReaderActivityTest.pager(activity);
        pager.getController().openChapter("100503", 0);
        idle();
        return pager;
    }

    @Test
    public void aLockedChapterShowsItsLockAgainAtOnceWhenNoAdIdOrNoFill() {
        ReaderActivity activity = ReaderActivityTest.openBook("1005");
        FramePager pager = openLockedChapter(activity);
        AdDialogFragment lock = lock(activity);
        assertNotNull(lock);

        // no ad id for the lock (no settings give one): the sheet comes back at once
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
        lock.getViews().getButtonLayout().performClick();
        idle();
        AdDialogFragment again = lock(activity);
        // The sheet is dismissed and replaced, so a fresh instance that is added again shows the
        // lock came back instead of staying open.
        assertTrue(again != lock && again.isAdded());

        // an ad id, and no fill
        ABTestManager.values.put(AdUniqueIdDispatcherDelegator.CONFIG_KEY,
                new AdUniqueIdConfig(Map.of("CHAPTER_LOCK", List.of("lock-unit"))));
        // The tap goes to the replacement sheet; the first one is no longer attached.
        again.getViews().getButtonLayout().performClick();
        idle();

        assertEquals(activity.getString(R.string.read_ad_load_fail_toast), ShadowToast.getTextOfLatestToast());
        // Without fill the page keeps its ChapterLockedException and the backend records no
        // unlock.
        assertTrue(pager.getPage().error instanceof ChapterLockedException);
        assertTrue(lock(activity) != again && lock(activity).isAdded());
        assertTrue(server.store().list("unlocked_chapters").isEmpty());
    }

    @Test
    public void aRewardedAdUnlocksTheChapterAndItsTextShows() {
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        ReaderActivity activity = ReaderActivityTest.openBook("1005");
        FramePager pager = openLockedChapter(activity);

        lock(activity).getViews().getButtonLayout().performClick();
        idle();

        // After a rewarded ad the sheet is gone and the page error is cleared, which lets the
        // chapter text render.
        assertNull(lock(activity));
        assertNull(pager.getPage().error);
        assertEquals("The Quiet Heir, chapter 3. The story of The Quiet Heir goes on.", pager.getContentView().getText().toString());
    }

    @Test
    public void turningTheScreenWhileTheLockShowsAsksForNoAd() {
        AdStandIn.fill = true;
        AdStandIn.reward = true;
        // The activity is built by hand here, not with openBook, so the test keeps the controller
        // it needs for recreate and teardown.
        ReaderLauncher.INSTANCE.openBook(RuntimeEnvironment.getApplication(), "1005", null, null, 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        idle();
        openLockedChapter(controller.get());
        assertNotNull(lock(controller.get()));

        // Recreating while the sheet shows must not start an ad on its own, so no unlock reaches
        // the backend.
        controller.recreate();
        idle();

        assertTrue(server.store().list("unlocked_chapters").isEmpty());
        // The activity is driven through the rest of its lifecycle so the reader releases what it
        // holds before the next test.
        controller.pause().stop().destroy();
    }

    /** Shows the lock page over the reader's locked chapter 100503 and taps its ad button; no ad fills. */
    private void tapLockPage(ReaderActivity activity, Fragment page, int button) {
        Bundle args = new Bundle();
        args.putString("bookId", "1005");
        args.putString("chapterId", "100503");
        page.setArguments(args);
        // commitNow attaches the fragment at once, so requireView works on the next line; the
        // arguments name the locked chapter.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.requireView().findViewById(button).performClick();
        idle();
    }

    @Test
    public void aFailedLockPageAdLeavesTheChapterLockedExceptOnTheSecondAdLock() {
        ReaderActivity activity = ReaderActivityTest.openBook("1005");
        openLockedChapter(activity);

        tapLockPage(activity, new HubAdSecondLockFragment(), R.id.button_layout);
        assertEquals(activity.getString(R.string.read_ad_load_fail_toast), ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion reads the toast from the AdmobSecondAdLockFragment tap, not
        // the one left by the previous tap.
        ShadowToast.reset();
        tapLockPage(activity, new AdmobSecondAdLockFragment(), R.id.button_layout);
        assertEquals(activity.getString(R.string.read_ad_load_fail_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().list("unlocked_chapters").isEmpty());

        // SecondAdLockFragment's first-commit line unlocks the chapter when its ad fails
        tapLockPage(activity, new SecondAdLockFragment(), R.id.watch_ad_btn);
        assertNotNull(server.store().find("unlocked_chapters", "item_id", "100503"));
    }
}
