/*
 * Tests attributed installs end to end. convert() passes hand-built conversion data to the
 * conversion listener, the main activity's book mall reacts to it, and the tests check the dialog,
 * the started intents, the shelf state, the log output and whether the attribution manager has
 * consumed its bid info. setUp starts the sample-data server and builds the main activity before
 * each test; tearDown destroys the activity, then stops the server. await and next poll the main
 * looper for about 5 seconds (100 × 50 ms), because the list fetch and navigation finish
 * asynchronously.
 */
package com.fenrivel.novel.pages.bookmall.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenrivel.novel.db.AppDatabase;
import com.fenrivel.novel.feature.coldboot.init.AppsFlyerConversionListener2;
import com.fenrivel.novel.feature.coldboot.init.AppsFlyerInitializer;
import com.fenrivel.novel.pages.bookmall.attribution.dialog.AttributionBookListDialog;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.google.gson.JsonObject;

import backend.BackendServer;
import backend.Store;
import core.app.novel.bookmall.attribution.manager.AttributionManager;
import core.app.novel.bookmall.data.model.ItemDataModel;
import e.books.reading.apps.R;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import lib.novel.feature.growth.ug.track.launch.LaunchTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The first-launch book list of an attributed install: the conversion data names the book and
 * the book list page, the book mall's dispatcher fetches the list and shows it in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionBookListDialogTest {
    private BackendServer server;
    /**
     * Kept so tearDown can destroy the activity.
     */
    private org.robolectric.android.controller.ActivityController<MainFragmentActivity> controller;
    private MainFragmentActivity home;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        home = controller.get();
        // Idles once so work posted during startup runs before a test sends conversion data.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // The home page goes, and its book mall's receivers of the conversion data with it.
        controller.destroy();
        server.stop();
    }

    /** The conversion data of an install attributed to the book, with the page to open first. */
    public static void convert(String bookId, String coldStartType) {
        // An insertion-ordered map. In these tests, cold_start_type "1" leads to the list dialog,
        // "3" to the detail page and "4" to the reader.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("af_status", "Non-organic");
        data.put("media_source", "ads_network");
        data.put("book_id", bookId);
        data.put("cold_start_type", coldStartType);
        data.put("book_list_name", "Picked for you");
        new AppsFlyerConversionListener2(new LaunchTracker(), new AppsFlyerInitializer()).onConversionDataSuccess(data);
    }

    private void convert() {
        // Attributes the install to the most-read book, with type 1 for the list dialog.
        convert(Store.text(mostRead().get(0), "book_id"), "1");
    }

    /**
     * Stops polling as soon as done is true. The final assertTrue fails the test if it never
     * became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<JsonObject> mostRead() {
        // The store's books ordered by read_count. The dialog's first book is expected to be
        // element 0 of this order.
        return Store.sortBy(server.store().list("books"), "read_count", true);
    }

    @Test
    public void attributedInstallSeesTheBookListOpensABookAddsThemAndClosesIt() throws Exception {
        convert();
        await(() -> ShadowDialog.getLatestDialog() instanceof AttributionBookListDialog);
        AttributionBookListDialog dialog = (AttributionBookListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<?> books = dialog.adapter.getDataList();
        // The dialog holds at most 10 books: 10 with a store of 25 books, 6 with a store of 6.
        assertEquals(Math.min(10, mostRead().size()), books.size());
        assertEquals(Store.text(mostRead().get(0), "book_id"), ((ItemDataModel) books.get(0)).getBookId());

        // Measured at exactly 1080 px wide and at most 600 px tall, then laid out, so child 0 has
        // real bounds to tap.
        dialog.bookList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        dialog.bookList.layout(0, 0, 1080, dialog.bookList.getMeasuredHeight());
        View first = dialog.bookList.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the child's centre, 50 ms apart, make a tap that goes through the
        // list's touch dispatch rather than a direct click.
        dialog.bookList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.bookList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", opened.getComponent().getClassName());
        assertEquals(((ItemDataModel) books.get(0)).getBookId(), opened.getStringExtra("bookId"));
        // The detail page keeps the dialog's report values and hands them on when the book is read.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, opened).setup().get();
        detail.findViewById(R.id.tvReadBtn).performClick();
        Intent reader = shadowOf(detail.getApplication()).getNextStartedActivity();
        // The reader's enter_from extra is a serialized map whose module_name is first_launch.
        assertEquals("first_launch", ((Map<?, ?>) reader.getSerializableExtra("enter_from")).get("module_name"));

        dialog.addShelfLayout.performClick();
        // Waits until the shelf button is disabled and the loading view is gone, which marks the
        // end of the add.
        await(() -> !dialog.addShelfEnabled && dialog.loadingView.getVisibility() == View.GONE);
        // blockingGet waits for the shelf lookup's result.
        assertTrue(BookshelfManager.getInstance().isInBookshelf(((ItemDataModel) books.get(0)).getBookId(), BookType.READ).blockingGet());

        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog leaves the bid info marked as consumed.
        assertTrue(AttributionManager.getInstance().hasConsumedBidInfo());
    }

    @Test
    public void detailAndReaderTypesOpenTheAttributedBook() throws Exception {
        // The last two books in read_count order, giving two distinct ids.
        String detail = Store.text(mostRead().get(mostRead().size() - 1), "book_id");
        String reader = Store.text(mostRead().get(mostRead().size() - 2), "book_id");
        convert(detail, "3");
        Intent opened = next(home);
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", opened.getComponent().getClassName());
        assertEquals(detail, opened.getStringExtra("bookId"));
        // The detail intent also carries a book_list whose first id is the book.
        assertEquals(detail, opened.getStringArrayListExtra("book_list").get(0));

        // A second conversion in the same test, this time with type 4.
        convert(reader, "4");
        opened = next(home);
        assertEquals("com.fenrivel.novel.reader.ReaderActivity", opened.getComponent().getClassName());
        assertEquals(reader, opened.getStringExtra("bookId"));
    }

    /** The next page the activity starts, waited for. */
    public static Intent next(android.app.Activity home) throws InterruptedException {
        // Returns null, not a failure, if nothing starts within the polls; the caller's asserts
        // then fail.
        Intent opened = shadowOf(home).getNextStartedActivity();
        for (int i = 0; i < 100 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            opened = shadowOf(home).getNextStartedActivity();
        }
        return opened;
    }

    @Test
    public void booksAlreadyReadAreLeftOutAndAnEmptyListIsNotShown() throws Exception {
        // Adds every store book to the reading history table, so every candidate counts as already
        // read.
        for (JsonObject book : server.store().list("books")) {
            AppDatabase.getInstance().db().execSQL("INSERT INTO t_book_history (add_type, create_time, update_time, pool_id, book_id, book_type) VALUES (0, 1, 1, 0, ?, 0)",
                    new Object[]{Store.text(book, "book_id")});
        }
        convert();
        // Waits until the bid info is consumed, which shows the dispatcher has finished, then
        // checks that no dialog was shown for the empty list.
        await(() -> AttributionManager.getInstance().hasConsumedBidInfo());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AttributionBookListDialog);
    }

    @Test
    public void aFailedListLoadIsLoggedAndLeavesTheBidInfoForALaterTry() throws Exception {
        // Stops the server before the conversion, so the list fetch fails.
        server.stop();
        convert();
        // Waits for the dispatcher's warning under its log tag.
        await(() -> ShadowLog.getLogsForTag("AttributionDispatcher").stream()
                .anyMatch(log -> log.type == Log.WARN && log.msg.startsWith("get ug book cell model failed")));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AttributionBookListDialog);
        // The bid info stays unconsumed, so it is still there for a later try.
        assertFalse(AttributionManager.getInstance().hasConsumedBidInfo());
    }
}
