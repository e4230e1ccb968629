package com.fenrivel.novel.pages.bookmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;
import com.fenrivel.novel.pages.bookmall.tab.BookMallComicTabFragment;
import com.fenrivel.novel.pages.bookmall.tab.BookMallCommonTabFragment;
import com.fenrivel.novel.pages.bookmall.tab.BookMallShortVideoTabFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import e.books.reading.apps.R;

/** The book mall tab of the main page, with its tabs and cells from the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookMallTabTest {
    private BackendServer server;
    private MainFragmentActivity activity;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        assertNotNull(activity.getBookMallFragment());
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

    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static TextView text(View root, String text) {
        for (View view : views(root, new ArrayList<>())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
                return (TextView) view;
            }
        }
        return null;
    }

    private AbsBookMallTabFragment currentTab() {
        return activity.getBookMallFragment().getCurrentTabFragment();
    }

    private boolean shows(String text) {
        AbsBookMallTabFragment tab = currentTab();
        return tab != null && tab.getView() != null && text(tab.getView(), text) != null;
    }

    private void tapTab(String title) throws Exception {
        TextView tab = text(activity.getBookMallFragment().getTabListView(), title);
        assertNotNull(title, tab);
        AbsBookMallTabFragment before = currentTab();
        tab.performClick();
        waitFor(() -> currentTab() != null && currentTab() != before);
    }

    @Test
    public void mallShowsTheTabsAndCellsOfTheServer() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        AbsBookMallFragment<?> mall = activity.getBookMallFragment();
        assertEquals(4, mall.getTabPagerAdapter().getCount());
        for (String title : new String[]{"Novels", "Comics", "Completed", "Short Dramas"}) {
            assertNotNull(title, text(mall.getTabListView(), title));
        }
        assertEquals(3, currentTab().getRecyclerClient().dataList.size());
    }

    @Test
    public void tappingATabShowsItsOwnPageAndCells() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        tapTab("Comics");
        waitFor(() -> shows("Top Comics"));
        assertTrue(currentTab() instanceof BookMallComicTabFragment);
        tapTab("Short Dramas");
        waitFor(() -> shows("Trending Dramas"));
        assertTrue(currentTab() instanceof BookMallShortVideoTabFragment);
        tapTab("Completed");
        waitFor(() -> shows("Completed Stories"));
        assertTrue(currentTab() instanceof BookMallCommonTabFragment);
    }

    @Test
    public void theEndOfATabChangesItsLastCellToTheNextBatch() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        AbsBookMallTabFragment tab = currentTab();
        int rows = tab.getRecyclerClient().dataList.size();
        tab.loadMore("scroll_rv");
        waitFor(() -> tab.getRecyclerClient().dataList.size() > rows);
        app.core.novel.bookmall.model.cell.BookMallData first = (app.core.novel.bookmall.model.cell.BookMallData) tab.getRecyclerClient().dataList.get(rows - 1);
        app.core.novel.bookmall.model.cell.BookMallData next = (app.core.novel.bookmall.model.cell.BookMallData) tab.getRecyclerClient().dataList.get(rows);
        assertEquals(first.getCellId(), next.getCellId());
        assertTrue(next.getBookList().size() > 0);
        assertTrue(java.util.Collections.disjoint(ids(first), ids(next)));
    }

    private static List<String> ids(app.core.novel.bookmall.model.cell.BookMallData cell) {
        List<String> ids = new ArrayList<>();
        for (shared.core.biz.mall.model.book.BookInfo book : cell.getBookList()) {
            ids.add(book.bookId);
        }
        return ids;
    }

    @Test
    public void tappingABookOpensItsDetailPage() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        app.core.novel.bookmall.model.cell.BookMallData popular = (app.core.novel.bookmall.model.cell.BookMallData) currentTab().getRecyclerClient().dataList.get(0);
        shared.core.biz.mall.model.book.BookInfo book = popular.getBookList().get(0);
        View row = text(currentTab().getView(), book.bookName);
        assertNotNull(row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", started.getComponent().getClassName());
        assertEquals(book.bookId, started.getStringExtra("bookId"));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoads() throws Exception {
        BackendServer.startWithSampleData().stop();
        open();
        waitFor(() -> currentTab() != null && currentTab().commonLayout != null
                && currentTab().commonLayout.status == LightCommonLayout.STATUS_ERROR);
        View error = currentTab().getView().findViewById(R.id.mall_error_view);
        assertTrue(error.isShown());
        server = BackendServer.startWithSampleData();
        error.performClick();
        waitFor(() -> shows("Popular"));
        assertEquals(LightCommonLayout.STATUS_CONTENT, currentTab().commonLayout.status);
    }
}
