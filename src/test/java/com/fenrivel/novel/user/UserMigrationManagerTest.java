/*
 * Follows a user-migration deep link through the home page. Signed in, the link asks at once;
 * signed out, it opens the sign-in page, and the question appears on the home page after signing
 * in there. Confirming moves the old account's seeded shelf to the new account, cancelling leaves
 * it, and an unknown token ends in a failure toast. The later tests check that a pending question
 * is used up: signing in again from the mine tab or from the pay page's sign-in sheet shows no new
 * popup. Each test starts from setUp's server, its migration token, the next account to sign in
 * as, and the old account's shelf.
 */
package com.fenrivel.novel.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.feature.coldboot.init.DeepLinkOpener;
import com.fenrivel.novel.pages.library.bookshelf.NewBookShelfFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.LoginActivity;
import com.fenrivel.novel.pages.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;
import e.books.reading.apps.R;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;

@RunWith(RobolectricTestRunner.class)
public class UserMigrationManagerTest {
    private BackendServer server;
    private MainFragmentActivity activity;
    /**
     * Kept so that tearDown can destroy a pay page the test opened.
     */
    private ActivityController<PayActivity> payPage;

    @Before
    public void setUp() throws Exception {
        // The store holds the token t-old for Old Reader (u-old), the next sign-in returns New
        // Reader (u4), and u-old's shelf gets book 301; blockingAwait makes sure the shelf is
        // written before any page starts.
        server = BackendServer.startWithSampleData();
        JsonObject token = new JsonObject();
        token.addProperty("token", "t-old");
        token.addProperty("user_name", "Old Reader");
        token.addProperty("user_id", "u-old");
        server.store().add("migration_tokens", token);
        SignInService.setNextAccount(new SignInService.Account("u4", "New Reader", "", ""));
        BookshelfManager.getInstance().addBookshelf("u-old", Arrays.asList(new BookModel("301", BookType.READ))).blockingAwait();
    }

    /**
     * Optionally signs in first, builds the home page, opens the migration link with the given
     * token and a URL-encoded name, and then idles the main looper so the link's work runs.
     */
    private void start(boolean signedIn, String token) {
        if (signedIn) {
            AccountManager.account().signIn("google", "test", null);
        }
        activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        new DeepLinkOpener(activity, Uri.parse("novel://user_migration?token=" + token + "&name=Old%20Reader")).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // A pay page left open would hear the next test's sign-in and start a purchase.
        if (payPage != null) {
            payPage.destroy();
        }
        server.stop();
    }

    /**
     * Presses the popup's confirm button, then polls up to 300 times, idling the main looper and
     * sleeping 10 ms each time, until the expected toast appears; if it never does, the last
     * assertion reports whichever toast was shown last.
     */
    private static void confirmAndWait(String expectedToast) throws InterruptedException {
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 300 && !expectedToast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    /** Signed out, the link opens the sign-in page; signing in there closes it and asks on the home page. */
    private AlertDialog signInFromTheLink() {
        start(false, "t-old");
        // Robolectric only records the intent the link started, so the test builds the sign-in
        // page from it by hand.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.google_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Signing in has to close the sign-in page before the question is asked.
        assertTrue(login.isFinishing());
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        Context owner = popup.getContext();
        // The dialog's context may be wrapped, so base contexts are followed until an Activity is
        // reached; this shows that the popup belongs to the home page and not to the finishing
        // sign-in page.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertEquals(activity, owner);
        // The message names the old account first and the new one second.
        assertEquals(activity.getString(R.string.active_tou_confirm_popup, "Old Reader", "New Reader"),
                shadowOf(popup).getMessage().toString());
        return popup;
    }

    /**
     * Signed in from the start, the link asks right away, and confirming moves the shelf.
     */
    @Test
    public void migrationLinkAsksAndMovesTheOldAccountsShelf() throws Exception {
        start(true, "t-old");
        confirmAndWait(activity.getString(R.string.account_reactivate_success_toast));
        assertShelfMoved();
    }

    @Test
    public void signedOutMigrationLinkAsksAfterSignInAndConfirmMovesTheShelf() throws Exception {
        signInFromTheLink();
        confirmAndWait(activity.getString(R.string.account_reactivate_success_toast));
        assertShelfMoved();
    }

    @Test
    public void signedOutMigrationCancelLeavesTheOldShelf() {
        // Cancelling keeps the single book on u-old and puts nothing on u4.
        signInFromTheLink().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BookshelfRepository.getInstance().loadLocalBookshelf("u-old").blockingGet().size());
        assertTrue(BookshelfRepository.getInstance().loadLocalBookshelf("u4").blockingGet().isEmpty());
    }

