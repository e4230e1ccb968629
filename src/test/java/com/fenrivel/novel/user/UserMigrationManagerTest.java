package com.fenrivel.novel.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.mine.settings.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import e.books.reading.apps.R;

@RunWith(RobolectricTestRunner.class)
public class UserMigrationManagerTest {
    private BackendServer server;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
        JsonObject token = new JsonObject();
        token.addProperty("token", "t-old");
        token.addProperty("user_name", "Old Reader");
        server.store().add("migration_tokens", token);
        SignInService.setNextAccount(new SignInService.Account("u4", "New Reader", "", ""));
        AccountManager.account().signIn("google", "test", null);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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

    @Test
    public void migrationLinkAsksAndMovesTheOldAccount() throws Exception {
        UserMigrationManager.companion.getManager().handleMigrationUri(Uri.parse("app://migrate?token=t-old&name=Old%20Reader"));
        shadowOf(Looper.getMainLooper()).idle();
        confirmAndWait(activity.getString(R.string.account_reactivate_success_toast));
    }

    @Test
    public void unknownMigrationTokenFailsAndTellsTheUser() throws Exception {
        UserMigrationManager.companion.getManager().handleMigrationUri(Uri.parse("app://migrate?token=t-unknown&name=x"));
        shadowOf(Looper.getMainLooper()).idle();
        confirmAndWait(activity.getString(R.string.account_migration_failed_toast));
    }
}
