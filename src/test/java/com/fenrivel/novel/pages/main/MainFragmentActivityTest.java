package com.fenrivel.novel.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.novel.biz.activity.ActivityRecordManager;
import backend.BackendServer;
import lib.novel.biz.pages.bookmall.preload.BookMallPreloadHelper;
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
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        CommonTabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertNotNull(tabs);
        assertSame(activity, ActivityRecordManager.inst().getCurrentActivity());
    }

    @Test
    public void theLaunchPreloadsTheMallsFirstPageWhichTheMallThenShows() throws Exception {
        BookMallPreloadHelper preloaded = BookMallPreloadHelper.getInstance();
        for (int i = 0; i < 400 && preloaded.preloadedData == null; i++) {
            Thread.sleep(25);
        }
        assertNotNull(preloaded.preloadedData);
        // What the server answers from now on is not what the mall shows: it shows the preloaded page.
        server.store().root.getAsJsonObject("mall").getAsJsonArray("tabs").get(0).getAsJsonObject()
                .getAsJsonArray("cells").get(0).getAsJsonObject().addProperty("name", "Popular Now");
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        for (int i = 0; i < 400 && !shows(activity.getWindow().getDecorView(), "Popular"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(shows(activity.getWindow().getDecorView(), "Popular"));
        assertNull(preloaded.preloadedData);
    }
}