    @Test
    public void aLaterSignInFromTheMineTabAsksNothing() {
        signInFromTheLink().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The second account signs in through the mine tab, with the migration already declined.
        AccountManager.account().logout();
        SignInService.setNextAccount(new SignInService.Account("u5", "Mira Sol", "", ""));
        activity.selectTab("mine");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.login_entry).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The dialog count is taken just before the sign-in, so an equal count afterwards means
        // the sign-in showed nothing.
        int shown = ShadowDialog.getShownDialogs().size();
        login.findViewById(R.id.google_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u5", AccountManager.account().getUserId());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aLaterSignInFromThePayPagesSheetAsksNothing() throws InterruptedException {
        signInFromTheLink().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AccountManager.account().logout();
        signInFromThePaySheetAsksNothing();
    }

    @Test
    public void aSignInPageOfTheLinkLeftWithoutSigningInLeavesNothingToAsk() throws InterruptedException {
        start(false, "t-old");
        // The sign-in page opened by the link is left with back and fully torn down before anyone
        // signs in.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        login.get().onBackPressed();
        login.pause().stop().destroy();
        signInFromThePaySheetAsksNothing();
    }

    /** Mine tab, membership entry, Purchase, and the sign-in sheet's Google button: signed in, and no popup. */
    private void signInFromThePaySheetAsksNothing() throws InterruptedException {
        SignInService.setNextAccount(new SignInService.Account("u6", "Ivo Late", "", ""));
        // The app started before the server: its settings (the mine page's pay entry) come at the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        for (int i = 0; i < 300 && SettingsDelegate.getInstance(activity).readValue("vip_entry_config") == null; i++) {
            Thread.sleep(10);
        }
        activity.selectTab("mine");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_vip).getVisibility());
        activity.findViewById(R.id.layout_vip).performClick();
        // The pay page is kept in the field so that tearDown destroys it even if an assertion
        // fails.
        payPage = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        payPage.get().findViewById(R.id.tv_purchase).performClick();
        // After Purchase, the latest dialog is the sign-in sheet, and its Google button signs in
        // as u6.
        ShadowDialog.getLatestDialog().findViewById(R.id.half_login_google).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u6", AccountManager.account().getUserId());
        // Only AlertDialogs are checked, because the sign-in sheet is another kind of dialog and
        // may still be recorded as shown.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown instanceof AlertDialog);
        }
    }

    /**
     * Opens the library tab, waits up to 300 rounds for the shelf adapter to fill, then checks
     * that book 301 is now listed and u-old's local shelf is empty.
     */
    private void assertShelfMoved() throws InterruptedException {
        activity.selectTab("library");
        NewBookShelfFragment shelf = (NewBookShelfFragment) activity.getSupportFragmentManager().findFragmentByTag("main_tab_library");
        for (int i = 0; i < 300 && shelf.getBookshelfAdapter().isDataEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("301", shelf.getBookshelfAdapter().getData(0).item.bookId);
        assertTrue(BookshelfRepository.getInstance().loadLocalBookshelf("u-old").blockingGet().isEmpty());
    }

    @Test
    public void unknownMigrationTokenFailsAndTellsTheUser() throws Exception {
        // The server's store has no t-unknown token, so confirming ends in the failure toast.
        start(true, "t-unknown");
        confirmAndWait(activity.getString(R.string.account_migration_failed_toast));
    }
}
