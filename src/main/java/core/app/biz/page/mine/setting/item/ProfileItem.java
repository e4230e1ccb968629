/*
 * A settings row that shows its value text only when emailBound is true; when it is false, the
 * value is null and hidden. Its click reports "account" and routes through RouteHelper.
 */
package core.app.biz.page.mine.setting.item;

import android.content.Context;

import app.core.biz.pages.mine.settings.model.SettingItem;
import lib.novel.base.event.EventParams;
import core.app.biz.page.mine.EventTracker;
import core.app.biz.router.RouteHelper;
import e.books.reading.apps.R;

/** The signed-in user's account row; says when the user's e-mail is bound. Opens the account page. */
public final class ProfileItem extends SettingItem {
    public ProfileItem(Context context, boolean emailBound) {
        super(context);
        title = context.getString(R.string.mine_item_account);
        showValue = emailBound;
        value = emailBound ? context.getString(R.string.mine_item_email_bound) : null;
        clickListener = (view, item, position) -> {
            EventTracker.reportClick("account");
            // An empty EventParams is still non-null, so the opened page gets an enter_from_params
            // extra.
            RouteHelper.openProfileEdit(view.getContext(), new EventParams());
        };
    }
}
