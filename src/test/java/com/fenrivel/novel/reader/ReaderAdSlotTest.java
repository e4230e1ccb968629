/*
 * Checks, under Robolectric, where the reader places ad layouts in the pager's extra container. A
 * chapter ad should appear mid-chapter and a before-chapter ad when the next chapter opens, and
 * neither should appear when no ad fills or an ad-free privilege is held. Each test starts from a
 * fresh sample backend, cleared account preferences, reset AdStandIn state and an ABTestManager
 * config that maps the CHAPTER_BEFORE and CHAPTER_INSIDE slots to units. IO work runs on the
 * trampoline scheduler so loads finish inside the call, and pages are turned and loaded through
 * ReaderActivityTest's helpers.
 */
package com.fenrivel.novel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdConfig;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.chapterbeforead.impl.widget.ChapterBeforeAdLayout;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.reader.chapterad.ChapterAdLayout;
import com.fenrivel.novel.reader.providers.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.biz.config.ABTestManager;

@RunWith(RobolectricTestRunner.class)
public class ReaderAdSlotTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Privileges are kept for the process; an ad-free time earned in another test (the exit
        // ad's reward) would hide the slots.
        java.lang.reflect.Field held = UserPrivilegeDelegator.class.getDeclaredField("expiryByPrivilege");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        held.setAccessible(true);
        ((Map<?, ?>) held.get(null)).clear();
        // Routes every IO scheduler to the trampoline so background work completes synchronously
        // on the calling thread; tearDown resets this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.startWithSampleData();
        AccountManager.instance.preferences.edit().clear().commit();
        // Set so the scroll guide counts as already shown when the book opens.
        AccountManager.instance.scrollGuideShown = true;
        AdStandIn.reset();
        // Both slots get a unit in every test here, so when ads are absent it can only come from
        // no fill or from the privilege.
        ABTestManager.values.put(AdUniqueIdDispatcherDelegator.CONFIG_KEY, new AdUniqueIdConfig(Map.of(
                "CHAPTER_BEFORE", List.of("before-unit"), "CHAPTER_INSIDE", List.of("inside-unit"))));
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        AdStandIn.reset();
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
    }

    private static void toMiddleOfChapter(FramePager pager) {
        // Taps right until the page index reaches half the page count, so for a 10-page chapter it
        // stops at index 5; the page is read again on each pass.
        while (pager.getPage().index < pager.getPage().count / 2) {
            ReaderActivityTest.tapRight(pager);
        }
    }

    @Test
    public void filledAdsShowInTheChapterAndBeforeTheNextChapter() {
        AdStandIn.fill = true;
        FramePager pager = ReaderActivityTest.pager(ReaderActivityTest.openBook("1005"));
        toMiddleOfChapter(pager);
        // Once the middle is reached, the chapter-inside ad is expected as the first child of the
        // extra container.
        assertTrue(pager.getExtraContainer().getChildAt(0) instanceof ChapterAdLayout);

        // Opening chapter 100502 at page 0 should place the before-chapter ad, and idle() runs the
        // queued main-looper work before the check.
        pager.getController().openChapter("100502", 0);
        ReaderActivityTest.idle();
        assertTrue(pager.getExtraContainer().getChildAt(0) instanceof ChapterBeforeAdLayout);
    }

    @Test
    public void noFillOrAdFreeReadingLeavesThePagesWithoutAds() {
        FramePager pager = ReaderActivityTest.pager(ReaderActivityTest.openBook("1005"));
        toMiddleOfChapter(pager);
        // AdStandIn.fill is not set in this half, so no ad fills and the container stays empty.
        assertEquals(0, pager.getExtraContainer().getChildCount());

        AdStandIn.fill = true;
        // Fill is now on, so only the granted ad-free privilege keeps the next chapter free of
        // ads; setUp clears it again for later tests.
        UserPrivilegeDelegator.grantPrivilege(UserPrivilegeDelegator.LT_OPT_READER_AD_FREE, 5);
        pager.getController().openChapter("100502", 0);
        ReaderActivityTest.idle();
        assertEquals(0, pager.getExtraContainer().getChildCount());
    }
}
