package com.fenrivel.novel.feature.feedback;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import io.reactivex.Observable;

/** The user's feedback to the app: the feedback page, and whether a reply waits unread. */
public interface IFeedback extends IService {
    /** Whether a reply to the user's feedback waits unread; read when subscribed. */
    Observable<Boolean> checkFeedback();

    /** Opens the feedback page; its replies count as read then. */
    void openFeedback(Context context);
}
