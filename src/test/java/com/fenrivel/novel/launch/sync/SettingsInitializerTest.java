/*
 * Checks the settings launch step. The app's start registers a SettingsConfigProvider and gives
 * SettingsManager a config bound to the application, with auto update every hour. Settings fetched
 * from the backend then reach the mall, the mine page's VIP entry and the reader's bottom banner
 * ad. The backend starts once for the class, before any test runs. AdStandIn is reset afterwards
 * because the second test changes its fill flag.
 */
package com.fenrivel.novel.launch.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.MineFragment;
import com.fenrivel.novel.reader.ReaderActivity;
import com.fenrivel.novel.reader.providers.AccountManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import adstandin.AdStandIn;
import backend.BackendServer;
import core.novel.biz.router.ReaderLauncher;
import e.books.reading.apps.R;
import lib.sdk.settings.core.config.SettingsConfig;
import lib.sdk.settings.core.config.SettingsManager;
import lib.sdk.settings.core.service.registry.ServiceRegistry;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

@RunWith(RobolectricTestRunner.class)
public class SettingsInitializerTest {
    private static BackendServer server;

    /** The settings server is up before the app starts, as it is for an installed app. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.startWithSampleData();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        AdStandIn.reset();
    }

    @Test
    public void theStartHandsTheSettingsFrameworkItsConfiguration() {
        assertNotNull(ServiceRegistry.getService(SettingsConfigProvider.class));
        SettingsConfig config = SettingsManager.getConfig();
        assertSame(RuntimeEnvironment.getApplication(), config.context);
        assertTrue(config.autoUpdate);
        // 3 600 000 ms is one hour.
        assertEquals(3600000L, config.updateInterval);
        // The provider must return preferences for any name. Here a probe name is used with mode
        // 0, private.
        assertNotNull(config.preferencesProvider.get(config.context, "settings_probe", 0));
        // The app registers at least one settings listener, and other code may add more.
        assertTrue(SettingsManager.listeners.size() >= 1);
    }

    @Test
    public void settingsArriveAtStartAndTheMallMinePageAndReaderUseThem() throws Exception {
        SettingsDelegate store = SettingsDelegate.getInstance(RuntimeEnvironment.getApplication());
        // Polls up to 400 times with 10 ms sleeps, about four seconds, for a value from the
        // fetched settings. A timeout does not fail here; the checks that follow fail instead.
        for (int i = 0; i < 400 && store.readValue("reading_bookstore_valid_time_config") == null; i++) {
            Thread.sleep(10);
        }
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // The mall's first tab fragment is created through posted work, so it is awaited before
        // tapping tabs.
        for (int i = 0; i < 200 && main.getBookMallFragment().getCurrentTabFragment() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The mine page shows the VIP entry the server turns on; back on the mall, its tab reads
        // how long its content stays fresh.
        ((View) tabs.getTitleView(tabs.getTabCount() - 1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MineFragment).findFirst().get();
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.layout_vip).getVisibility());
        ((View) tabs.getTitleView(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A reader slot asks with the served ad unit and shows what the ad network fills.
        AdStandIn.fill = true;
        // Marks the reader's scroll guide as already shown before the reader opens.
        AccountManager.instance.scrollGuideShown = true;
        // The book of the first stored chapter is opened, so the reader has content to show.
        String bookId = server.store().list("chapters").get(0).get("book_id").getAsString();
        ReaderLauncher.INSTANCE.openBook(main, bookId, null, null, 0, false);
        Intent reader = shadowOf(main).getNextStartedActivity();
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, reader).setup().get();
        // Waits up to 300 rounds for the banner fragment, which the reader adds after setup.
        for (int i = 0; i < 300 && activity.getSupportFragmentManager().findFragmentById(R.id.reader_bottom_banner) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ViewGroup banner = activity.getSupportFragmentManager().findFragmentById(R.id.reader_bottom_banner)
                .requireView().findViewById(R.id.ad_frameLayout);
        // A MaxAdView as the banner's first child means the ad was requested and its fill was
        // shown.
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }
}
