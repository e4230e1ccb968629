/*
 * Tests reading history across the library tab's history strip, the full history page and the
 * bookshelf view model. The read helper saves a progress entry and a matching history record for
 * each book, with increasing times. Each view is expected to list newest first. Tests also check
 * that history rows are flagged when the same id and type are on the current user's shelf, and
 * that adding from history goes to the signed-in account's shelf. IO work runs synchronously, so
 * repository calls have finished before the assertions run.
 */
package com.fenrivel.novel.pages.library.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfViewModel;
import com.fenrivel.novel.pages.library.bookshelf.NewBookShelfFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.account.AccountManager;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import lib.novel.app.pages.library.bookshelf.model.HistoryBookModel;
import lib.novel.app.pages.library.bookshelf.model.HistoryMoreModel;
import lib.novel.base.ui.dialog.CommonDialog;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.book.record.HistoryRecord;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;
import shared.app.biz.library.data.history.HistoryBookItem;
import shared.app.biz.library.data.history.repository.HistoryRepository;
import shared.app.biz.progress.ProgressManager;

@RunWith(RobolectricTestRunner.class)
public class BookHistoryTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Books read at times 1000, 2000, ...: book i is named "Book i". */
    private static void read(int count) {
        // Two stores are filled for each book. ProgressManager holds the name and update time, and
        // HistoryRepository receives all records in a single blocking write at the end.
        List<HistoryRecord> records = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            BookProgress progress = new BookProgress("h" + i, BookType.READ);
            progress.setBookName("Book " + i);
            progress.updateTime = i * 1000L;
            ProgressManager.COMPANION.getInstance().saveProgress(progress);
            HistoryRecord record = new HistoryRecord("h" + i, BookType.READ);
            record.setReadTime(i * 1000L);
            records.add(record);
        }
        HistoryRepository.COMPANION.getInstance().updateLocalHistory(records).blockingAwait();
    }

    @Test
    public void libraryTabShowsTheNewestFourReadBooksThenTheMoreCard() {
        // Five books have times 1000 to 5000. The strip keeps the newest four, h5 down to h2
        // (index 3 is "Book 2"), followed by a more card, for 5 entries in all.
        read(5);
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        activity.selectTab("library");
        shadowOf(Looper.getMainLooper()).idle();
        NewBookShelfFragment fragment = (NewBookShelfFragment) activity.getSupportFragmentManager().findFragmentByTag("main_tab_library");

        List<Object> strip = fragment.getHistoryClient().dataList;
        assertEquals(5, strip.size());
        assertEquals("h5", ((HistoryBookModel) strip.get(0)).data.getBookProgress().bookId);
        assertEquals("Book 2", ((HistoryBookModel) strip.get(3)).data.getBookProgress().getBookName());
        assertTrue(strip.get(4) instanceof HistoryMoreModel);

        // The "more" text starts BookHistoryActivity, checked through the activity's next started
        // intent.
        fragment.binding().tvHistoryMore.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookHistoryActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void historyPageListsWhatWasReadAndClearsIt() {
        read(3);
        // The page lists all three books with h3, the newest, first. The empty view is gone while
        // the list has rows.
        BookHistoryActivity page = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.adapter.dataList.size());
        assertEquals("h3", page.adapter.dataList.get(0).getBookProgress().bookId);
        assertEquals(View.GONE, page.emptyView.getVisibility());

        // Clearing takes the button, the dialog's confirm button and a looper drain. The test then
        // expects an empty list, a visible empty view and an empty stored history.
        page.clearButton.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, page.adapter.dataList.size());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertTrue(HistoryRepository.COMPANION.getInstance().loadLocalHistory().blockingGet().isEmpty());
    }

    @Test
    public void aSignedInUserAddsFromTheHistoryToTheirOwnShelf() {
        read(1);
        // The sign-in happens after the history is written but before the page opens, so the page
        // runs under "u8".
        SignInService.setNextAccount(new SignInService.Account("u8", "Reader Eight", "", ""));
        com.fenrivel.novel.account.AccountManager.account().signIn("google", "test", null);
        BookHistoryActivity page = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_history_list);
        // Measuring and laying out the list forces it to create row views, which getChildAt(0)
        // needs to return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        list.getChildAt(0).findViewById(R.id.iv_add_book_shelf).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The book lands on the "u8" shelf, and the guest shelf stays empty.
        assertEquals("h1", BookshelfRepository.getInstance().loadLocalBookshelf("u8").blockingGet().get(0).item.bookId);
        assertTrue(BookshelfRepository.getInstance().loadLocalBookshelf(AccountManager.GUEST_USER_ID).blockingGet().isEmpty());
    }

    @Test
    public void historyMarksTheBooksThatAreOnTheShelf() {
        read(2);
        // Only h1 is shelved, under the current (guest) user.
        BookshelfManager.getInstance().addBookshelf(AccountManager.getInstance().getUserId(),
                Arrays.asList(new BookModel("h1", BookType.READ))).blockingAwait();
        BookShelfViewModel viewModel = new BookShelfViewModel();

        // Loads local history into historyLiveData. Newest first gives h2, not shelved, then h1,
        // shelved.
        viewModel.loadBookHistoryFromLocal();
        shadowOf(Looper.getMainLooper()).idle();

        List<HistoryBookItem> items = viewModel.historyLiveData.getValue().data;
        assertEquals("h2", items.get(0).getBookProgress().bookId);
        assertFalse(items.get(0).isInBookshelf());
        assertTrue(items.get(1).isInBookshelf());
    }

    @Test
    public void theMergedHistoryMarksAListenedBookThatIsOnTheShelf() {
        // Only a history record is written, with no saved progress, and both it and the shelf
        // entry use the LISTEN type.
        HistoryRecord record = new HistoryRecord("a1", BookType.LISTEN);
        record.setReadTime(1000L);
        HistoryRepository.COMPANION.getInstance().updateLocalHistory(Arrays.asList(record)).blockingAwait();
        BookshelfManager.getInstance().addBookshelf(AccountManager.getInstance().getUserId(),
                Arrays.asList(new BookModel("a1", BookType.LISTEN))).blockingAwait();
        BookShelfViewModel viewModel = new BookShelfViewModel();

        // The merged result keeps the LISTEN type and still marks the book as shelved, so the
        // shelf match covers listened books as well as read ones.
        viewModel.mergeHistoryFromServer();
        shadowOf(Looper.getMainLooper()).idle();

        HistoryBookItem item = viewModel.historyLiveData.getValue().data.get(0);
        assertEquals(BookType.LISTEN, item.getBookProgress().bookType);
        assertTrue(item.isInBookshelf());
    }
}
