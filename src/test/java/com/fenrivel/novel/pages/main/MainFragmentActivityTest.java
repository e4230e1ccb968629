/*
 * Robolectric tests that start the app's main activity against one local backend server holding
 * sample data. The server is shared by every test in the class: it starts before the app's launch
 * tasks run and stops after the last test. The tests check that the main page resumes with its tab
 * bar, that the mall shows the first page preloaded at launch even after the server's data
 * changes, that the crash guard gets the plugins expected for this system level, and that a start
 * with the region switch on stores a region and reloads the mall. Launch work runs off the main
 * thread, so the tests poll with sleeps and idle the main looper so posted UI work can run.
 */
package com.fenrivel.novel.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.launch.LaunchTasks;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.novel.biz.activity.ActivityRecordManager;
import backend.BackendServer;
import core.app.novel.framework.plugin.AppGuardPlugin;
import core.app.novel.monitor.fix.BinderProxyFix;
import core.app.novel.monitor.fix.ObserverFix;
import core.app.novel.monitor.fix.WebViewFix;
import core.platform.guard.main.CrashGuard;
import core.platform.guard.main.GuardPlugin;
import core.platform.guard.main.patch.LegacyPatch;
import core.platform.guard.main.stage.Stage;
import lib.novel.biz.pages.bookmall.preload.BookMallPreloadHelper;
import shared.core.base.region.RegionConfig;
import shared.core.biz.launch.task.DynamicFeatureHelper;
import shared.core.biz.launch.task.TaskHelper;
import e.books.reading.apps.R;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {
    private static BackendServer server;

    /** Before the app starts, so the launch tasks reach the server. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly.
     * Because contentEquals compares the whole text, "Popular" does not match "Popular Now" or
     * "Popular Here". An empty group gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void appStartsOnTheMainPageWithItsTabBar() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // setup() drives the activity through create, start and resume, so it is expected to be in
        // RESUMED.
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        CommonTabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertNotNull(tabs);
        // The activity record manager must report this very instance as the current activity once
        // it has resumed.
        assertSame(activity, ActivityRecordManager.inst().getCurrentActivity());
    }

    @Test
    public void theLaunchPreloadsTheMallsFirstPageWhichTheMallThenShows() throws Exception {
        BookMallPreloadHelper preloaded = BookMallPreloadHelper.getInstance();
        // Waits up to 400 × 25 ms, about 10 s, for the launch's preload to fill preloadedData, and
        // stops as soon as it is set.
        for (int i = 0; i < 400 && preloaded.preloadedData == null; i++) {
            Thread.sleep(25);
        }
        assertNotNull(preloaded.preloadedData);
        // What the server answers from now on is not what the mall shows: it shows the preloaded page.
        server.store().root.getAsJsonObject("mall").getAsJsonArray("tabs").get(0).getAsJsonObject()
                .getAsJsonArray("cells").get(0).getAsJsonObject().addProperty("name", "Popular Now");
        // The activity is built only after the server's answer has been changed, so a fresh fetch
        // would show "Popular Now" instead of the preloaded "Popular".
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Each round idles the main looper so the mall's posted rendering runs. The loop ends once
        // a TextView reads exactly "Popular", which the changed server name does not satisfy.
        for (int i = 0; i < 400 && !shows(activity.getWindow().getDecorView(), "Popular"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(shows(activity.getWindow().getDecorView(), "Popular"));
        // Once the mall has taken the preloaded data, the helper's field is null again, so the
        // preload is used only once.
        assertNull(preloaded.preloadedData);
    }

    /**
     * True if any plugin is an instance of the type, subclasses included. An empty list gives
     * false.
     */
    private static boolean has(java.util.List<GuardPlugin> plugins, Class<?> type) {
        for (GuardPlugin plugin : plugins) {
            if (type.isInstance(plugin)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theStartSetsUpTheCrashGuardForThisSystemTheFeaturesAndTheBusinessBatch() throws Exception {
        // Submitting an empty task and waiting for its result ensures the launch executor has
        // reached this point before the crash guard is polled.
        LaunchTasks.LAUNCH_THREAD.submit(() -> { }).get();
        // Polls for up to 10 s until the crash guard exists and has started its REGISTER_EXCEPTION
        // stage. The null check comes first because the launch sets instance.
        for (int i = 0; i < 400 && (CrashGuard.instance == null || !CrashGuard.instance.started.contains(Stage.REGISTER_EXCEPTION)); i++) {
            Thread.sleep(25);
        }
        java.util.List<GuardPlugin> plugins = CrashGuard.instance.plugins;
        // Android 15 here: the binder proxy fix (12 and later), neither the legacy patch (before 8) nor the
        // web view fix (8.1); stability experiment off: no extra fixes; the app's own plugin last.
        assertTrue(has(plugins, BinderProxyFix.class));
        assertTrue(!has(plugins, LegacyPatch.class) && !has(plugins, WebViewFix.class) && !has(plugins, ObserverFix.class));
        // Order in the plugins list matters: the app's own plugin must be the last entry.
        assertTrue(plugins.get(plugins.size() - 1) instanceof AppGuardPlugin);
        assertTrue(DynamicFeatureHelper.initialized);
        // The task helper must have recorded the "application_create" start.
        assertTrue(TaskHelper.INSTANCE.started.contains("application_create"));
    }

    @Test
    public void withTheFakeRegionSwitchOnAStartStoresTheFakeRegionAndTheMallReloadsForIt() throws Exception {
        // The mall must first show "Popular", so that the later name change can only appear
        // through a reload.
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        for (int i = 0; i < 400 && !shows(activity.getWindow().getDecorView(), "Popular"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Keeps the same JSON object from the server's store so the name can be changed now and
        // put back at the end.
        com.google.gson.JsonObject cell = server.store().root.getAsJsonObject("mall").getAsJsonArray("tabs").get(0)
                .getAsJsonObject().getAsJsonArray("cells").get(0).getAsJsonObject();
        cell.addProperty("name", "Popular Here");
        // RegionConfig.enabled is a static switch. The finally block turns it off again even if
        // the launch throws, so later tests start with it off.
        RegionConfig.enabled = true;
        try {
            LaunchTasks.run(RuntimeEnvironment.getApplication());
        } finally {
            RegionConfig.enabled = false;
        }
        // The launch with the switch on must have written "ID" under key_fake_region in the
        // region_store preferences.
        assertEquals("ID", RuntimeEnvironment.getApplication().getSharedPreferences("region_store", Context.MODE_PRIVATE)
                .getString("key_fake_region", null));
        // Waits for the open mall to fetch again and show the new name; shows() requires exactly
        // "Popular Here".
        for (int i = 0; i < 400 && !shows(activity.getWindow().getDecorView(), "Popular Here"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The sample name is restored before the assertion, so a failing assert does not leave the
        // shared server's data changed for later tests.
        cell.addProperty("name", "Popular");
        assertTrue(shows(activity.getWindow().getDecorView(), "Popular Here"));
    }
}
