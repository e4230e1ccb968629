/*
 * Runs the main activity under Robolectric against a local backend server and checks the book
 * mall's tabs, cells, paging, clicks and listeners. Each test starts a server with sample data or
 * with serveMall's JSON layout, then calls open(), then uses waitFor to idle the main looper until
 * the views or a tab's data list reach the expected state. views and text search the view tree for
 * visible text, and shows, tapTab, row and tapOpensDetail are built on them. tearDown stops only
 * the server held in the field, so each test stores the server it keeps running there.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import app.core.novel.bookmall.model.cell.BookMallData;
import app.ui.view.ext.ViewUtils;
import backend.BackendServer;

import com.fenrivel.novel.pages.bookmall.holder.BannerHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.pages.bookmall.holder.GenreListHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookData;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteDoubleColumnsHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteTripleColumnsHolder;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import e.books.reading.apps.R;
import shared.core.biz.mall.model.book.BookInfo;

/** The book mall tab of the main page, with its tabs and cells from the API server stand-in, on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BookMallTabTest {
    /** Tabs with a cell of each kind the mall shows; their books are the data's. */
    private static final String EVERY_CELL = "{\"tabs\": ["
            + "{\"tab_type\": 1, \"tab_scene\": 0, \"tab_title\": \"Novels\", \"cells\": ["
            + "{\"id\": \"banner\", \"name\": \"Banner\", \"show_type\": 303, \"pictures\": [{\"title\": \"Ranks\", \"url\": \"sslocal://rankSubPage\"}]},"
            + "{\"id\": \"rank\", \"name\": \"Top Ranks\", \"show_type\": 300, \"sub_cells\": [{\"id\": \"rank-books\", \"sort\": \"read_count\", \"size\": 5}]},"
            + "{\"id\": \"genres\", \"name\": \"Genres\", \"show_type\": 304, \"categories\": [{\"id\": \"1\", \"name\": \"Romance\"}]},"
            + "{\"id\": \"popular\", \"name\": \"Popular\", \"show_type\": 301, \"filter\": {\"book_type\": \"0\"}, \"sort\": \"read_count\", \"size\": 3},"
            + "{\"id\": \"grid\", \"name\": \"Grid\", \"show_type\": 216, \"sub_cells\": [{\"id\": \"grid-books\", \"sort\": \"create_time\", \"size\": 4}]},"
            + "{\"id\": \"feed\", \"name\": \"Feed\", \"show_type\": 204, \"filter\": {\"book_type\": \"0\"}, \"sort\": \"score\", \"size\": 2}]},"
            + "{\"tab_type\": 2, \"tab_scene\": 1, \"tab_title\": \"Comics\", \"cells\": ["
            + "{\"id\": \"comics\", \"name\": \"Top Comics\", \"show_type\": 401, \"filter\": {\"book_type\": \"1\"}, \"size\": 2},"
            + "{\"id\": \"comic-feed\", \"name\": \"Comic Feed\", \"show_type\": 402, \"filter\": {\"book_type\": \"1\"}, \"size\": 1}]},"
            + "{\"tab_type\": 4, \"tab_scene\": 3, \"tab_title\": \"Short Dramas\", \"cells\": ["
            + "{\"id\": \"series\", \"name\": \"Series\", \"show_type\": 301, \"source\": \"series\", \"size\": 2},"
            + "{\"id\": \"video\", \"name\": \"Video\", \"show_type\": 325, \"source\": \"series\"},"
            + "{\"id\": \"compact\", \"name\": \"Compact\", \"show_type\": 302, \"cell_style\": 1, \"source\": \"series\", \"size\": 2},"
            + "{\"id\": \"dark\", \"name\": \"Dark\", \"show_type\": 302, \"cell_style\": 4, \"source\": \"series\", \"size\": 2},"
            + "{\"id\": \"light\", \"name\": \"Light\", \"show_type\": 302, \"cell_style\": 5, \"source\": \"series\", \"size\": 2},"
            + "{\"id\": \"plain\", \"name\": \"Plain\", \"show_type\": 302, \"source\": \"series\", \"size\": 2}]}]}";

    /**
     * Set by each test before open(). tearDown stops whatever this holds.
     */
    private BackendServer server;
    private MainFragmentActivity activity;

    @After
    public void tearDown() {
        // Null when a test never stored a server, for example one that failed before starting it.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Starts the sample-data server and puts the parsed JSON under the "mall" key of the store's
     * root. Each test that uses it calls it before open(), so the mall's first load sees this
     * layout.
     */
    private void serveMall(String mall) throws Exception {
        server = BackendServer.startWithSampleData();
        server.store().root.add("mall", com.google.gson.JsonParser.parseString(mall));
    }

    private void open() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the mall
        // fragment exists on return. Its tabs and cells still arrive later, which is why waitFor
        // follows open().
        activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        assertNotNull(activity.getBookMallFragment());
    }

    /**
     * Polls up to 200 times. Each pass first idles the main looper so posted UI work and load
     * callbacks run, then checks the condition, then sleeps 25 ms so background threads can
     * progress. After about 5 seconds of sleeping (200 × 25 ms) it fails the test.
     */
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

    /**
     * Collects the view and all its descendants depth-first, parents before children, into out and
     * returns out. Hidden views are included, so callers filter on visibility themselves.
     */
    static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Returns the first TextView in that order whose text equals the string and which isShown(),
     * so a match that is GONE or under a hidden parent is passed over. Returns null when nothing
     * matches.
     */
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

    /**
     * Returns false until the current tab and its view exist, so it can be polled right after
     * open().
     */
    private boolean shows(String text) {
        AbsBookMallTabFragment tab = currentTab();
        return tab != null && tab.getView() != null && text(tab.getView(), text) != null;
    }

    /**
     * Finds the title among the visible tab strip views, clicks it and waits until a different tab
     * fragment is current. Tapping the tab that is already current would time out, because the
     * fragment never changes.
     */
    private void tapTab(String title) throws Exception {
        TextView tab = text(activity.getBookMallFragment().getTabListView(), title);
        assertNotNull(title, tab);
        // Captured before the click so the wait can tell that the tab switched.
        AbsBookMallTabFragment before = currentTab();
        tab.performClick();
        waitFor(() -> currentTab() != null && currentTab() != before);
    }

    @Test
    public void mallShowsTheTabsAndCellsOfTheServer() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        // "Popular" is a cell title on the first tab; once it is visible, that tab has loaded and
        // drawn.
        waitFor(() -> shows("Popular"));
        AbsBookMallFragment<?> mall = activity.getBookMallFragment();
        assertEquals(4, mall.getTabPagerAdapter().getCount());
        for (String title : new String[]{"Novels", "Comics", "Completed", "Short Dramas"}) {
            assertNotNull(title, text(mall.getTabListView(), title));
        }
        // the tab's three cells; its feed cell shows a row for each of its books
        java.util.Set<String> cells = new java.util.HashSet<>();
        // A set folds the header row and the per-book rows of one cell into one id, so the count
        // below is of cells, not rows.
        for (Object row : currentTab().getRecyclerClient().dataList) {
            cells.add(((BookMallData) row).getCellId());
        }
        assertEquals(3, cells.size());
    }

    @Test
    public void tappingATabShowsItsOwnPageAndCells() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        // Each tap waits for a cell title that only the new tab shows, then checks which fragment
        // class that tab uses.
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
        // Row count before paging. Index rows - 1 is the last existing row, and index rows will be
        // the first appended row.
        int rows = tab.getRecyclerClient().dataList.size();
        // Calls the load directly with the scroll source tag instead of scrolling the list.
        tab.loadMore("scroll_rv");
        waitFor(() -> tab.getRecyclerClient().dataList.size() > rows);
        app.core.novel.bookmall.model.cell.BookMallData first = (app.core.novel.bookmall.model.cell.BookMallData) tab.getRecyclerClient().dataList.get(rows - 1);
        app.core.novel.bookmall.model.cell.BookMallData next = (app.core.novel.bookmall.model.cell.BookMallData) tab.getRecyclerClient().dataList.get(rows);
        // The appended row carries the same cell id as the row before it, and the next assertion
        // shows the two share no book. The new batch therefore continues the last cell with new
        // books rather than repeating it.
        assertEquals(first.getCellId(), next.getCellId());
        assertTrue(next.getBookList().size() > 0);
        assertTrue(java.util.Collections.disjoint(ids(first), ids(next)));
    }

    @Test
    public void aNextBatchOfTheLastCellLeavesTheTabLoadingOnWhenTheFirstCellHasNoMore() throws Exception {
        // The first cell asks for up to 100 books and the last is a feed of 2. The assertion below
        // checks that the tab is back in LOAD_SUCCESS once the last cell's batch is appended,
        // whatever the first cell has left.
        serveMall("{\"tabs\": [{\"tab_type\": 1, \"tab_scene\": 0, \"tab_title\": \"Novels\", \"cells\": ["
                + "{\"id\": \"popular\", \"name\": \"Popular\", \"show_type\": 301, \"filter\": {\"book_type\": \"0\"}, \"size\": 100},"
                + "{\"id\": \"romance\", \"name\": \"Romance\", \"show_type\": 204, \"filter\": {\"category\": \"Romance\"}, \"size\": 2}]}]}");
        open();
        waitFor(() -> shows("Popular"));
        AbsBookMallTabFragment tab = currentTab();
        int rows = tab.getRecyclerClient().dataList.size();
        tab.loadMore("scroll_rv");
        waitFor(() -> tab.getRecyclerClient().dataList.size() > rows);
        assertEquals(lib.novel.biz.pages.bookmall.tab.TabLoadStatus.State.LOAD_SUCCESS, tab.loadState);
    }

    /**
     * Book ids of a cell in list order. Used for both the disjointness checks and the order
     * comparisons.
     */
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
        // Row 0 is taken as the Popular cell. Its first book must be drawn on screen for
        // tapOpensDetail to find it by name.
        app.core.novel.bookmall.model.cell.BookMallData popular = (app.core.novel.bookmall.model.cell.BookMallData) currentTab().getRecyclerClient().dataList.get(0);
        tapOpensDetail(currentTab().getView(), popular.getBookList().get(0));
    }

    @Test
    public void aCardGetsItsTopPaddingAboveAndItsBottomPaddingBelow() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        // Waits until row 0 has a bound holder, so its padding has been applied.
        row(0);
        BookMallHolder<?> card = (BookMallHolder<?>) currentTab().recyclerView.findViewHolderForAdapterPosition(0);
        // The holder gives its padding in dp and the item view stores pixels, so both expected
        // values go through dp2px with the activity.
        assertEquals(ViewUtils.dp2px(activity, card.getTopPadding()), card.itemView.getPaddingTop());
        assertEquals(ViewUtils.dp2px(activity, card.getBottomPadding()), card.itemView.getPaddingBottom());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryLoads() throws Exception {
        // Starts a server and stops it at once, so the mall's first request fails. The field stays
        // null, so tearDown does not stop it a second time.
        BackendServer.startWithSampleData().stop();
        open();
        // commonLayout is null until the tab's view is built, so it is checked before its status
        // is read.
        waitFor(() -> currentTab() != null && currentTab().commonLayout != null
                && currentTab().commonLayout.status == LightCommonLayout.STATUS_ERROR);
        View error = currentTab().getView().findViewById(R.id.mall_error_view);
        assertTrue(error.isShown());
        // A new server is stored in the field before the retry tap, so the retried request can
        // succeed and tearDown stops this server.
        server = BackendServer.startWithSampleData();
        error.performClick();
        waitFor(() -> shows("Popular"));
        assertEquals(LightCommonLayout.STATUS_CONTENT, currentTab().commonLayout.status);
    }

    @Test
    public void everyServedTabAndCellShowsAndScrollingGoesOn() throws Exception {
        serveMall(EVERY_CELL);
        open();
        for (String title : new String[]{"Novels", "Comics", "Short Dramas"}) {
            // Novels is current after open(), so only the other two tabs are tapped. tapTab on the
            // current tab would time out.
            if (!title.equals("Novels")) {
                tapTab(title);
            }
            AbsBookMallTabFragment tab = currentTab();
            // Waits for data and for at least one laid-out child, so the scrolls below act on a
            // list that has been laid out.
            waitFor(() -> tab.getRecyclerClient().dataList.size() > 0 && tab.recyclerView.getChildCount() > 0);
            // A copy, because paging can append to the live list while this loop indexes it.
            List<Object> rows = new ArrayList<>(tab.getRecyclerClient().dataList);
            for (int i = 0; i < rows.size(); i++) {
                tab.recyclerView.scrollToPosition(i);
                // scrollToPosition takes effect on the next layout, so the wait idles the looper
                // until row i has a holder. position is a final copy of i for the lambda.
                int position = i;
                waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(position) != null);
                View cell = tab.recyclerView.findViewHolderForAdapterPosition(i).itemView;
                BookMallData row = (BookMallData) rows.get(i);
                // a feed's header and the genres show the cell's name; the other cells show their books
                String shown = row instanceof InfiniteHeaderHolder.InfiniteHeaderData || row instanceof GenreListHolder.GenreCellData
                        ? row.getCellName() : row.getBookList().get(0).bookName;
                if (!(row instanceof BannerHolder.BannerData)) {
                    assertNotNull(title + " " + i + " " + shown, text(cell, shown));
                }
                // A four-column grid puts several books in one row, so each book's name must be
                // visible, not just the first.
                if (row instanceof GridFourColumnHolder.GridBookCellData) {
                    for (BookInfo book : row.getBookList()) {
                        assertNotNull(book.bookName, text(cell, book.bookName));
                    }
                }
            }
            // scrolling on to the end loads the last cell's next batch, and the list scrolls on
            int count = tab.getRecyclerClient().dataList.size();
            // A scroll far past the content ends at the bottom of the list, which triggers the
            // last cell's next batch.
            tab.recyclerView.scrollBy(0, 100000);
            waitFor(() -> tab.getRecyclerClient().dataList.size() > count);
            // Scrolls again after the batch has landed; the loop then moves to the next tab.
            tab.recyclerView.scrollBy(0, 100000);
        }
    }

    @Test
    public void scrollingToTheEndAddsTheNextBatchOnce() throws Exception {
        // the start sets the tabs twice, so the pager makes the first tab's view twice
        serveMall(EVERY_CELL);
        open();
        waitFor(() -> shows("Top Ranks"));
        AbsBookMallTabFragment novels = currentTab();
        // A live reference, so appends made after paging show up in rows.
        List<Object> rows = novels.getRecyclerClient().dataList;
        int count = rows.size();
        novels.recyclerView.scrollBy(0, 100000);
        // The wait ends as soon as one batch has landed.
        waitFor(() -> rows.size() > count);
        // The looper is then idled 20 more times over about 200 ms, so a second copy of the batch,
        // if one were requested, would also be appended before the checks.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // a feed row a book: each batch comes once, so every row goes on from the one before (the
        // feed starts over after its last book)
        for (int i = count; i < rows.size(); i++) {
            // The cast at i - 1 with i = count requires the last row before paging to be a feed
            // book row too. Each appended row's startIndex must be the previous row's plus one, or
            // 0 where the feed starts over. For example, 7, 8, 0, 1 passes, while 7, 8, 7 fails
            // because a batch was added twice.
            int start = ((InfiniteBookData) rows.get(i)).startIndex;
            assertTrue(i + ": " + start, start == ((InfiniteBookData) rows.get(i - 1)).startIndex + 1 || start == 0);
        }
        // The last row before paging and the first appended row share no book id.
        assertTrue(java.util.Collections.disjoint(ids((BookMallData) rows.get(count - 1)), ids((BookMallData) rows.get(count))));
    }

    @Test
    public void aScrollThatStopsIsToldOnce() throws Exception {
        // the start sets the tabs twice, so the pager makes the first tab's view twice
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        // A one-element array, so the lambda can change the count.
        int[] stops = {0};
        // Replaces the mall fragment's stop listener directly, so every stop report from any tab
        // view increments the counter.
        activity.getBookMallFragment().scrollStopListener = () -> stops[0]++;
        RecyclerView list = currentTab().recyclerView;
        list.smoothScrollBy(0, 50);
        // Waits until the scroll is idle and at least one stop has been reported. The equality
        // then requires exactly one report, even though the first tab's view was made twice.
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && stops[0] > 0);
        assertEquals(1, stops[0]);
    }

    @Test
    public void theMallHoldsTheVisibilityListenersOfTheCardsInTheWindowOnly() throws Exception {
        serveMall(EVERY_CELL);
        open();
        waitFor(() -> shows("Top Ranks"));
        // The count below is taken after a scroll to the end rather than on the first screen.
        currentTab().recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        int cards = 0;
        // Counts every view in the window whose parent is a RecyclerView and whose holder is a
        // BookMallHolder, including children of nested lists.
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getParent() instanceof RecyclerView
                    && ((RecyclerView) view.getParent()).getChildViewHolder(view) instanceof BookMallHolder) {
                cards++;
            }
        }
        // The dispatcher must hold as many listeners as there are such attached cards.
        assertEquals(cards, activity.getBookMallFragment().pageVisibility.dispatcher.listeners.size());
    }

    /**
     * Brings the row into the layout and returns its item view once it is bound. If it never
     * binds, waitFor fails the test.
     */
    private View row(int position) throws InterruptedException {
        RecyclerView list = currentTab().recyclerView;
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Finds the book's title and climbs the parents to the nearest view that has a click listener,
     * since the title text need not be clickable itself. It clicks that view and checks that the
     * next started activity is the detail page, with the book id in "bookId".
     */
    private void tapOpensDetail(View row, BookInfo book) {
        View view = text(row, book.bookName);
        assertNotNull(book.bookName, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets any navigation the click posts run before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", started.getComponent().getClassName());
        assertEquals(book.bookId, started.getStringExtra("bookId"));
    }

    @Test
    public void aFeedCellShowsItsBooksUnderItsHeaderAndATappedBookOpensItsDetailPage() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        List<Object> rows = currentTab().getRecyclerClient().dataList;
        int header = 0;
        // Finds the first feed header row; the feed's book rows follow it directly.
        while (!(rows.get(header) instanceof InfiniteHeaderHolder.InfiniteHeaderData)) {
            header++;
        }
        BookMallData feed = (BookMallData) rows.get(header);
        // On the first tab of the sample data, the feed cell is named Romance.
        assertEquals("Romance", feed.getCellName());
        // under the header, a row for each book the cell was served with, in its order
        List<String> served = ids(feed);
        // Two books were served, so their rows are header + 1 and header + 2.
        assertEquals(2, served.size());
        List<String> shown = new ArrayList<>();
        for (int i = header + 1; i <= header + served.size(); i++) {
            BookInfo book = ((InfiniteBookData) rows.get(i)).getBookList().get(0);
            shown.add(book.bookId);
            View card = row(i);
            assertNotNull(book.bookName, text(card, book.bookName));
            // Each book row shows the author as well as the name.
            assertNotNull(book.author, text(card, book.author));
        }
        assertEquals(served, shown);
        // header + 2 is the row of the second served book.
        BookInfo second = ((InfiniteBookData) rows.get(header + 2)).getBookList().get(0);
        tapOpensDetail(row(header + 2), second);
    }

    @Test
    public void anOpenedFeedCardsReadOpensTheReaderAndThenShowsBooksLikeIt() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        List<Object> rows = currentTab().getRecyclerClient().dataList;
        int position = 0;
        // The first feed book row on the tab.
        while (!(rows.get(position) instanceof InfiniteBookData)) {
            position++;
        }
        row(position);
        InfiniteBookHolder<?> card = (InfiniteBookHolder<?>) currentTab().recyclerView.findViewHolderForAdapterPosition(position);
        BookInfo book = ((InfiniteBookData) rows.get(position)).getBookList().get(0);
        // Tapping the cover divider opens the card's read-more area. Idling the looper for a
        // simulated second lets timed UI work finish before the text is read.
        card.getCoverDivider().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(book.bookAbstract, card.getReadMoreText().getText().toString());
        // The read-more container starts the reader with the book's id.
        card.getMReadMoreContainer().performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.reader.ReaderActivity", reader.getComponent().getClassName());
        assertEquals(book.bookId, reader.getStringExtra("bookId"));
        // back on the mall: the server's books like it (same category) show under the card
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            card.markVisible();
            return text(card.itemView, "You may also like") != null;
        });
        RecyclerView similar = card.itemView.findViewById(R.id.trending_list).findViewById(R.id.recycler_view);
        // The nested list is measured and laid out by hand at 1000 × 1000 so that it creates child
        // views to inspect.
        similar.measure(1000, 1000);
        similar.layout(0, 0, 1000, 1000);
        // The opened book's category is looked up in the store.
        String category = server.store().find("books", "book_id", book.bookId).get("category").getAsString();
        for (int i = 0; i < similar.getChildCount(); i++) {
            // Each shown title is mapped back to a book id through the store's book_name field.
            String id = server.store().find("books", "book_name", ((TextView) similar.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())
                    .get("book_id").getAsString();
            // Every similar book is a different book from the same category.
            assertTrue(!id.equals(book.bookId) && category.equals(server.store().find("books", "book_id", id).get("category").getAsString()));
        }
        similar.getChildAt(0).performClick();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedCellsOfTwoAndThreeToARowShowEachBookAndOpenIt() throws Exception {
        // Two feed cells with cell_style 4 and 5. The assertions below show that the first lays
        // out two books to a row and the second three.
        serveMall("{\"tabs\": ["
                + "{\"tab_type\": 1, \"tab_scene\": 0, \"tab_title\": \"Novels\", \"cells\": ["
                + "{\"id\": \"two\", \"name\": \"Two A Row\", \"show_type\": 204, \"cell_style\": 4, \"filter\": {\"book_type\": \"0\"}, \"size\": 4}]},"
                + "{\"tab_type\": 2, \"tab_scene\": 1, \"tab_title\": \"Comics\", \"cells\": ["
                + "{\"id\": \"three\", \"name\": \"Three A Row\", \"show_type\": 402, \"cell_style\": 5, \"filter\": {\"book_type\": \"1\"}, \"size\": 3}]}]}");
        open();
        waitFor(() -> shows("Two A Row"));
        List<Object> novels = currentTab().getRecyclerClient().dataList;
        // A size of 4 at two books a row gives exactly two rows, which are rows 1 and 2 after the
        // header at row 0.
        for (int i = 1; i < 3; i++) {
            InfiniteDoubleColumnsHolder.DoubleColumnsData data = (InfiniteDoubleColumnsHolder.DoubleColumnsData) novels.get(i);
            assertEquals(2, data.getItems().size());
            View card = row(i);
            for (BookInfo book : data.getBookList()) {
                assertNotNull(book.bookName, text(card, book.bookName));
            }
        }
        // Opens the second book of row 2 to show that the second column is clickable too.
        tapOpensDetail(row(2), ((BookMallData) novels.get(2)).getBookList().get(1));
        tapTab("Comics");
        waitFor(() -> shows("Three A Row"));
        // A size of 3 at three books a row fills the single row after the header.
        InfiniteTripleColumnsHolder.TripleColumnsData comics = (InfiniteTripleColumnsHolder.TripleColumnsData) currentTab().getRecyclerClient().dataList.get(1);
        assertEquals(3, comics.getBookList().size());
        View card = row(1);
        for (BookInfo book : comics.getBookList()) {
            assertNotNull(book.bookName, text(card, book.bookName));
        }
        tapOpensDetail(card, comics.getBookList().get(2));
    }

    @Test
    public void tappingASeriesCardOpensItsPlayer() throws Exception {
        server = BackendServer.startWithSampleData();
        open();
        waitFor(() -> shows("Popular"));
        tapTab("Short Dramas");
        // Waits until the drama tab's first row has books, not just until it exists, because the
        // test looks for that row's first title.
        waitFor(() -> !currentTab().getRecyclerClient().dataList.isEmpty()
                && !((BookMallData) currentTab().getRecyclerClient().dataList.get(0)).getBookList().isEmpty());
        BookMallData dramas = (BookMallData) currentTab().getRecyclerClient().dataList.get(0);
        waitFor(() -> shows(dramas.getBookList().get(0).bookName));
        String title = dramas.getBookList().get(0).bookName;
        View card = text(currentTab().getView(), title);
        // Climbs from the title to the nearest ancestor that has a click listener.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity", started.getComponent().getClassName());
        // The player's series_id extra must match the store's series with this title.
        assertEquals(server.store().find("series", "series_title", title).get("series_id").getAsString(),
                started.getStringExtra("series_id"));
    }
}
