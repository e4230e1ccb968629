/*
 * A settings row whose click reports "messages" and opens the same feedback page as FeedbackItem.
 */
package core.app.biz.page.mine.setting.item;

import android.content.Context;

import com.fenrivel.novel.feature.feedback.IFeedback;

import app.core.biz.pages.mine.settings.model.SettingItem;
import core.app.biz.page.mine.EventTracker;
import e.books.reading.apps.R;
import services.ServiceLocator;

/** The messages row: a dot while a feedback reply is unread. Opens the feedback page. */
public final class RedDotItem extends SettingItem {
    public RedDotItem(Context context, boolean showDot) {
        super(context);
        title = context.getString(R.string.mine_item_messages);
        // The dot is taken from showDot once, when the row is built.
        showRedDot = showDot;
        clickListener = (view, item, position) -> {
            EventTracker.reportClick("messages");
            ServiceLocator.getService(IFeedback.class).openFeedback(view.getContext());
        };
    }
}
