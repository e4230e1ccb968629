/*
 * Drives the book comment list page end to end against the sample backend. It covers loading and
 * sorting, paging at the list's end, posting a scored comment, the signed-out redirect to login,
 * reporting with a reason, the error view with retry, and recreation. Each test opens the activity
 * from an intent carrying the book and first-chapter ids looked up in the server's store, then
 * reaches into the fragment's adapter, binding and dialogs. Responses arrive asynchronously, so
 * waitFor polls a condition while draining the main looper, and the server's store is read
 * afterwards to check what was sent. tearDown destroys the activity before stopping the server.
 */
package com.fenrivel.novel.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.social.bookcomment.BookCommentListActivity;
import com.fenrivel.novel.social.bookcomment.BookCommentListFragment;
import com.fenrivel.novel.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;
import com.google.gson.JsonObject;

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
import e.books.reading.apps.R;
import shared.app.biz.comment.model.BookComment;

/** The book comment list, opened as the program opens it: an intent with the book's id. */
@RunWith(RobolectricTestRunner.class)
public class BookCommentListActivityTest {
    private BackendServer server;
    private BookCommentListActivity activity;
    /**
     * Kept so tearDown can drive the activity to destroy and so a test can recreate it.
     */
    private org.robolectric.android.controller.ActivityController<BookCommentListActivity> controller;
    private BookCommentListFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        // The page's receivers outlive it unless it is destroyed.
        if (controller != null) {
            // Runs only when a test opened the page; if no test built the activity, controller
            // stays null.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private void open() {
        // a book of the sample data, by the ids the server gives it
        JsonObject book = server.store().find("books", "book_name", "The Lantern Keeper");
        Intent intent = new Intent().putExtra("bookId", Store.text(book, "book_id"))
                .putExtra("chapterId", Store.text(book, "first_chapter_item_id"));
        activity = (controller = Robolectric.buildActivity(BookCommentListActivity.class, intent)).setup().get();
        // The first fragment in the manager is taken as the comment list, and the cast fails if
        // another fragment comes ahead of it.
        fragment = (BookCommentListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Returns only once at least one comment has loaded, so every test that calls open()
        // starts with a filled list.
        waitFor(() -> comments().size() > 0);
    }

    private static void signIn() {
        // The next sign-in receives account 777, so posts and reports are made as that user.
        SignInService.setNextAccount(new SignInService.Account("777", "Tester", "", ""));
        AccountManager.account().signIn("google", "test", null);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Runs up to 500 rounds of draining the main looper and sleeping 10 ms, about five
        // seconds, and stops early once the condition holds; the sleep gives background threads
        // time to deliver responses.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop so that a timeout fails with this
        // message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private List<Object> comments() {
        // Returns an empty list until the fragment and its adapter exist, so waitFor can poll
        // before the page is ready without a null pointer.
        return fragment == null || fragment.adapter == null ? java.util.Collections.emptyList() : fragment.adapter.dataList;
    }

    private RecyclerView list() {
        RecyclerView list = fragment.binding.rvBookComment;
        // Views are not laid out on their own here, so the list is measured and laid out at 1080
        // by 1920 to create view holders; call it again after scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static <T extends View> T find(Class<T> type, View root) {
        // Searches depth first for the first visible view of the given type; a hidden match is
        // skipped, but its children are still searched.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listLoadsMostLikedFirstAndSortsByNewest() {
        open();
        // The first page holds 10 of the book's 12 comments, and the rest arrive on paging.
        assertEquals(10, comments().size());
        assertEquals("Slow start, great end.", ((BookComment) comments().get(0)).content);
        assertEquals("12 comments", fragment.binding.tvCommentCount.getText().toString());
        // The holder at position 1 exists only because list() has laid the list out.
        assertEquals("reader02", ((TextView) list().findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.user_name)).getText().toString());

        fragment.binding.btnSort.performClick();
        // Choosing the time entry in the sort popup reloads the list newest first and records
        // smart_time as the fragment's order.
        fragment.sortPopup.getContentView().findViewById(R.id.tv_sort_time).performClick();
        waitFor(() -> "Nice, simple prose.".equals(((BookComment) comments().get(0)).content));
        assertEquals("smart_time", fragment.sortOrder);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        open();
        RecyclerView list = list();
        assertEquals(10, comments().size());
        // Scrolling to the last item and laying out again lets the list reach its end and request
        // the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list();
        // 12 in all, 10 from the first page plus 2 from the second, after which the load-done
        // footer becomes visible.
        waitFor(() -> comments().size() == 12);
        waitFor(() -> fragment.loadDoneView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aScoredCommentIsPostedAndShown() {
        signIn();
        open();
        // Opens the comment dialog preset to a score of 4.
        BookCommentListFragment.showCommentDialog(fragment, 4f);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found as a visible view in the activity's view tree, not through the
        // fragment manager.
        BookCommentDialog dialog = find(BookCommentDialog.class, activity.getWindow().getDecorView());
        assertNotNull(dialog);
        dialog.commentInput.setText("My own words.");
        dialog.submitButton.performClick();

        waitFor(() -> comments().stream().anyMatch(c -> "My own words.".equals(((BookComment) c).content)));
        BookComment mine = (BookComment) comments().stream()
                .filter(c -> "My own words.".equals(((BookComment) c).content)).findFirst().get();
        // The posted comment comes back with score 4 and is marked as the user's own.
        assertEquals(4, mine.score);
        assertTrue(mine.isMine);
        waitFor(() -> fragment.scoreLayout.getVisibility() == View.VISIBLE);
        assertEquals(4f, fragment.starView.getScore(), 0f);
        // The count rises from 12 to 13 with the new comment.
        waitFor(() -> "13 comments".equals(fragment.binding.tvCommentCount.getText().toString()));
        // The last stored comment is the one just sent, with its text and score.
        JsonObject stored = server.store().list("comments").get(server.store().list("comments").size() - 1);
        assertEquals("My own words.", stored.get("text").getAsString());
        assertEquals(4, stored.get("score").getAsInt());
    }

    @Test
    public void signedOutCommentPanelSendsToLoginInsteadOfPosting() {
        open();
        // Counted before submitting, so the final check shows that nothing was stored.
        int before = server.store().list("comments").size();
        BookCommentListFragment.showCommentDialog(fragment, 5f);
        shadowOf(Looper.getMainLooper()).idle();
        BookCommentDialog dialog = find(BookCommentDialog.class, activity.getWindow().getDecorView());
        dialog.commentInput.setText("Let me in.");
        dialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While signed out, submitting starts the login activity instead of posting.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.mine.LoginActivity", next.getComponent().getClassName());
        assertEquals(before, server.store().list("comments").size());
    }

    @Test
    public void aCommentIsReportedWithItsReasonAndNotWithout() {
        signIn();
        open();
        RecyclerView list = list();
        // With the user signed in, clicking the content of the comment at position 1 opens the
        // report dialog.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackCommentReportDialog report = find(FeedbackCommentReportDialog.class, activity.getWindow().getDecorView());
        assertNotNull(report);

        // With no reason chosen, submitting shows the choose-reason toast and stores no report.
        report.getSubmitButton().performClick();
        assertEquals(activity.getString(R.string.comment_report_choose_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().list("comment_reports").isEmpty());

        // Picks the reason at index 2, which the stored report is expected to carry as Spoiler,
        // then adds the advice text.
        report.getReasonAdapter().itemClickListener.onItemClick(2);
        ((EditText) report.getAdviceEditText()).setText("Tells the end.");
        report.getSubmitButton().performClick();
        waitFor(() -> !server.store().list("comment_reports").isEmpty());
        JsonObject stored = server.store().list("comment_reports").get(0);
        // 9002 is expected as the id of the comment at list position 1 in the sample data.
        assertEquals(9002, stored.get("comment_id").getAsLong());
        assertEquals("Spoiler", stored.get("reason").getAsString());
        assertEquals("Tells the end.", stored.get("content").getAsString());
        waitFor(() -> activity.getString(R.string.comment_report_done).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreachableServerShowsTheErrorViewAndRetryLoads() {
        // Stopping the server before the page opens makes the first load fail, and only a bookId
        // is given here, with no chapter id.
        server.stop();
        Intent intent = new Intent().putExtra("bookId", "1001");
        activity = (controller = Robolectric.buildActivity(BookCommentListActivity.class, intent)).setup().get();
        fragment = (BookCommentListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits for the common layout to reach state 3, with no comments loaded.
        waitFor(() -> fragment.commonLayout.getState() == 3);
        assertFalse(comments().size() > 0);

        try {
            // A new server with the same sample data is started before the retry, and its checked
            // exception is turned into a test failure.
            server = BackendServer.startWithSampleData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Clicking the error view retries the load, which now brings the first page of 10 and
        // leaves the layout in state 2.
        fragment.commonLayout.errorView.performClick();
        waitFor(() -> comments().size() == 10);
        assertEquals(2, fragment.commonLayout.getState());
    }

    @Test
    public void aRecreatedPageShowsOneCommentList() {
        open();
        // Recreation rebuilds the activity, and the count checks that the restored list fragment
        // is not joined by a second one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // controller.get() is the recreated activity, while the activity field still points at the
        // old one.
        long lists = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookCommentListFragment).count();
        assertEquals(1, lists);
    }
}
