/*
 * A settings row with no arrow. Its value is the version from AppInfoProvider, read once when the
 * row is built.
 */
package core.app.biz.page.mine.setting.item;

import android.content.Context;

import app.core.biz.pages.mine.settings.model.SettingItem;
import e.books.reading.apps.R;
import platform.common.base.app.AppInfoProvider;

/** The about row: shows the app's version. */
public final class AboutItem extends SettingItem {
    public AboutItem(Context context) {
        super(context);
        title = context.getString(R.string.mine_item_about);
        showArrow = false;
        showValue = true;
        value = AppInfoProvider.from(context).getVersion();
    }
}
