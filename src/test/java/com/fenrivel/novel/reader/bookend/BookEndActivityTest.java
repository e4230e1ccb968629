/*
 * Opens the book-end page for a given book against the sample backend and checks its recommend
 * layout. It expects same-category recommendations, an add-to-library control for a finished book
 * and update alerts for an unfinished one. Each test starts a fresh backend and routes IO work
 * onto the trampoline scheduler so the page's loads finish synchronously. open() builds the
 * activity from an intent, drains the main looper and returns the fragment's recommend layout.
 */
package com.fenrivel.novel.reader.bookend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrivel.novel.reader.recommend.BookEndRecommendLayout;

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

import backend.BackendServer;
import e.books.reading.apps.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import sdk.novel.feature.bookshelf.model.book.ItemBookModel;

@RunWith(RobolectricTestRunner.class)
public class BookEndActivityTest {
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

    private static BookEndRecommendLayout open(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookEndActivity.class).putExtra("book_id", bookId);
        // setup() takes the activity through create, start and resume, so the fragment exists
        // before the looper is drained.
        BookEndActivity activity = Robolectric.buildActivity(BookEndActivity.class, intent).setup().get();
        // Drains the main looper so results posted by the trampolined loads reach the views before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the activity's fragment field holds a BookEndFragment.
        return ((BookEndFragment) activity.fragment).recommendLayout;
    }

    @Test
    public void theBookEndRecommendsTheMostReadBooksOfTheSameCategory() {
        BookEndRecommendLayout layout = open("1005");

        assertEquals(View.VISIBLE, layout.findViewById(R.id.layoutRecommend).getVisibility());
        assertEquals("More Romance", ((TextView) layout.findViewById(R.id.textViewRecommend)).getText().toString());
        List<String> ids = new ArrayList<>();
        for (ItemBookModel book : layout.recommendAdapter.bookList) {
            ids.add(book.bookId);
        }
        // The expected ids and their order follow the sample data, with 1001 expected ahead of
        // 1003.
        assertEquals(List.of("1001", "1003"), ids);
        assertEquals(View.VISIBLE, layout.findViewById(R.id.bookend_title).getVisibility());
    }

    @Test
    public void aFinishedBookCanBeAddedToTheLibraryFromItsEnd() {
        BookEndRecommendLayout layout = open("1005");
        View add = layout.findViewById(R.id.layoutAddLibrary);
        assertEquals(View.VISIBLE, add.getVisibility());

        // Clicking adds the book through the page, and idling applies the resulting view update.
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BookshelfManager.getInstance().isInBookshelf("1005", BookType.READ).blockingGet());
        // The control becomes INVISIBLE rather than GONE, so it keeps its space after the book is
        // added.
        assertEquals(View.INVISIBLE, add.getVisibility());
    }

    @Test
    public void anUnfinishedBookOffersUpdateAlertsInstead() {
        BookEndRecommendLayout layout = open("1002");

        // For an unfinished book the add control is GONE and the update-alerts control is shown
        // instead.
        assertEquals(View.GONE, layout.findViewById(R.id.layoutAddLibrary).getVisibility());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.layoutUpdateAlerts).getVisibility());
    }
}
