/*
 * Exercises a chapter's comment list page against the sample backend. It covers loading and
 * sorting, the empty view, publishing and rejecting comments, the login redirect from the input
 * while signed out, and recreation. open() builds the activity from an intent with the book id
 * found in the store and the given chapter id, takes the activity's current fragment, and waits
 * until its common layout reaches state 2. waitFor drains the main looper in a polling loop so
 * asynchronous responses land before the assertions, and tearDown destroys the activity before
 * stopping the server.
 */
package com.fenrivel.novel.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.social.chaptercomment.ChapterCommentListActivity;
import com.fenrivel.novel.social.chaptercomment.ChapterCommentListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import core.app.novel.comment.model.BookCommentBase;
import e.books.reading.apps.R;

/** A chapter's comment list, opened as the program opens it: an intent with the book's and the chapter's ids. */
@RunWith(RobolectricTestRunner.class)
public class ChapterCommentListActivityTest {
    private BackendServer server;
    private ChapterCommentListActivity activity;
    private org.robolectric.android.controller.ActivityController<ChapterCommentListActivity> controller;
    private ChapterCommentListFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        // The page's receivers outlive it unless it is destroyed.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private void open(String chapterId) {
        // a book of the sample data, by the id the server gives it
        String bookId = Store.text(server.store().find("books", "book_name", "The Lantern Keeper"), "book_id");
        Intent intent = new Intent().putExtra("bookId", bookId).putExtra("chapterId", chapterId);
        activity = (controller = Robolectric.buildActivity(ChapterCommentListActivity.class, intent)).setup().get();
        // The activity's currentFragment field is taken as the list fragment for the test's
        // assertions.
        fragment = (ChapterCommentListFragment) activity.currentFragment;
        // The common layout can be null just after setup, so it is checked before its state is
        // read.
        waitFor(() -> fragment.getCommonLayout() != null && fragment.getCommonLayout().getState() == 2);
    }

    private static void signIn() {
        // Uses account 778, a different id from the one the book comment tests use.
        SignInService.setNextAccount(new SignInService.Account("778", "Tester", "", ""));
        AccountManager.account().signIn("google", "test", null);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, draining the main looper on
        // each pass.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private List<Object> comments() {
        // Unlike the book comment test's version, this assumes the fragment and adapter already
        // exist, so call it only after open().
        return fragment.getCommentAdapter().dataList;
    }

    private String first() {
        return ((BookCommentBase) comments().get(0)).content;
    }

    @Test
    public void listLoadsMostLikedFirstAndSortsByNewest() {
        // Chapter 100101 is expected to have 3 comments in the sample data, and 100199 none.
        open("100101");
        assertEquals(3, comments().size());
        assertEquals("The first line is perfect.", first());
        assertEquals("3 comments", fragment.binding.tvCommentCount.getText().toString());

        fragment.binding.tvSort.performClick();
        fragment.getSortPopup().getContentView().findViewById(R.id.tv_sort_time).performClick();
        // Sorting by time puts the newest comment first and sets the sort type to smart_time.
        waitFor(() -> "Poor lantern!".equals(first()));
        assertEquals("smart_time", fragment.getSortType());
    }

    @Test
    public void aChapterWithoutCommentsShowsTheEmptyView() {
        open("100199");
        // With no comments, the empty view shows and the list is hidden.
        waitFor(() -> fragment.binding.layoutNoContent.getVisibility() == View.VISIBLE);
        assertEquals(0, comments().size());
        assertEquals(View.GONE, fragment.binding.rvChapterComment.getVisibility());
    }

    @Test
    public void aPublishedCommentIsShownAndTheInputCleared() {
        signIn();
        open("100199");
        // Padded with spaces to check that the posted text is trimmed.
        fragment.binding.etChapterComment.setText("  First here!  ");
        fragment.binding.ivSubmit.performClick();

        waitFor(() -> comments().size() == 1);
        assertEquals("First here!", first());
        // The fresh comment is flagged as newly added, the input is emptied and the list is shown
        // again.
        assertTrue(((BookCommentBase) comments().get(0)).isNewAdded);
        assertEquals("", fragment.binding.etChapterComment.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.rvChapterComment.getVisibility());
        waitFor(() -> "1 comment".equals(fragment.binding.tvCommentCount.getText().toString()));
        // The stored comment's group id is the chapter id, 100199.
        assertEquals(100199, server.store().list("comments").get(server.store().list("comments").size() - 1)
                .get("group_id").getAsLong());
    }

    @Test
    public void anEmptyCommentIsNotPublished() {
        signIn();
        open("100101");
        int before = server.store().list("comments").size();
        // Spaces only count as empty, so the lower-limit toast for 1 appears, the submit button
        // stays enabled, and nothing is stored or added.
        fragment.binding.etChapterComment.setText("   ");
        fragment.binding.ivSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.comment_lower_limit_toast, 1), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.binding.ivSubmit.isEnabled());
        assertEquals(before, server.store().list("comments").size());
        assertEquals(3, comments().size());
    }

    @Test
    public void signedOutTouchOnTheInputOpensLogin() {
        open("100101");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) is enough: while signed out it starts login and records
        // click_editText as the source.
        fragment.binding.etChapterComment.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.mine.LoginActivity", next.getComponent().getClassName());
        assertEquals("click_editText", fragment.getViewModel().sourceId);
    }

    @Test
    public void aRecreatedPageShowsOneCommentList() {
        open("100101");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // Reassigned to the recreated activity so that its currentFragment is checked rather than
        // the destroyed one's.
        activity = controller.get();
        long lists = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChapterCommentListFragment).count();
        assertEquals(1, lists);
        assertTrue(activity.currentFragment.isAdded());
    }
}
