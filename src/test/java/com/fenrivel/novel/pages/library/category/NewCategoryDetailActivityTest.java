/*
 * Tests the category detail screen against a local BackendServer loaded with sample data. Each
 * test opens the activity for category "3" through its intent extra and drains the main looper. It
 * then reads the tab strip, the filter radio group and the book ids shown by the list fragment of
 * the current tab. Filter clicks change the activity's filterValue and reload the visible list.
 * Stopping the server before opening exercises the failure path.
 */
package com.fenrivel.novel.pages.library.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.novel.main.pages.bookmall.model.BookInfo;
import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NewCategoryDetailActivityTest {
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown, so sample data does
     * not carry over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * The category is passed only as the "categoryId" extra. Draining the looper lets the load and
     * fragment creation finish before callers inspect the activity.
     */
    private static NewCategoryDetailActivity open(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCategoryDetailActivity.class);
        intent.putExtra("categoryId", categoryId);
        NewCategoryDetailActivity activity = Robolectric.buildActivity(NewCategoryDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads only the fragment at currentIndex, so it reflects the selected tab, with ids in
     * adapter order.
     */
    private static List<String> shownBooks(NewCategoryDetailActivity activity) {
        CategoryDetailListFragment list = (CategoryDetailListFragment) activity.fragments.get(activity.currentIndex);
        List<String> ids = new ArrayList<>();
        for (BookInfo book : list.adapter.dataList) {
            ids.add(book.bookId);
        }
        return ids;
    }

    @Test
    public void categoryPageShowsTheCategoriesTheFilterRuleAndTheChosenCategorysBooks() {
        // Category "3" selects tab index 2, labelled "Sci-Fi", out of 5 tabs. The filter group has
        // 3 buttons with "All" first, and the unfiltered list shows "1006" then "1007".
        NewCategoryDetailActivity activity = open("3");

        assertEquals(5, activity.tabLayout.getTabContainer().getChildCount());
        assertEquals("Sci-Fi", ((TextView) activity.tabLayout.getTabContainer().getChildAt(2)).getText().toString());
        assertEquals(2, activity.tabLayout.getCurrentTab());
        assertEquals(3, activity.filterGroup.getChildCount());
        assertEquals("All", ((RadioButton) activity.filterGroup.getChildAt(0)).getText().toString());
        assertEquals(List.of("1006", "1007"), shownBooks(activity));
    }

    @Test
    public void checkingAFilterValueShowsOnlyTheBooksThatMatchIt() {
        NewCategoryDetailActivity activity = open("3");

        // The second button sets filterValue to "1" and narrows the list to "1006". The third
        // button leaves only "1007".
        activity.filterGroup.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", activity.filterValue);
        assertEquals(List.of("1006"), shownBooks(activity));

        activity.filterGroup.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1007"), shownBooks(activity));
    }

    @Test
    public void anUnreachableServerShowsTheErrorView() {
        // With the server down before the activity opens, no fragments are created and
        // commonLayout.state is 3, the value this test treats as the error view.
        server.stop();
        NewCategoryDetailActivity activity = open("3");

        assertEquals(3, activity.commonLayout.state);
        assertEquals(0, activity.fragments.size());
    }
}
