/*
 * A settings row whose click reports "settings", then starts SettingActivity.
 */
package core.app.biz.page.mine.setting.item;

import android.content.Context;
import android.content.Intent;

import com.fenrivel.novel.pages.mine.settings.SettingActivity;

import app.core.biz.pages.mine.settings.model.SettingItem;
import core.app.biz.page.mine.EventTracker;
import e.books.reading.apps.R;

/** The account and settings row: opens the settings page, where the user signs in or out. */
public final class LoginItem extends SettingItem {
    public LoginItem(Context context) {
        super(context);
        title = context.getString(R.string.mine_item_settings);
        clickListener = (view, item, position) -> {
            EventTracker.reportClick("settings");
            // The page is started from the view's context with a plain intent, so it carries no
            // extras and no added flags, unlike RouteHelper.open.
            view.getContext().startActivity(new Intent(view.getContext(), SettingActivity.class));
        };
    }
}
