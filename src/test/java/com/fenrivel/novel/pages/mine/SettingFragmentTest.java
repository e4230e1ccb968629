/*
 * Robolectric tests of the settings list shown by SettingActivity. Which rows appear depends on
 * JSON configs that must be written to the app_settings preferences before the list opens.
 * Toggling a row writes to the settings preferences or to the account's push status. openSettings
 * lays the list out so its rows exist as child views, and row finds one by its title or throws.
 */
package com.fenrivel.novel.pages.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.mine.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import e.books.reading.apps.R;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Only rows laid out as children are searched, so a row outside the 4000-pixel-tall area
     * cannot be found. The AssertionError then names the missing title.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView titleView = child.findViewById(R.id.setting_row_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static RecyclerView openSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling runs posted work, such as filling the list, before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measure and layout give the RecyclerView a 1080 × 4000 area, so it binds its rows as
        // children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void settingsListEachSwitchKeepsItsState() {
        Context context = BaseApplication.getAppContext();
        // These configs turn on the mobile-network switch and the age-gate row. They must be
        // written before openSettings builds the list.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("wifi_switch_to_network_v370", "{\"enable\":true}")
                .putString("setting_config", "{\"show_age_gate_item\":true}").apply();
        RecyclerView list = openSettings();
        Switch mobile = row(list, context.getString(R.string.setting_mobile_network)).findViewById(R.id.setting_row_switch);
        // The switch starts off here, so a click must store true.
        mobile.performClick();
        assertTrue(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("allow_mobile_network", false));
        Switch age = row(list, context.getString(R.string.setting_age_gate)).findViewById(R.id.setting_row_switch);
        age.performClick();
        assertTrue(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("age_confirmed", false));
        Switch push = row(list, context.getString(R.string.setting_push)).findViewById(R.id.setting_row_switch);
        // The push switch may start either way, so the expectation comes from its prior state: on
        // before means status 0 after the click, off before means 1.
        boolean before = push.isChecked();
        push.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before ? 0 : 1, AccountManager.account().getPushStatus());
        assertEquals(!before, push.isChecked());
    }

    @Test
    public void switchesTheServerTurnsOffAreNotListed() {
        // No config is written in this test, so the mobile-network row must not appear among the
        // laid-out rows.
        RecyclerView list = openSettings();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.setting_row_title);
            assertFalse(title != null && title.getText().toString().equals(list.getContext().getString(R.string.setting_mobile_network)));
        }
    }

    @Test
    public void logoutRowSignsTheUserOut() {
        // A user is signed in first, so the logout click has a session to end.
        SignInService.setNextAccount(new SignInService.Account("u2", "Reader Two", "", "two@example.com"));
        AccountManager.account().signIn("email", "test", null);
        RecyclerView list = openSettings();
        row(list, list.getContext().getString(R.string.setting_logout)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountManager.account().isLoggedIn());
    }

    @Test
    public void pushSettingOutlivesTheLogout() {
        SignInService.setNextAccount(new SignInService.Account("u5", "Reader Five", "", ""));
        AccountManager.account().signIn("google", "test", null);
        RecyclerView list = openSettings();
        String push = list.getContext().getString(R.string.setting_push);
        Switch pushSwitch = row(list, push).findViewById(R.id.setting_row_switch);
        // Turns push off only if it is on, so the state before logout is always off.
        if (pushSwitch.isChecked()) {
            pushSwitch.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        row(list, list.getContext().getString(R.string.setting_logout)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountManager.account().isLoggedIn());
        assertEquals(0, AccountManager.account().getPushStatus());
        // A newly opened settings list must still show push off after the logout; it is read from
        // a new activity, not from the old switch.
        assertFalse(((Switch) row(openSettings(), push).findViewById(R.id.setting_row_switch)).isChecked());
    }
}
