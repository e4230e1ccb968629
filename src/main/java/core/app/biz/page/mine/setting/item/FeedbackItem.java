/*
 * A settings row whose click first reports "feedback", then asks ServiceLocator for the IFeedback
 * service to open feedback.
 */
package core.app.biz.page.mine.setting.item;

import android.content.Context;

import com.fenrivel.novel.feature.feedback.IFeedback;

import app.core.biz.pages.mine.settings.model.SettingItem;
import core.app.biz.page.mine.EventTracker;
import e.books.reading.apps.R;
import services.ServiceLocator;

/** The help and feedback row: opens the feedback page. */
public final class FeedbackItem extends SettingItem {
    public FeedbackItem(Context context) {
        super(context);
        title = context.getString(R.string.mine_item_feedback);
        clickListener = (view, item, position) -> {
            EventTracker.reportClick("feedback");
            // The page opens from the clicked view's context, not from the context given to the
            // constructor.
            ServiceLocator.getService(IFeedback.class).openFeedback(view.getContext());
        };
    }
}
