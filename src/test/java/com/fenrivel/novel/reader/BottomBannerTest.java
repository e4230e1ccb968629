/*
 * Opens a book in the reader and checks the banner fragment that sits in the reader_bottom_banner
 * container. setUp clears held privileges and makes RxJava IO work run inline. It also starts the
 * sample backend, resets the account preferences and AdStandIn, and gives the banner slot an ad
 * unit id through ABTestManager. tearDown undoes each of those. A filled banner shows a MaxAdView
 * and a close button. Tapping close starts CloseBannerActivity and hides the fragment. A granted
 * banner privilege keeps the fragment from being added at all.
 */
package com.fenrivel.novel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdConfig;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.bannerclosepopupimpl.CloseBannerActivity;
import com.fenrivel.novel.advert.readerbottombannerimpl.BottomMaxBannerFragment;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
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
import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.biz.config.ABTestManager;

/** The banner under the reader's pages, and closing it. */
@RunWith(RobolectricTestRunner.class)
public class BottomBannerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Privilege grants live in a static map that outlives a single test, so a grant made in
        // the second test would otherwise hide the banner in the first.
        java.lang.reflect.Field held = UserPrivilegeDelegator.class.getDeclaredField("expiryByPrivilege");
        held.setAccessible(true);
        ((Map<?, ?>) held.get(null)).clear();
        // Trampoline runs IO work on the calling thread, so loads finish before the next
        // assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.startWithSampleData();
        AccountManager.instance.preferences.edit().clear().commit();
        AccountManager.instance.scrollGuideShown = true;
        AdStandIn.reset();
        // Without an ad unit id for READER_BOTTOM_BANNER the banner has nothing to request.
        ABTestManager.values.put(AdUniqueIdDispatcherDelegator.CONFIG_KEY,
                new AdUniqueIdConfig(Map.of("READER_BOTTOM_BANNER", List.of("banner-unit"))));
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        AdStandIn.reset();
        ABTestManager.values.remove(AdUniqueIdDispatcherDelegator.CONFIG_KEY);
    }

    private static Fragment banner(ReaderActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.reader_bottom_banner);
    }

    @Test
    public void aFilledBannerShowsUnderTheBookAndClosingItOpensThePopupAndHidesIt() {
        AdStandIn.fill = true;
        ReaderActivity activity = ReaderActivityTest.openBook("1005");
        Fragment banner = banner(activity);
        assertTrue(banner instanceof BottomMaxBannerFragment);
        ViewGroup adSlot = banner.requireView().findViewById(R.id.ad_frameLayout);
        assertTrue(adSlot.getChildAt(0) instanceof MaxAdView);
        View close = banner.requireView().findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        ReaderActivityTest.idle();
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloseBannerActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("1005", popup.getStringExtra("book_id"));
        // 100501 is the first chapter of book 1005, where the reader opens.
        assertEquals("100501", popup.getStringExtra("chapter_id"));
        assertEquals("reader_bottom", popup.getStringExtra("position"));
        assertTrue(banner.isHidden());
        assertEquals(View.GONE, banner.requireView().getVisibility());
    }

    @Test
    public void noFillLeavesNothingToCloseAndEarnedBannerFreeTimeShowsNoBanner() {
        ReaderActivity activity = ReaderActivityTest.openBook("1005");
        View close = banner(activity).requireView().findViewById(R.id.ad_view);
        // With AdStandIn.fill left false no ad loads, so the close button stays gone.
        assertEquals(View.GONE, close.getVisibility());

        AdStandIn.fill = true;
        // After the grant the book is opened again, because the banner decision is made when the
        // reader is built; the fragment is then absent rather than hidden.
        UserPrivilegeDelegator.grantPrivilege(UserPrivilegeDelegator.READER_BOTTOM_BANNER_AD, 5);
        assertNull(banner(ReaderActivityTest.openBook("1005")));
    }
}
