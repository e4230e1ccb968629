/*
 * Robolectric tests for the library tab's bookshelf list. Each test seeds shelf entries through
 * the shelf manager. It then builds MainFragmentActivity, switches to the library tab, and checks
 * what the NewBookShelfFragment adapter shows, the edit mode state and the repository contents.
 * Setup makes IO-scheduled work run on the test thread, so seeded books and removals are stored
 * before the next step. The main looper is idled after each UI action so posted work finishes
 * before the asserts.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import core.novel.biz.detail.data.status.ReadStatus;
import core.novel.biz.detail.shelf.api.impl.BookShelfManager;
import core.novel.biz.request.shelf.AddBookShelfRequest;
import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.account.AccountManager;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import lib.novel.base.ui.dialog.CommonDialog;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;

@RunWith(RobolectricTestRunner.class)
public class BookshelfTabTest {

    @Before
    public void setUp() {
        // With the trampoline, anything scheduled on the IO scheduler runs on the calling thread,
        // so blockingAwait returns only after the work has really finished.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default scheduler handlers so the trampoline override does not carry into
        // later test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Adds each id in its own call and blocks until that call completes, always as a READ book.
     */
    private static void add(String... bookIds) {
        for (String bookId : bookIds) {
            // The user id is read at call time, so books added before a sign-in go under the id
            // that was current then, as the g1 book does in the signed-in test.
            BookshelfManager.getInstance().addBookshelf(AccountManager.getInstance().getUserId(),
                    Arrays.asList(new BookModel(bookId, BookType.READ))).blockingAwait();
        }
    }

    private static NewBookShelfFragment openLibraryTab() {
        // setup() drives the activity through its lifecycle up to a visible, resumed state.
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        activity.selectTab("library");
        // Idling runs the fragment transaction and the posted shelf load; without it the tag
        // lookup below could find no fragment or an unfilled adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return (NewBookShelfFragment) activity.getSupportFragmentManager().findFragmentByTag("main_tab_library");
    }

    /**
     * Linear scan that skips rows whose item is null (the add tile) and returns -1 when no row
     * holds the id; for rows [1002, add tile], "1002" gives 0 and "1001" gives -1.
     */
    private static int positionOf(BaseBookShelfAdapter adapter, String bookId) {
        for (int i = 0; i < adapter.getDataCount(); i++) {
            if (adapter.getData(i).item != null && bookId.equals(adapter.getData(i).item.bookId)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void libraryTabListsTheBooksAddedToTheShelf() {
        add("1001");

        NewBookShelfFragment fragment = openLibraryTab();

        BaseBookShelfAdapter adapter = fragment.getBookshelfAdapter();
        // One book plus the trailing add-tile row, whose item is null, gives a count of 2.
        assertEquals(2, adapter.getDataCount());
        assertEquals("1001", adapter.getData(0).item.bookId);
        assertNull(adapter.getData(1).item);
    }

    @Test
    public void aSignedInUserSeesTheirOwnShelfNotTheGuests() {
        add("g1");
        // Queues the account the sign-in service hands out next, so the sign-in below makes u7 the
        // current user.
        SignInService.setNextAccount(new SignInService.Account("u7", "Reader Seven", "", ""));
        com.fenrivel.novel.account.AccountManager.account().signIn("google", "test", null);
        // s1 is stored under u7 directly instead of through add(), because add() reads the current
        // user id from the other AccountManager.
        BookshelfManager.getInstance().addBookshelf("u7", Arrays.asList(new BookModel("s1", BookType.READ))).blockingAwait();

        BaseBookShelfAdapter adapter = openLibraryTab().getBookshelfAdapter();

        // The tab shows u7's book first and none of the guest's books.
        assertEquals(0, positionOf(adapter, "s1"));
        assertEquals(-1, positionOf(adapter, "g1"));
    }

    @Test
    public void emptyShelfShowsOnlyTheAddTileAndTheEmptyHistoryText() {
        NewBookShelfFragment fragment = openLibraryTab();

        // The shelf counts as empty even though the adapter still holds one row, the add tile.
        assertTrue(fragment.getBookshelfAdapter().isDataEmpty());
        assertEquals(1, fragment.getBookshelfAdapter().getDataCount());
        assertEquals(View.VISIBLE, fragment.binding().tvNoContent.getVisibility());
    }

    @Test
    public void editModeRemovesOnlyTheSelectedBooks() {
        add("1001", "1002");
        NewBookShelfFragment fragment = openLibraryTab();
        BaseBookShelfAdapter adapter = fragment.getBookshelfAdapter();

        // A long-click on 1001's row enters edit mode with that row selected; the view argument is
        // not needed here, so null is passed.
        new BookShelfItemClickListener(fragment.binding(), fragment.binding().rvBookshelf, fragment)
                .onItemLongClick(null, positionOf(adapter, "1001"));
        assertTrue(fragment.isInEditMode());
        assertEquals(1, fragment.countSelected());
        // The delete button lives in the activity layout, and removal happens only after the
        // CommonDialog confirm button is clicked; idling then lets the removal reach the adapter.
        fragment.getActivity().findViewById(R.id.bg_delete_btn).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fragment.isInEditMode());
        // The repository is checked apart from the adapter, so the test catches a list that
        // changed while storage did not, and the reverse.
        assertFalse(BookshelfRepository.getInstance().isInBookshelf("1001", BookType.READ).blockingGet());
        assertTrue(BookshelfRepository.getInstance().isInBookshelf("1002", BookType.READ).blockingGet());
        assertEquals(-1, positionOf(adapter, "1001"));
        // With 1001 gone, 1002 moves up to the first row.
        assertEquals(0, positionOf(adapter, "1002"));
    }

    @Test
    public void aBookTakenOffOnTheDetailPageLeavesTheLibraryTab() {
        add("1001", "1002");
        BaseBookShelfAdapter adapter = openLibraryTab().getBookshelfAdapter();

        // The removal goes through the detail page's BookShelfManager, not the tab, so this shows
        // that the tab picks up shelf changes made elsewhere once the looper is idled.
        BookShelfManager.INSTANCE.removeBook(Arrays.asList(new AddBookShelfRequest("1001", ReadStatus.READ))).blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-1, positionOf(adapter, "1001"));
        assertEquals(0, positionOf(adapter, "1002"));
    }

    @Test
    public void leavingEditModeWithoutRemovingKeepsTheShelfAndClearsTheSelection() {
        add("1001");
        NewBookShelfFragment fragment = openLibraryTab();

        // Enters edit mode with position 0 selected, as countSelected of 1 shows.
        fragment.switchEditMode(0, 0L);
        assertEquals(1, fragment.countSelected());
        // true means the fragment consumed back; it leaves edit mode and clears the selection
        // without deleting anything.
        assertTrue(fragment.onBackPressed());

        assertFalse(fragment.isInEditMode());
        assertEquals(0, fragment.countSelected());
        assertTrue(BookshelfRepository.getInstance().isInBookshelf("1001", BookType.READ).blockingGet());
    }
}
