/*
 * Robolectric tests of the mine tab and the sign-in pages. SignInService decides what a sign-in
 * returns: a test queues the account for the next sign-in with setNextAccount, and tearDown clears
 * it after every test so it cannot carry over. The failed-sign-in test queues no account and
 * expects the sign-in to fail. The mine tab is reached by clicking the last tab of the main page.
 * Work posted to the main looper is run with idle() or the polling settle helper before each
 * assertion.
 */
package com.fenrivel.novel.pages.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.settings.SettingActivity;
import com.fenrivel.novel.pages.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import e.books.reading.apps.R;

@RunWith(RobolectricTestRunner.class)
public class MineAndLoginTest {
    /**
     * Shared account queued by several tests; its display name "Reader One" is what the mine tab
     * must show.
     */
    private static final SignInService.Account ACCOUNT = new SignInService.Account("u1", "Reader One", "", "");

    @After
    public void tearDown() {
        SignInService.setNextAccount(null);
    }

    /**
     * Each round idles the main looper and sleeps 10 ms, until done is true or 200 rounds (about 2
     * s) have passed. A final idle also runs work posted by the last step. It never fails on its
     * own; the caller's assertions do.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mine tab's page, opened by tapping its tab from the start page. */
    private static View openMineTab(MainFragmentActivity activity) {
        CommonTabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        ((View) tabs.getTitleView(tabs.getTabCount() - 1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // Scans every fragment rather than looking one up by tag, keeping the last MineFragment
        // found. assertNotNull fails if the click created none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        assertNotNull(mine);
        // requireView throws if the fragment's view has not been created yet.
        return mine.requireView();
    }

    @Test
    public void mineTabShowsTheSignedInUserAndItsEntries() throws Exception {
        SignInService.setNextAccount(ACCOUNT);
        // Signs in before the activity is built, so the mine tab is created already signed in.
        AccountManager.account().signIn("google", "test", null);
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        View root = openMineTab(activity);
        assertEquals("Reader One", ((TextView) root.findViewById(R.id.profile_nickname)).getText().toString());
        // With a user signed in, the login block must be hidden.
        assertEquals(View.GONE, root.findViewById(R.id.layout_login).getVisibility());
        RecyclerView list = root.findViewById(R.id.rv_settings);
        // account, settings, messages, feedback and about rows
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void signingInWhileTheMineTabIsOpenAddsTheAccountRow() throws Exception {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        RecyclerView list = openMineTab(activity).findViewById(R.id.rv_settings);
        AbsRecyclerViewAdapter<?> rows = (AbsRecyclerViewAdapter<?>) list.getAdapter();
        // Keeps the first row object so the wait below can tell, by identity, when the list has
        // been rebuilt.
        Object firstRow = rows.getDataList().get(0);
        // the feedback check of a shown tab rebuilds the list once
        settle(() -> rows.getDataList().get(0) != firstRow);
        // Signed out, the account row is missing: 4 rows instead of the 5 shown when signed in.
        assertEquals(4, rows.getItemCount());
        SignInService.setNextAccount(ACCOUNT);
        AccountManager.account().signIn("google", "test", null);
        // A single idle must be enough for the sign-in to reach the open list, growing it from 4
        // to 5 rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rows.getItemCount());
    }

    @Test
    public void eachMineRowOpensItsPage() {
        // A link config with a feedback URL is stored in app_settings before the page opens, so
        // the web rows have that URL to pass on.
        BaseApplication.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("link_config", "{\"feedback_url\":\"https://help.example.com/feedback\"}").apply();
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        RecyclerView list = openMineTab(activity).findViewById(R.id.rv_settings);
        // Measuring and laying out at 1080 × 4000 makes the RecyclerView create child views for
        // its rows, so they can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // rows and pages are parallel arrays: the settings row must open SettingActivity, while
        // messages and feedback both open WebViewActivity.
        String[] rows = {activity.getString(R.string.mine_item_settings), activity.getString(R.string.mine_item_messages),
                activity.getString(R.string.mine_item_feedback)};
        String[] pages = {SettingActivity.class.getName(), WebViewActivity.class.getName(), WebViewActivity.class.getName()};
        for (int r = 0; r < rows.length; r++) {
            View row = null;
            // Searches the laid-out children for a title equal to this row's string; if several
            // match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.title);
                if (title != null && rows[r].contentEquals(title.getText())) {
                    row = list.getChildAt(i);
                }
            }
            assertNotNull(rows[r], row);
            row.performClick();
            // getNextStartedActivity removes the intent it returns, so each row's check sees only
            // the activity that row started.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertNotNull(rows[r], opened);
            assertEquals(pages[r], opened.getComponent().getClassName());
            // Only the web rows, indices 1 and 2, carry a url extra, and both must hold the
            // configured feedback URL.
            if (r > 0) {
                assertEquals("https://help.example.com/feedback", opened.getStringExtra("url"));
            }
        }
    }

    @Test
    public void signUpPageSignsInThroughTheServiceAndCloses() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignInService.setNextAccount(ACCOUNT);
        activity.findViewById(R.id.facebook_login_button).performClick();
        // The sign-in completes asynchronously, so the test waits until the activity starts
        // finishing.
        settle(activity::isFinishing);
        assertTrue(AccountManager.account().isLoggedIn());
        assertEquals("facebook", AccountManager.account().getPlatform());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedSignUpPageKeepsOneSignUpForm() {
        // recreate() destroys and rebuilds the activity as a configuration change does. Restored
        // fragments plus a newly added form would give two, not one.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int forms = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginWithoutAccountFragment) {
                forms++;
            }
        }
        assertEquals(1, forms);
    }

    @Test
    public void failedSignInKeepsThePageAndTellsTheUser() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No account is queued for this click, so the sign-in is expected to fail.
        activity.findViewById(R.id.google_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountManager.account().isLoggedIn());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.login_failed_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInButtonSwitchesToThePageForAccountHoldersWhichSignsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.log_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads LoginActivity's fields directly: the log-in button must show the account-holder
        // page and hide the sign-up form.
        assertNotNull(activity.accountFragment);
        assertTrue(activity.accountFragment.isVisible());
        assertFalse(activity.currentFragment.isVisible());
        SignInService.setNextAccount(ACCOUNT);
        activity.accountFragment.requireView().findViewById(R.id.google_login_button).performClick();
        settle(activity::isFinishing);
        assertTrue(AccountManager.account().isLoggedIn());
    }

    @Test
    public void halfScreenLoginShowsTheSheetAndClosesOnceSignedIn() throws Exception {
        HalfLoginActivity activity = Robolectric.buildActivity(HalfLoginActivity.class).setup().get();
        // idleFor moves the main looper's clock forward 300 ms, so work posted with delays up to
        // then runs, including showing the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        SignInService.setNextAccount(ACCOUNT);
        sheet.findViewById(R.id.half_login_facebook).performClick();
        // Waits for the sheet to close after the sign-in finishes.
        settle(() -> !sheet.isShowing());
        assertFalse(sheet.isShowing());
        assertTrue(AccountManager.account().isLoggedIn());
        assertTrue(activity.isFinishing());
    }
}
