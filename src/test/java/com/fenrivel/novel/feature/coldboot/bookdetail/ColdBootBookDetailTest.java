/*
 * Drives the cold-start book detail page end to end under Robolectric, against a sample-data
 * backend that is started before each test and stopped after it. Each test builds the home page
 * and runs DeepLinkOpener on a coldboot_book_detail link. It then checks that the next started
 * activity is the detail page and builds that activity from the captured intent. Loading is
 * asynchronous, so assertions go through waitFor, which keeps draining the main looper until a
 * condition holds. The tests cover several linked books with swiping, reading and shelving,
 * rebinding a page, the header listen button, an unknown book and a link that names no books.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.feature.coldboot.init.DeepLinkOpener;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.speech.page.AudioPlayActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.function.BooleanSupplier;

import core.novel.biz.detail.shelf.api.impl.BookShelfManager;
import shared.speech.sdk.core.SpeechSdk;
import shared.speech.sdk.core.player.AudioPlayManager;

/** The cold start detail page, opened by an install link for the books it names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ColdBootBookDetailTest.ShadowGles10.class)
public class ColdBootBookDetailTest {
    /** GLES 1 of the device (the pager reads its texture limit): a limit of 8192. */
    @Implements(android.opengl.GLES10.class)
    public static class ShadowGles10 {
        /**
         * The empty body means loading the GLES10 class never reaches its native setup, which is
         * not available under Robolectric.
         */
        @Implementation
        protected static void _nativeClassInit() {
        }

        @Implementation
        protected static void glGetIntegerv(int name, int[] values, int offset) {
            // Every queried name gets the same answer, and only the one slot at offset is filled.
            values[offset] = 8192;
        }
    }

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so books, shelf writes and other server state start from the
        // sample data every time.
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 20 seconds. Each round drains the main looper so posted work and callbacks
     * run, checks the condition, then sleeps 50 ms, which makes about 400 rounds in all.
     * Background threads keep working during the sleep, and running out of time throws an
     * AssertionError instead of returning.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The page the install link opens from the home page. */
    private static ColdBootBookDetailActivity openByLink(String link) {
        MainFragmentActivity home = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        new DeepLinkOpener(home, Uri.parse(link)).run();
        // DeepLinkOpener starts the page from home, so the intent is read from home's shadow; it
        // carries the link's parameters into the activity built below.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ColdBootBookDetailActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ColdBootBookDetailActivity.class, opened).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLinkedBooksSwipesBetweenThemReadsAndShelves() throws Exception {
        // Two ids in bookIds give two pages, and the URL-encoded title appears decoded in the
        // header.
        ColdBootBookDetailActivity activity = openByLink("novel://coldboot_book_detail?bookIds=1001,1002&title=Picked%20for%20you");
        // The header shows the first book's name once the detail of 1001 has loaded.
        waitFor(() -> text(activity, e.books.reading.apps.R.id.tv_book_name).equals("The Lantern Keeper"));
        assertEquals("Picked for you", text(activity, e.books.reading.apps.R.id.tv_config_title));
        assertEquals(2, activity.pageAdapter.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(e.books.reading.apps.R.id.tvReadBtn).getVisibility());
        // the page starts reading: the first chapter's text from the server
        ColdBootBookDetailPage page = activity.pageAdapter.displayPages.get(0).page;
        // The content list fills asynchronously, and its first chapter is the server's chapter 1
        // text for that book.
        waitFor(() -> page.contentDecor.getAdapter().getItemCount() > 0);
        assertEquals("The Lantern Keeper, chapter 1. The story of The Lantern Keeper goes on.",
                page.contentDecor.getAdapter().getChapters().get(0).content);

        // swiping to the second page makes its book the current one (its name may come from an
        // earlier page's cache, so the page's own load is waited for too)
        activity.binding.slidingViewPager.setCurrentItem(1);
        waitFor(() -> text(activity, e.books.reading.apps.R.id.tv_book_name).equals("Ashes over Veldt")
                && activity.viewModel.getPageState(1).loaded);
        // currentIndex follows the pager, so the read and shelf buttons below act on book 1002.
        assertEquals(1, activity.viewModel.currentIndex);

        activity.findViewById(e.books.reading.apps.R.id.tvReadBtn).performClick();
        // The reader is started through the application, so its intent is taken from the
        // application's shadow, not the activity's.
        Intent reader = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.reader.ReaderActivity", reader.getComponent().getClassName());
        assertEquals("1002", reader.getStringExtra("bookId"));

        activity.findViewById(e.books.reading.apps.R.id.iv_bookshelf_btn).performClick();
        // Shelving is asynchronous: the page state flips first, then the shelf manager is asked
        // directly to confirm that 1002 is on the shelf.
        waitFor(() -> activity.viewModel.getPageState(1).inBookshelf);
        assertTrue(BookShelfManager.INSTANCE.isInBookShelf("1002").blockingGet());
    }

    @Test
    public void aPageBoundToAnotherBookShowsOnlyThatBooksChapter() throws Exception {
        // A single bookId gives a single page.
        ColdBootBookDetailActivity activity = openByLink("novel://coldboot_book_detail?bookId=1001");
        ColdBootBookDetailPage page = activity.pageAdapter.displayPages.get(0).page;
        waitFor(() -> page.contentDecor.getAdapter().getItemCount() > 0);

        // Rebinding the same page to 1002 must replace the chapters loaded for 1001, not add to
        // them: after the wait the list holds exactly one chapter, 1002's first.
        page.bind("1002", null);
        waitFor(() -> page.contentDecor.getAdapter().getChapters().stream().anyMatch(c -> c.content.startsWith("Ashes over Veldt")));
        assertEquals(1, page.contentDecor.getAdapter().getChapters().size());
        assertEquals("Ashes over Veldt, chapter 1. The story of Ashes over Veldt goes on.",
                page.contentDecor.getAdapter().getChapters().get(0).content);
    }

    @Test
    public void theHeadersListenButtonPlaysTheBookOnItsListenPage() throws Exception {
        ColdBootBookDetailActivity activity = openByLink("novel://coldboot_book_detail?bookId=1001");
        waitFor(() -> text(activity, e.books.reading.apps.R.id.tv_book_name).equals("The Lantern Keeper"));
        activity.findViewById(e.books.reading.apps.R.id.iv_search_and_tts_btn).performClick();
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent it returns.
        waitFor(() -> (opened[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AudioPlayActivity.class.getName(), opened[0].getComponent().getClassName());
        // the chapter plays (its text came from the server) before the page is laid out here, as in AudioPageTest
        AudioPlayManager player = SpeechSdk.getAudioPlayManager();
        // Playback starts from the click itself, before the listen page is built below.
        waitFor(() -> player.getPlayInfo() != null && player.getPlayInfo().isPlaying());
        ActivityController<AudioPlayActivity> page = Robolectric.buildActivity(AudioPlayActivity.class, opened[0]).setup();
        try {
            // 100101 is chapter 1 of book 1001 in this sample data, and btn_next below moves
            // playback to 100102.
            assertEquals("100101", player.getPlayInfo().getChapterId());
            waitFor(() -> text(page.get(), e.books.reading.apps.R.id.txt_chapter_title).equals("Chapter 1"));
            assertEquals("The Lantern Keeper", text(page.get(), e.books.reading.apps.R.id.txt_book_name));

            page.get().findViewById(e.books.reading.apps.R.id.btn_play).performClick();
            // btn_play toggles, so with the chapter already playing a click pauses it.
            assertTrue(player.getPlayInfo().isPaused());
            page.get().findViewById(e.books.reading.apps.R.id.btn_next).performClick();
            waitFor(() -> "100102".equals(player.getPlayInfo().getChapterId())
                    && text(page.get(), e.books.reading.apps.R.id.txt_chapter_title).equals("Chapter 2"));
        } finally {
            // The activity is torn down and the shared player exited whatever the outcome, so a
            // playing chapter does not carry into other tests through the SpeechSdk manager.
            page.pause().stop().destroy();
            SpeechSdk.getAudioPlayManager().exit();
        }
    }

    @Test
    public void anUnknownBookShowsTheErrorAndNoReadButton() throws Exception {
        ColdBootBookDetailActivity activity = openByLink("novel://coldboot_book_detail?bookId=nope");
        // The page entry may not exist yet when polling begins, so it is checked for null before
        // its error view is read.
        waitFor(() -> activity.pageAdapter.displayPages.get(0) != null
                && activity.pageAdapter.displayPages.get(0).page.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(e.books.reading.apps.R.id.tvReadBtn).getVisibility());
        // With no detail loaded, the header name stays empty.
        assertEquals("", text(activity, e.books.reading.apps.R.id.tv_book_name));
    }

    @Test
    public void aLinkWithoutBooksClosesThePage() {
        ColdBootBookDetailActivity activity = openByLink("novel://coldboot_book_detail?title=Nothing");
        // A link with neither bookId nor bookIds finishes the page during setup, so no wait is
        // needed.
        assertTrue(activity.isFinishing());
    }
}
