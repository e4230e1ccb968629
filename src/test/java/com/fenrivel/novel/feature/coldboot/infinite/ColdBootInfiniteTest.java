/*
 * Exercises the infinite book list shown on an attributed cold start, with a sample-data backend
 * for each test. Most tests put a UgBookCellModel holding two local books on UgManager's singleton
 * before building the activity, which reads that shared cell during setup; further pages come from
 * the server. The tests check the title and paging while scrolling until the list is complete.
 * They also check the end marker when no more pages exist, finishing when no cell is set, and
 * opening a book's detail on tap. One test follows the attributed-install path that reaches the
 * page from home.
 */
package com.fenrivel.novel.feature.coldboot.infinite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import backend.BackendServer;
import backend.Store;
import com.fenrivel.novel.pages.bookmall.attribution.AttributionBookListDialogTest;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.R;
import lib.novel.feature.growth.ug.UgManager;
import shared.novel.app.data.model.book.BookItemModel;

/** The infinite book list of an attributed cold start. */
@RunWith(RobolectricTestRunner.class)
public class ColdBootInfiniteTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only id and name are set, since the list rows and the detail intent checked here use nothing
     * else.
     */
    private static BookItemModel book(String id, String name) {
        ApiBookInfo info = new ApiBookInfo();
        info.id = id;
        info.name = name;
        return new BookItemModel(info);
    }

    /**
     * hasMore and nextOffset go straight into the cell and decide whether the page asks the server
     * for more and from where. The idle runs posted adapter updates before the caller inspects the
     * list.
     */
    private static ColdBootInfiniteActivity open(boolean hasMore, long nextOffset) {
        List<BookItemModel> first = new ArrayList<>();
        first.add(book("x1", "First of the cell"));
        first.add(book("x2", "Second of the cell"));
        UgManager.getInstance().bookCellModel = new UgBookCellModel("Picked for you", false, first, hasMore, nextOffset);
        ColdBootInfiniteActivity activity = Robolectric.buildActivity(ColdBootInfiniteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerClient client(ColdBootInfiniteActivity activity) {
        // The list's adapter is a RecyclerClient; getData and getDataCount span the two cell books
        // plus every loaded page.
        return (RecyclerClient) ((RecyclerView) activity.findViewById(R.id.rv_book_list)).getAdapter();
    }

    @Test
    public void showsTheCellAndLoadsTheNextPagesWhileScrolling() throws Exception {
        ColdBootInfiniteActivity activity = open(true, 0);
        assertEquals("Picked for you", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // (the next page may already be loading: the short list does not fill the screen)
        assertEquals("Second of the cell", ((BookItemModel) client(activity).getData(1)).bookName);

        // The list is scrolled to its end; its scroll listener is also told so when it cannot scroll.
        ColdBootInfiniteFragment fragment = (ColdBootInfiniteFragment) activity.getContentFragment();
        // A second instance of the listener class the fragment binds to its list, built on the
        // same binding and fragment. This lets onScrolled be called even when the shadowed list
        // does not scroll or report scrolling.
        RecyclerView.OnScrollListener scrolled = new ColdBootInfiniteFragment$bindListener$$inlined$apply$lambda$1(fragment.binding, fragment);
        RecyclerView list = activity.findViewById(R.id.rv_book_list);
        // Runs for at most 20 seconds and stops as soon as all 13 items are present: 2 from the
        // cell plus the 11 sample books. Each round scrolls, reports the scroll, sleeps so a
        // background load can answer, then drains the main looper to apply the answer.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && client(activity).getDataCount() < 2 + 11; ) {
            list.scrollBy(0, 5000);
            scrolled.onScrolled(list, 0, 5000);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The sample data has 11 books: one page of 10, then the last one.
        assertEquals(2 + 11, client(activity).getDataCount());
        // Index 2 is the first server book, right after the two cell books.
        assertEquals("The Quiet Heir", ((BookItemModel) client(activity).getData(2)).bookName);
        // Once the server has nothing more to give, the all-shown marker appears.
        assertEquals(View.VISIBLE, fragment.allShownView.getVisibility());
    }

    @Test
    public void theBookListTypeOfAnAttributedInstallOpensThisPageWithTheAttributedBookFirst() throws Exception {
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The attributed book is taken from the far end of the read_count ordering of the sample
        // books, so finding it at index 0 shows the page put it first rather than following that
        // ordering.
        List<JsonObject> books = Store.sortBy(server.store().list("books"), "read_count", true);
        JsonObject attributed = books.get(books.size() - 1);
        // Uses AttributionBookListDialogTest's helpers: convert feeds an attribution for that book
        // id, and next(home) returns the intent home then started, which builds this activity.
        AttributionBookListDialogTest.convert(Store.text(attributed, "book_id"), "2");
        ColdBootInfiniteActivity activity = Robolectric.buildActivity(ColdBootInfiniteActivity.class,
                AttributionBookListDialogTest.next(home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Picked for you", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Only the first page, at most 10 books, is loaded here.
        assertEquals(Math.min(10, books.size()), client(activity).getDataCount());
        assertEquals(Store.text(attributed, "book_name"), ((BookItemModel) client(activity).getData(0)).bookName);
    }

    @Test
    public void aCellWithoutMoreShowsTheEndAndNoCellClosesThePage() {
        ColdBootInfiniteActivity activity = open(false, 0);
        ColdBootInfiniteFragment fragment = (ColdBootInfiniteFragment) activity.getContentFragment();
        // With hasMore false, the end marker shows at once and the load-more view stays gone.
        assertEquals(View.VISIBLE, fragment.allShownView.getVisibility());
        assertEquals(View.GONE, fragment.loadMoreView.getVisibility());

        // Clearing the shared cell makes the next activity finish during setup, and it also leaves
        // no cell behind for later tests.
        UgManager.getInstance().bookCellModel = null;
        ColdBootInfiniteActivity empty = Robolectric.buildActivity(ColdBootInfiniteActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void tappingABookOpensItsDetailPage() {
        ColdBootInfiniteActivity activity = open(false, 0);
        RecyclerView list = activity.findViewById(R.id.rv_book_list);
        // Only laid-out rows are children of the list, so the row is found among them by its shown
        // name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_book_name);
            if (name != null && "Second of the cell".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // The detail page is started from the activity, and its bookId is the cell book's id, x2.
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", opened.getComponent().getClassName());
        assertEquals("x2", opened.getStringExtra("bookId"));
    }
}
