/*
 * A settings row whose click reports "premium", then enters the membership page with the source
 * "my", the same value ProfileNavigator sends as enter_from.
 */
package core.app.biz.page.mine.setting.item;

import android.content.Context;

import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;

import app.core.biz.pages.mine.settings.model.SettingItem;
import core.app.biz.page.mine.EventTracker;
import e.books.reading.apps.R;

/** The membership row of an e-mail user; a dot until the e-mail is verified. Opens the subscribe page. */
public final class VipItem extends SettingItem {
    public VipItem(Context context, boolean emailVerified) {
        super(context);
        title = context.getString(R.string.mine_item_premium);
        // The dot is the inverse of emailVerified.
        showRedDot = !emailVerified;
        clickListener = (view, item, position) -> {
            EventTracker.reportClick("premium");
            VipSubscribeDelegator.enterVipPage(view.getContext(), "my");
        };
    }
}
