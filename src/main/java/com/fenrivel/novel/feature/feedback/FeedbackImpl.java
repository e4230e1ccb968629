/*
 * Reads and clears an unread-reply flag in private preferences and opens the feedback page from
 * the app's link settings. checkFeedback defers the read until subscription, so each subscriber
 * sees the flag as it is then, and false when it was never set. Text selected in the reader is
 * posted to the reader client's selection event bus.
 */
package com.fenrivel.novel.feature.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import com.belnevio.reader.lib.pager.FramePager;
import com.engine.reader.core.select.SelectionController;

import common.novel.app.config.AppSettings;
import common.novel.app.router.BookReportHelper;
import core.engine.reader.lib.ReaderClient;
import io.reactivex.Observable;

/**
 * Feedback through the feedback web page. A reply that arrives for the user is marked in the
 * "feedback" preferences ("has_unread_reply") until the page is opened again.
 */
public final class FeedbackImpl implements IFeedback {
    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("feedback", Context.MODE_PRIVATE);
    }

    @Override
    public Observable<Boolean> checkFeedback() {
        return Observable.fromCallable(() -> prefs().getBoolean("has_unread_reply", false));
    }

    @Override
    public void openFeedback(Context context) {
        // Cleared before the page opens, so a checkFeedback subscribed after this call reads false
        // even if opening the page throws.
        prefs().edit().putBoolean("has_unread_reply", false).apply();
        BookReportHelper.openUrl(BookReportHelper.INSTANCE, context, AppSettings.getInstance().getLinkConfig().getFeedbackUrl(), null, null, false, 28);
    }

    @Override
    public SelectionController.SelectionListener createSelectionListener(Activity activity, ReaderClient client, FramePager pager, String bookId) {
        return text -> client.getSelectEventBus().post(text);
    }
}
