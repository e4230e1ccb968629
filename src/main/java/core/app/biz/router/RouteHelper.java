/*
 * All three public openers go through open, which builds an intent for the target page and
 * attaches the params when they are present.
 */
package core.app.biz.router;

import android.content.Context;
import android.content.Intent;

import com.fenrivel.novel.pages.mine.LoginActivity;
import com.fenrivel.novel.pages.mine.settings.SettingActivity;
import com.fenrivel.novel.pages.pay.PayActivity;

import lib.novel.base.event.EventParams;
/** Opens the pages the mine page leads to; nothing without a context. */
public final class RouteHelper {
    private RouteHelper() {
    }

    public static void openVipPage(Context context, EventParams params) {
        open(context, PayActivity.class, params);
    }

    public static void openLogin(Context context) {
        // With no params, the login page gets no enter_from_params extra.
        open(context, LoginActivity.class, null);
    }

    /** The profile is edited on the account settings page. */
    public static void openProfileEdit(Context context, EventParams params) {
        open(context, SettingActivity.class, params);
    }

    private static void open(Context context, Class<?> page, EventParams params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, page);
        if (params != null) {
            intent.putExtra("enter_from_params", params);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start a page from a non-Activity context. A
        // ContextWrapper around an Activity also gets the flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
