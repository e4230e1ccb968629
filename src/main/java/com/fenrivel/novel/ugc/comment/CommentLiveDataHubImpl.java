/*
 * Keeps the chapter id and the login state in MutableLiveData for the comment views to observe.
 * onCreate seeds the login value, and onResume, onLoginChanged and onChapterChanged keep both
 * values current. Every update uses setValue, so these calls must come on the main thread.
 */
package com.fenrivel.novel.ugc.comment;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.fenrivel.baselib.report.PageRecorder;

import lib.novel.app.account.AccountManager;

/** The comment state of one book's reader. */
public final class CommentLiveDataHubImpl implements CommentLiveDataHub {
    public final String bookId;
    public final MutableLiveData<String> chapterId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();
    public PageRecorder reportRecorder;

    public CommentLiveDataHubImpl(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void onCreate() {
        loggedIn.setValue(AccountManager.getInstance().isLogin());
    }

    @Override
    public void bindReportRecorder(PageRecorder recorder) {
        this.reportRecorder = recorder;
    }

    @Override
    public void onResume() {
        Boolean now = AccountManager.getInstance().isLogin();
        // Before onCreate the stored value is null, so equals fails and the value is set. After
        // that, observers hear of it only when the login really changed.
        if (!now.equals(loggedIn.getValue())) {
            loggedIn.setValue(now);
        }
    }

    @Override
    public void onLoginChanged(Activity activity) {
        // Unlike onResume, this sets the value even when it is unchanged, so observers are told
        // again.
        loggedIn.setValue(AccountManager.getInstance().isLogin());
    }

    @Override
    public void onChapterChanged(String id) {
        chapterId.setValue(id);
    }
}
