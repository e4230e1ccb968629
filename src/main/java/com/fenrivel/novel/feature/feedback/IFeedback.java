package com.fenrivel.novel.feature.feedback;

import android.app.Activity;
import android.content.Context;

import com.belnevio.reader.lib.pager.FramePager;
import com.engine.reader.core.select.SelectionController;

import com.bytedance.news.common.service.manager.IService;

import core.engine.reader.lib.ReaderClient;
import io.reactivex.Observable;

/** The user's feedback to the app: the feedback page, and whether a reply waits unread. */
public interface IFeedback extends IService {
    /** Whether a reply to the user's feedback waits unread; read when subscribed. */
    Observable<Boolean> checkFeedback();

    /** Opens the feedback page; its replies count as read then. */
    void openFeedback(Context context);

    /** Hands text selected on the reader's pages to the reader's selection subscribers. */
    SelectionController.SelectionListener createSelectionListener(Activity activity, ReaderClient client, FramePager pager, String bookId);
}
