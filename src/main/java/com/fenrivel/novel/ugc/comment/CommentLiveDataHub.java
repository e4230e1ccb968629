/*
 * The contract a reader page drives: the lifecycle calls, login changes and chapter changes feed
 * the state, and a PageRecorder is bound for reporting.
 */
package com.fenrivel.novel.ugc.comment;

import android.app.Activity;

import com.fenrivel.baselib.report.PageRecorder;

/** The reader's comment state that the comment views observe: the chapter read and the login. */
public interface CommentLiveDataHub {
    void onCreate();

    void bindReportRecorder(PageRecorder recorder);

    void onResume();

    void onLoginChanged(Activity activity);

    void onChapterChanged(String chapterId);
}
