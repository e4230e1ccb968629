/*
 * Runs the book detail page on Robolectric against a local backend seeded for each test. The page
 * is either opened straight from an intent, or reached by tapping a book in the home page's book
 * mall and building the activity from the intent that tap started. Most phone-sized tests serve
 * their own nine books and three mall cells. They then poll with waitFor, which idles the main
 * looper, until the page in view shows text; page() finds that page as the pager child sitting at
 * the pager's scroll. Gestures go through the window's decor view as raw touch events with frames
 * drawn between them, so that paging and scrolling animations advance. A contrast check walks the
 * view tree and compares each shown text colour with the nearest opaque background beneath it.
 */
package com.fenrivel.novel.pages.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.core.novel.bookmall.model.cell.BookMallData;
import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import e.books.reading.apps.R;
import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;
import shared.core.biz.mall.model.book.BookInfo;

/** The book detail page as the book mall opens it, on the data of the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookDetailActivityTest.ShadowGles10.class)
public class BookDetailActivityTest {
    /** GLES 1 of the device (the pager reads its texture limit): a limit of 8192. */
    @Implements(android.opengl.GLES10.class)
    public static class ShadowGles10 {
        /**
         * Does nothing, so the class's native setup is skipped.
         */
        @Implementation
        protected static void _nativeClassInit() {
        }

        @Implementation
        protected static void glGetIntegerv(int name, int[] values, int offset) {
            // Writes 8192 into the slot, whatever parameter name is asked for.
            values[offset] = 8192;
        }
    }

    /**
     * Started in setUp and stopped in tearDown; one test stops it partway through and has it
     * listen again.
     */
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
     * Builds the page straight from an intent that carries the book id and the list of ids the
     * pager pages through; setup() takes it through create, start and resume.
     */
    private static BookDetailActivity open(String bookId, String... list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putStringArrayListExtra("book_list", new ArrayList<>(Arrays.asList(list)));
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up with an AssertionError after 20 seconds of wall time. Each round idles the main
        // looper before checking the condition, then sleeps 50 ms.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The description page in view: the pager's page at its scroll, laid out with a height. */
    private static View page(BookDetailActivity activity) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.slidingViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Only the child whose left edge equals the pager's scroll is in view, and the height
            // check skips pages not yet laid out. Null means no page is in view yet.
            if (child.getLeft() == pager.getScrollX() && child.getHeight() > 0) {
                return child;
            }
        }
        return null;
    }

    private static String text(View page, int id) {
        // A missing page reads as empty text, so conditions on text keep polling while the pager
        // is still loading.
        return page == null ? "" : ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBookFromTheServer() throws Exception {
        BookDetailActivity activity = open("1001", "1001", "1002");
        waitFor(() -> text(page(activity), R.id.tv_book_name).length() > 0);

        View page = page(activity);
        assertEquals("The Lantern Keeper", text(page, R.id.tv_book_name));
        assertEquals("A lighthouse keeper finds letters in the sea.", text(page, R.id.tv_book_des));
        assertEquals("4.6", text(page, R.id.tv_score));
        assertEquals("Mara Quill", text(page, R.id.tv_author_name2));
        assertEquals("3 chapters", text(page, R.id.tv_chapter_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvReadBtn).getVisibility());
    }

    /** Nine books of this test's own, and a row, a grid and a feed cell of three of them each. */
    private void serveOwnMall() {
        com.google.gson.JsonArray books = new com.google.gson.JsonArray();
        String[] names = {"Glass Orchard", "Salt Road", "Paper Moons", "Iron Lullaby", "Quiet Harbor",
                "Ember Court", "Silver Fen", "Night Ferry", "Amber Stairs"};
        // Book i gets id n(i+1), score 4.(9-i) and read_count 9000-1000i. The first book, n1, has
        // 4.9 and 9000; the last, n9, has 4.1 and 1000.
        for (int i = 0; i < names.length; i++) {
            com.google.gson.JsonObject book = new com.google.gson.JsonObject();
            book.addProperty("book_id", "n" + (i + 1));
            book.addProperty("book_name", names[i]);
            book.addProperty("author", "Author " + (char) ('A' + i));
            book.addProperty("abstract", "The tale of " + names[i] + ".");
            book.addProperty("score", "4." + (9 - i));
            book.addProperty("read_count", String.valueOf(9000 - i * 1000));
            book.addProperty("create_time", "2024-0" + (i + 1) + "-01");
            book.addProperty("book_type", "0");
            // Three categories of three books: n1 to n3 are Picks, n4 to n6 Fresh and n7 to n9
            // Deep. Each mall cell filters on one of them.
            book.addProperty("category", i < 3 ? "Picks" : i < 6 ? "Fresh" : "Deep");
            books.add(book);
        }
        // Replaces the sample books, since a JsonObject keeps one value per key, so only these
        // nine are served.
        server.store().root.add("books", books);
        // One tab with three cells: a row of the Picks sorted by read_count, a grid whose sub-cell
        // holds the Deep books sorted by create_time, and a feed of the Fresh books sorted by
        // score, three books each.
        server.store().root.add("mall", com.google.gson.JsonParser.parseString("{\"tabs\": [{\"tab_type\": 1, \"tab_scene\": 0, \"tab_title\": \"Novels\", \"cells\": ["
                + "{\"id\": \"picks\", \"name\": \"Picks\", \"show_type\": 301, \"filter\": {\"category\": \"Picks\"}, \"sort\": \"read_count\", \"size\": 3},"
                + "{\"id\": \"grid\", \"name\": \"Grid\", \"show_type\": 216, \"sub_cells\": [{\"id\": \"grid-books\", \"filter\": {\"category\": \"Deep\"}, \"sort\": \"create_time\", \"size\": 3}]},"
                + "{\"id\": \"feed\", \"name\": \"Feed\", \"show_type\": 204, \"cell_style\": 4, \"filter\": {\"category\": \"Fresh\"}, \"sort\": \"score\", \"size\": 3}]}]}"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBookTappedInAnyMallCellShowsItsOwnDetailPage() throws Exception {
        serveOwnMall();
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallTabFragment tab = mallTab(home);
        java.util.List<Object> rows = tab.getRecyclerClient().dataList;
        // each book of the row, of the grid and of the feed's first row (two books a row, under its header)
        java.util.List<BookInfo> tapped = new ArrayList<>();
        // Rows 0, 1 and 3 hold the row, the grid and the feed's first row of books; row 2 is
        // passed over as the feed's header.
        for (int row : new int[]{0, 1, 3}) {
            tapped.addAll(((BookMallData) rows.get(row)).getBookList());
        }
        for (int i = 0; i < tapped.size(); i++) {
            BookInfo book = tapped.get(i);
            // Brings book i's cell into view: books 0 to 2 scroll to row 0, books 3 to 5 to row 1
            // and the rest to row 3. For example, i = 4 scrolls to 4 / 3 = 1.
            tab.recyclerView.scrollToPosition(i < 6 ? i / 3 : 3);
            BookDetailActivity activity = tapToOpen(home, cellNamed(tab.getView(), book.bookName));
            waitFor(() -> text(page(activity), R.id.tv_book_name).length() > 0);
            // The expected text comes from the served record of the tapped book, so a page showing
            // a neighbour's data fails.
            com.google.gson.JsonObject served = server.store().find("books", "book_id", book.bookId);
            View page = page(activity);
            assertEquals(served.get("book_name").getAsString(), text(page, R.id.tv_book_name));
            assertEquals(served.get("author").getAsString(), text(page, R.id.tv_author_name2));
            assertEquals(served.get("score").getAsString(), text(page, R.id.tv_score));
            assertEquals(served.get("abstract").getAsString(), text(page, R.id.tv_book_des));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aRetryAfterTheServerWasDownShowsTheTappedBookAndTheStripItsCovers() throws Exception {
        serveOwnMall();
        serveCovers();
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        java.util.List<BookInfo> row = ((BookMallData) mallTab(home).getRecyclerClient().dataList.get(0)).getBookList();
        // The cell is found while the server is still up; the tap comes after it stops, so every
        // load of the detail page fails.
        View cell = cellNamed(home.getWindow().getDecorView(), row.get(1).bookName);
        server.stop();
        BookDetailActivity activity = tapToOpen(home, cell);
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.slidingViewPager);
        // the page in view is the tapped book's (the row's second), showing its error
        waitFor(() -> pager.getCurrentItem() == 1 && page(activity) != null
                && page(activity).findViewById(R.id.error_layout).isShown());

        // The server listens again before the retry, and tapping the error layout reloads the page
        // in view.
        server.listen(0);
        page(activity).findViewById(R.id.error_layout).performClick();
        waitFor(() -> text(page(activity), R.id.tv_book_name).length() > 0);
        assertEquals(row.get(1).bookName, text(page(activity), R.id.tv_book_name));
        // the strip, whose list load failed with the page, shows the covers of the row's books
        ViewGroup covers = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slidingBookLayout)).getChildAt(0);
        // More than three covers means the strip has filled in, even though its own list load
        // failed.
        waitFor(() -> covers.getChildCount() > 3);
        for (int i = 0; i < 3; i++) {
            // The cover's controller string holds the image address, which serveCovers built from
            // the book id.
            assertTrue(cover(covers, i), cover(covers, i).contains("/cover/" + row.get(i).bookId + ".png"));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theCoverStripShowsTheBooksAroundTheOneInViewAndFollowsSwipes() throws Exception {
        serveOwnMall();
        serveCovers();
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallTabFragment tab = mallTab(home);
        java.util.List<BookInfo> grid = ((BookMallData) tab.getRecyclerClient().dataList.get(1)).getBookList();
        // Scrolls the grid into view so that its second book can be found and tapped.
        tab.recyclerView.scrollToPosition(1);
        BookDetailActivity activity = tapToOpen(home, cellNamed(tab.getView(), grid.get(1).bookName));
        View strip = activity.findViewById(R.id.slidingBookLayout);
        ViewGroup covers = (ViewGroup) ((ViewGroup) strip).getChildAt(0);
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.slidingViewPager);
        // the covers of the book in view (drawn larger) and of its neighbours, the strip scrolled to it
        waitFor(() -> covers.getChildCount() > 3 && covers.getChildAt(1).getWidth() > covers.getChildAt(0).getWidth());
        for (int i = 0; i < 3; i++) {
            assertTrue(cover(covers, i), cover(covers, i).contains("/cover/" + grid.get(i).bookId + ".png"));
        }
        // One cover width is the strip's scroll step. With the second book in view the strip sits
        // one step in; after a swipe left it sits two steps in, and after a swipe right it is back
        // at one.
        int step = covers.getChildAt(0).getWidth();
        assertEquals(step, strip.getScrollX());

        // A negative dx drags leftward, which pages forward to item 2.
        swipe(activity, -300);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2 * step, strip.getScrollX());
        assertTrue(covers.getChildAt(2).getWidth() > covers.getChildAt(1).getWidth());
        swipe(activity, 300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(step, strip.getScrollX());
    }

    /** Each served book's cover, at a path of its id. */
    private void serveCovers() {
        // Each book's thumb_url is the app.api.base_url system property followed by
        // /cover/<book_id>.png, the path that cover() is checked against.
        for (com.google.gson.JsonElement book : server.store().root.getAsJsonArray("books")) {
            book.getAsJsonObject().addProperty("thumb_url", System.getProperty("app.api.base_url")
                    + "/cover/" + book.getAsJsonObject().get("book_id").getAsString() + ".png");
        }
    }

    /** What the strip's cover at i shows (its controller names the image's address). */
    private static String cover(ViewGroup covers, int i) {
        // Child i of the strip is a container whose first child is the image view.
        return ((com.facebook.drawee.view.SimpleDraweeView) ((ViewGroup) covers.getChildAt(i)).getChildAt(0))
                .getController().toString();
    }

    /** Frames drawn every 16 ms for half a second, then a finger drawn dx px across the pager as they go on. */
    private static void swipe(BookDetailActivity activity, int dx) {
        // A leftward swipe starts 380 px into the pager and a rightward one 30 px in, so the
        // finger crosses the pager either way; y is 100 px below the pager's top.
        int[] at = new int[2];
        activity.findViewById(R.id.slidingViewPager).getLocationInWindow(at);
        // 30 frames, about 480 ms, let earlier animations finish before the drag; 54 frames
        // afterwards, about 864 ms, let the pager settle on its new page.
        drawFrames(activity, 30);
        drag(activity, at[0] + (dx < 0 ? 380 : 30), at[1] + 100, dx, 0);
        drawFrames(activity, 54);
    }

    /** A finger put down at (x, y) in the window and drawn by (dx, dy) in four moves, a frame drawn after each event. */
    private static void drag(BookDetailActivity activity, float x, float y, float dx, float dy) {
        long down = android.os.SystemClock.uptimeMillis();
        // Six events. i = 0 is ACTION_DOWN at the start; i = 1 to 4 are ACTION_MOVE at a quarter,
        // a half, three quarters and all of the way; i = 5 is ACTION_UP at the end point, since
        // min(5, 4) / 4 = 1.
        for (int i = 0; i <= 5; i++) {
            float done = Math.min(i, 4) / 4f;
            activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    i == 0 ? 0 : i == 5 ? 1 : 2, x + dx * done, y + dy * done, 0));
            drawFrames(activity, 1);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theChaptersRowAndTheBannerAnswerATouchOnAPhone() throws Exception {
        serveOwnMall();
        String[] titles = {"Opening", "The Turn", "Aftermath"};
        for (int i = 0; i < titles.length; i++) {
            // Three chapters of book n1, indexed from 1, are appended to the served chapters.
            server.store().root.getAsJsonArray("chapters").add(com.google.gson.JsonParser.parseString(
                    "{\"item_id\": \"90" + i + "\", \"book_id\": \"n1\", \"index\": " + (i + 1) + ", \"title\": \"" + titles[i] + "\"}"));
        }
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallTabFragment tab = mallTab(home);
        String first = ((BookMallData) tab.getRecyclerClient().dataList.get(0)).getBookList().get(0).bookName;
        BookDetailActivity activity = tapToOpen(home, cellNamed(tab.getView(), first));
        // The ids the pager pages through, used below to name the book each tap should bring into
        // view.
        java.util.List<String> list = activity.getIntent().getStringArrayListExtra("book_list");
        waitFor(() -> first.equals(text(page(activity), R.id.tv_book_name)));
        touch(activity, R.id.layout_catalog);
        // The chapter list is the list view in the dialog that the catalog row opened.
        ListView chapters = ShadowDialog.getLatestDialog().findViewById(R.drawable.book_description_fragment_00bc);
        waitFor(() -> chapters.getCount() == 3);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((com.fenrivel.novel.data.remote.CatalogApi.Chapter) chapters.getItemAtPosition(i)).title);
        }
        // The dialog is cancelled so that the later touches reach the page.
        ShadowDialog.getLatestDialog().cancel();
        // the book after next, the previous book, the next book
        for (int[] tap : new int[][]{{R.id.next_next_item, 2}, {R.id.pre_item, 1}, {R.id.next_item, 2}}) {
            // Each pair is a view to touch and the index in the book list expected in view
            // afterwards. Starting at 0, the book after next gives 2, the previous book gives 1,
            // and the next book gives 2 again.
            touch(activity, tap[0]);
            drawFrames(activity, 50); // while the pager settles
            // The expected name comes from the served record, so a page that stays on the old book
            // fails.
            String name = server.store().find("books", "book_id", list.get(tap[1])).get("book_name").getAsString();
            waitFor(() -> name.equals(text(page(activity), R.id.tv_book_name)));
        }
    }

    /** A tap at the middle of the page's view of this id, through the window. */
    private static void touch(BookDetailActivity activity, int id) {
        // Needs a page in view. The down and the up share one time, which makes a tap at the
        // view's centre in window coordinates.
        View view = page(activity).findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int action = 0; action <= 1; action++) {
            activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(
                    down, down, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The book mall's tab on the home page, once its cells are in. */
    private static AbsBookMallTabFragment mallTab(MainFragmentActivity home) throws InterruptedException {
        // Waits until the current tab exists and holds more than two rows, so that the served
        // cells are in its list.
        waitFor(() -> home.getBookMallFragment().getCurrentTabFragment() != null
                && home.getBookMallFragment().getCurrentTabFragment().getRecyclerClient().dataList.size() > 2);
        return home.getBookMallFragment().getCurrentTabFragment();
    }

    /** The tappable cell that shows this name under the view, once it is shown. */
    private static View cellNamed(View view, String name) throws InterruptedException {
        waitFor(() -> named(view, name) != null);
        View cell = named(view, name);
        // Climbs from the matching text to the nearest ancestor with a click listener, the view a
        // tap on that text would reach.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    /** Taps the cell and opens the detail page the tap started. */
    private static BookDetailActivity tapToOpen(MainFragmentActivity home, View cell) {
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a started intent without launching it, so the detail page is built
        // here from that intent.
        return Robolectric.buildActivity(BookDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Frames drawn every 16 ms, n of them. */
    private static void drawFrames(BookDetailActivity activity, int n) {
        View root = activity.getWindow().getDecorView();
        // An off-screen bitmap the size of the decor view; drawing into it runs the views' draw
        // passes.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            // Each frame advances the main looper's clock by 16 ms, so n = 30 gives about 480 ms
            // of animation time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The shown text view with this text under the view. */
    private static View named(View view, String text) {
        // Depth first in child order: the first shown TextView with exactly this text is returned,
        // and hidden ones are passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void everyTextOfTheDetailPageOpenedFromAGridCellReadsOnItsBackground() throws Exception {
        serveOwnMall();
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallTabFragment tab = mallTab(home);
        // The grid's second book; the page is checked once its name is shown.
        BookInfo book = ((BookMallData) tab.getRecyclerClient().dataList.get(1)).getBookList().get(1);
        BookDetailActivity activity = tapToOpen(home, cellNamed(tab.getView(), book.bookName));
        waitFor(() -> text(page(activity), R.id.tv_book_name).equals(book.bookName));
        // An empty report means no shown text fell under a contrast of 3.
        assertEquals("", unreadable(activity.getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void everyTextStaysReadableWhileTheDetailPageIsScrolled() throws Exception {
        serveOwnMall();
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallTabFragment tab = mallTab(home);
        String first = ((BookMallData) tab.getRecyclerClient().dataList.get(0)).getBookList().get(0).bookName;
        BookDetailActivity activity = tapToOpen(home, cellNamed(tab.getView(), first));
        waitFor(() -> first.equals(text(page(activity), R.id.tv_book_name)));
        drawFrames(activity, 30);
        // a finger drawn 400 px up the page
        drag(activity, 200, 700, 0, -400);
        drawFrames(activity, 60);
        // The drag must have scrolled the page, so the check below covers the texts in their
        // scrolled positions.
        assertTrue(activity.findViewById(R.id.scroll_view).getScrollY() > 0);
        assertEquals("", unreadable(activity.getWindow().getDecorView()));
    }

    /** Each shown text under the view whose colour is under 3:1 (WCAG's least) against the nearest opaque background drawn beneath it. */
    public static String unreadable(View view) {
        StringBuilder found = new StringBuilder();
        // Only shown, non-empty texts are checked. Each colour of a gradient background is
        // compared on its own, so a single failing colour is enough to report.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            int colour = ((TextView) view).getCurrentTextColor();
            for (int background : backgroundUnder(view)) {
                // backgroundUnder only ever returns fully opaque colours, which calculateContrast
                // needs as its background.
                if (androidx.core.graphics.ColorUtils.calculateContrast(colour, background) < 3) {
                    // One line for each failing colour: the text, then the text colour and the
                    // background colour as eight hex digits.
                    found.append(String.format("%s #%08X on #%08X%n", ((TextView) view).getText(), colour, background));
                }
            }
        }
        // Recurses into every child, hidden or not; the isShown check above does the filtering.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.append(unreadable(((ViewGroup) view).getChildAt(i)));
        }
        return found.toString();
    }

    /** The colours of the view's own background, else of an earlier sibling's under its area, else its parent's, and so up. */
    private static int[] backgroundUnder(View view) {
        android.graphics.Rect area = area(view);
        // Climbs one level per outer round. At each level it looks at v itself, then at its
        // earlier siblings from nearest to first, since those are drawn beneath v; a sibling
        // counts only if it overlaps the text's window area.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
            for (int i = parent == null ? 0 : parent.indexOfChild(v); i >= 0; i--) {
                View under = parent == null ? v : parent.getChildAt(i);
                // Hidden or partly transparent views are passed over, as is any background that
                // opaque() rejects.
                int[] colours = under.getVisibility() == View.VISIBLE && under.getAlpha() == 1
                        && (under == v || android.graphics.Rect.intersects(area, area(under))) ? opaque(under.getBackground()) : null;
                if (colours != null) {
                    return colours;
                }
            }
        }
        // No opaque background was found, so the empty array leaves unreadable nothing to compare
        // for this text.
        return new int[0];
    }

    private static int[] opaque(android.graphics.drawable.Drawable drawable) {
        // Only the top layer of a layer drawable is looked at, unwrapped until it is no longer a
        // layer drawable.
        while (drawable instanceof android.graphics.drawable.LayerDrawable) {
            android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) drawable;
            drawable = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        int[] colours = null;
        if (drawable instanceof android.graphics.drawable.ColorDrawable) {
            colours = new int[]{((android.graphics.drawable.ColorDrawable) drawable).getColor()};
        } else if (drawable instanceof android.graphics.drawable.GradientDrawable) {
            android.graphics.drawable.GradientDrawable gradient = (android.graphics.drawable.GradientDrawable) drawable;
            // A gradient gives all its colours, or else its solid colour's default state; other
            // drawable types, and null, give null.
            colours = gradient.getColors() != null ? gradient.getColors()
                    : gradient.getColor() != null ? new int[]{gradient.getColor().getDefaultColor()} : null;
        }
        for (int i = 0; colours != null && i < colours.length; i++) {
            // Any colour below full alpha, or a drawable alpha below 255, makes the whole
            // background count as see-through, so the search goes on.
            if (android.graphics.Color.alpha(colours[i]) < 255 || drawable.getAlpha() < 255) {
                return null;
            }
        }
        return colours;
    }

    /**
     * Bounds in window coordinates, so that views under different parents can be compared.
     */
    private static android.graphics.Rect area(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void readOpensTheReaderAndAddPutsTheBookOnTheShelf() throws Exception {
        BookDetailActivity activity = open("1001", "1001");
        waitFor(() -> text(page(activity), R.id.tv_book_name).length() > 0);

        activity.findViewById(R.id.tvReadBtn).performClick();
        // The reader's start is read from the application's shadow.
        Intent reader = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.reader.ReaderActivity", reader.getComponent().getClassName());
        assertEquals("1001", reader.getStringExtra("bookId"));

        activity.findViewById(R.id.add_bookshelf).performClick();
        // Adding completes asynchronously, so the shelf is polled.
        waitFor(() -> BookshelfRepository.getInstance().isInBookshelf("1001", BookType.READ).blockingGet());
    }

    @Test
    public void theDescriptionExpandsAndTheChapterListOpens() throws Exception {
        BookDetailActivity activity = open("1001", "1001");
        waitFor(() -> text(page(activity), R.id.tv_book_name).length() > 0);
        TextView description = page(activity).findViewById(R.id.tv_book_des);
        // Collapsed, the description shows four lines; show more lifts the limit and hides its own
        // row.
        assertEquals(4, description.getMaxLines());

        page(activity).findViewById(R.id.btn_show_more).performClick();
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertEquals(View.GONE, page(activity).findViewById(R.id.layout_show_more).getVisibility());

        page(activity).findViewById(R.id.layout_catalog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ListView) dialog.findViewById(R.drawable.book_description_fragment_00bc)).getCount() == 3);
        assertEquals("Chapter 1", ((com.fenrivel.novel.data.remote.CatalogApi.Chapter)
                ((ListView) dialog.findViewById(R.drawable.book_description_fragment_00bc)).getItemAtPosition(0)).title);
    }

    @Test
    public void aSwipeFromTheLeftEdgeAcrossMoreThanAThirdClosesTheChapterList() throws Exception {
        BookDetailActivity activity = open("1001", "1001");
        waitFor(() -> text(page(activity), R.id.tv_book_name).length() > 0);
        page(activity).findViewById(R.id.layout_catalog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ListView) dialog.findViewById(R.drawable.book_description_fragment_00bc)).getCount() == 3);

        // a finger put down at the left edge and drawn across three fifths of the page in sixteen moves
        View window = dialog.getWindow().getDecorView();
        // Three fifths of the width: on a 1080 px window that is 648 px, well past a third.
        float across = window.getWidth() * 0.6f;
        long down = android.os.SystemClock.uptimeMillis();
        // i = 0 is the down at x = 1, i = 1 to 16 move in sixteenths of the distance, and i = 17
        // lifts at the end point.
        for (int i = 0; i <= 17; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    i == 0 ? 0 : i == 17 ? 1 : 2, 1 + across * Math.min(i, 16) / 16, 200, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUnknownBookShowsTheErrorView() throws Exception {
        BookDetailActivity activity = open("no-such-book", "no-such-book");
        waitFor(() -> page(activity).findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);

        // On the error, the book info and the read button are not shown.
        assertFalse(page(activity).findViewById(R.id.layout_book_info).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.tvReadBtn).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aPositionThatNamesAnotherBookClosesThePage() {
        // The list is 1001, 1002 and the book is 1002. Position 1 names that book, so the page
        // stays; position 0 names 1001, so the page finishes.
        assertFalse(openAt(1).isFinishing());
        assertTrue(openAt(0).isFinishing());
    }

    private static BookDetailActivity openAt(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class);
        intent.putExtra("bookId", "1002");
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("book_list", new ArrayList<>(Arrays.asList("1001", "1002")));
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }
}
