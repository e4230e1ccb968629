package com.fenrivel.novel.pages.bookmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The book mall tab of the main page, loading its tabs and cells from the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookMallTabTest {
    private BackendServer server;
    private MainFragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private AbsBookMallTabFragment currentTab() {
        AbsBookMallFragment<?> mall = activity.getBookMallFragment();
        return mall == null ? null : mall.getCurrentTabFragment();
    }

    private boolean currentTabShows(String text) {
        AbsBookMallTabFragment tab = currentTab();
        return tab != null && tab.getView() != null && texts(tab.getView(), new ArrayList<>()).contains(text);
    }

    @Test
    public void mallTabShowsTabsAndCellsOfTheServer() throws Exception {
        activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallFragment<?> mall = activity.getBookMallFragment();
        assertNotNull(mall);
        waitFor(() -> currentTabShows("Popular"));
        assertEquals(4, mall.getTabPagerAdapter().getCount());
        assertTrue(texts(mall.getTabListView(), new ArrayList<>()).contains("Short Dramas"));
        assertTrue(currentTabShows("New Arrivals"));
    }
}
