/*
 * Checks WithdrawNotifyMgr's queue of withdrawal notices. A notice enqueued while a user is signed
 * in and a page is in front shows as a dialog, and the queue is left empty. With no signed-in user
 * the notice is dropped. With no page in front it stays queued and is stored in KeyValueStore
 * under the user's id. After the in-memory queue is cleared, the launch step reloads the stored
 * notice and the main page shows it. tearDown clears the manager and logs out because both are
 * singletons shared across tests.
 */
package com.fenrivel.novel.feature.ug.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.launch.LaunchTasks;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shared.core.base.startup.Initializer;
import shared.core.biz.module.growth.storage.KeyValueStore;

/** A withdrawal notice is shown to the signed-in user on the page in front. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawNotifyMgrTest {
    private static final WithdrawNotifyMgr.NotifyModel NOTICE =
            new WithdrawNotifyMgr.NotifyModel("Withdrawal sent", "5 dollars are on their way", "mine");

    @After
    public void tearDown() {
        WithdrawNotifyMgr.INSTANCE.clear();
        AccountManager.account().logout();
    }

    private static void signIn() {
        // "u-7" is the user id under which the stored queue is read back later.
        SignInService.setNextAccount(new SignInService.Account("u-7", "Ann", "", "ann@example.com"));
        AccountManager.account().signIn("google", "test", null);
        // Sign-in finishes through main-looper callbacks, so the looper is drained before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeShowsOnThePageInFront() {
        signIn();
        ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();

        WithdrawNotifyMgr.INSTANCE.enqueueNotify(NOTICE);
        // The dialog appears only after the posted show task runs.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(NOTICE.getContent(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(WithdrawNotifyMgr.INSTANCE.hasPendingNotifies());
        dialog.dismiss();
        page.pause().stop().destroy();
    }

    @Test
    public void signedOutUsersGetNoNoticeAndAClosingPageLeavesItStored() {
        WithdrawNotifyMgr.INSTANCE.enqueueNotify(NOTICE);
        // While signed out, enqueueing keeps nothing pending.
        assertFalse(WithdrawNotifyMgr.INSTANCE.hasPendingNotifies());

        signIn();
        // Building and then finishing an activity leaves no page in front, so the next notice
        // cannot be shown and stays queued.
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().finish();
        WithdrawNotifyMgr.INSTANCE.enqueueNotify(NOTICE);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(WithdrawNotifyMgr.INSTANCE.hasPendingNotifies());
        // The queue is stored as one string per user. The check only needs the notice's title to
        // appear in it.
        assertTrue(KeyValueStore.INSTANCE.getString("key_withdraw_notify_msg_queue", "u-7").contains("Withdrawal sent"));
    }

    @Test
    public void aNoticeStoredBeforeARestartShowsOnTheMainPageAfterIt() {
        signIn();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().finish();
        WithdrawNotifyMgr.INSTANCE.enqueueNotify(NOTICE);
        // the app closes with the notice stored; the next start runs its launch steps
        WithdrawNotifyMgr.pendingNotifies = null;
        // Only the withdraw-notify step of the launch list runs, which reloads the queue without
        // repeating the rest of startup.
        for (Initializer step : LaunchTasks.initializers()) {
            if (step instanceof WithdrawNotifyInitializer) {
                step.init(RuntimeEnvironment.getApplication());
            }
        }

        ActivityController<MainFragmentActivity> main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the last entry of every dialog shown, so the notice is found even if the main page
        // showed other dialogs.
        Dialog dialog = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        assertTrue(dialog.isShowing());
        assertEquals(NOTICE.getContent(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Once shown, the stored queue for "u-7" is emptied to an empty string.
        assertEquals("", KeyValueStore.INSTANCE.getString("key_withdraw_notify_msg_queue", "u-7"));
        dialog.dismiss();
        main.pause().stop().destroy();
    }
}
