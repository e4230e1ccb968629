/*
 * Implements ICommentDispatcher for one book by forwarding calls to a CommentPresenter, gated by
 * CommentConfig flags. Lifecycle, chapter, listener, cover and reload calls pass through only
 * while comments are enabled. View creation, binding and theme changes pass through only while the
 * comment view is enabled. onCreate initializes the config and presenter when enabled, registers
 * this dispatcher with the CommentDispatcherFactory singleton under bookId, and starts the login
 * receiver. onDestroy unregisters the receiver, destroys the presenter and removes the factory
 * registration. A login broadcast reloads the presenter with the stored context.
 */
package com.fenrivel.novel.feature.social.dispatcher;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import lib.novel.base.event.EventParams;
import app.novel.feature.social.comment.CommentCountUpdate;
import app.novel.feature.social.comment.CommentView;
import app.novel.feature.social.comment.ICommentDispatcher;
import app.novel.feature.social.comment.config.CommentConfig;
import app.novel.feature.social.comment.dispatcher.CommentDispatcherFactory;
import app.novel.feature.social.comment.model.CommentData;
import app.novel.feature.social.comment.presenter.CommentPresenter;
import app.reader.lib.core.model.chapter.ChapterItem;
import app.reader.lib.core.page.data.PageData;

import h.c0.d.l_2;

import java.util.List;

public final class CommentDispatcher implements ICommentDispatcher {
    public final String bookId;
    public final EventParams listener;

    public final Context context;

    public CommentPresenter presenter;
    public final AbsBroadcastReceiver loginReceiver;


    public CommentDispatcher(Context context, String bookId, EventParams evenParams) {

        l_2.c(context, "mContext");
        l_2.c(bookId, "bookId");
        this.context = context;
        this.bookId = bookId;
        this.listener = evenParams;
        // 初始化 presenter
        this.presenter = new CommentPresenter(this.bookId, this.bookId + hashCode());
        // 初始化 loginReceiver
        this.loginReceiver = new AbsBroadcastReceiver() {
            @Override
            public void onReceiveAction(Context context, Intent intent, String action) {
                l_2.c(context, "context");
                l_2.c(intent, "intent");
                l_2.c(action, "action");

                // 检查广播的 action 是否是我们关心的登录相关操作
                if (l_2.a((Object) action, (Object) "action_mine_login_account")) {
                    // Uses the context stored at construction, not the context handed to the
                    // receiver, and loadForContext does nothing while comments are disabled.
                    CommentDispatcher.this.loadForContext(CommentDispatcher.this.getContext());
                }
            }
        };
    }


    @Override
    public boolean isAvailable() {
        // isAvailable, isActive and getCountUpdateLiveData forward to the presenter without
        // checking any config flag.
        return presenter.isAvailable(context);
    }

    @Override
    public boolean isActive() {
        return presenter.isActive();
    }

    @Override
    public StatusMutableLiveData<CommentCountUpdate> getCountUpdateLiveData() {
        return presenter.getCountUpdateLiveData();
    }

    @Override
    public boolean isCommentEnabled() {
        return CommentConfig.INSTANCE.isCommentEnabled();
    }

    @Override
    public boolean isCommentEntryEnabled() {
        return CommentConfig.INSTANCE.isCommentEntryEnabled();
    }

    public final StatusMutableLiveData<Long> getCountLiveData() {
        return presenter.getCountLiveData();
    }

    public final Context getContext() {
        return context;
    }

    public final StatusMutableLiveData<CommentData> getCommentDataLiveData() {
        return presenter.getCommentDataLiveData();
    }

    @Override
    public void onCreate() {
        if (CommentConfig.INSTANCE.isCommentEnabled()) {
            CommentConfig.INSTANCE.init();
            this.presenter.onCreate();
        }
        // Goes through setListener, so the constructor's listener reaches the presenter only when
        // comments are enabled at the moment onCreate runs.
        setListener(this.listener);
        CommentDispatcherFactory.Companion.getInstance().register(this.bookId, this);
        // The receiver is registered only for the login action, which matches the action checked
        // in onReceiveAction.
        this.loginReceiver.register("action_mine_login_account");
    }

    @Override
    public void onDestroy() {
        this.loginReceiver.unregister();
        // presenter.onDestroy runs whether or not onCreate called presenter.onCreate, because it
        // has no enabled check.
        this.presenter.onDestroy();
        CommentDispatcherFactory.Companion.getInstance().unregister(this.bookId, this);
    }

    @Override
    public void onResume() {
        if (CommentConfig.INSTANCE.isCommentEnabled()) {
            this.presenter.onResume();
        }

    }

    @Override
    public CommentView createCommentView(Context context, LayoutInflater layoutInflater) {
        l_2.c(layoutInflater, "themeInflater");
        // Returns null when the context is null or the comment view is disabled, so callers must
        // handle a missing view.
        if (context != null && CommentConfig.INSTANCE.isCommentViewEnabled()) {
            return presenter.createCommentView(context, layoutInflater);
        }
        return null;
    }

    @Override
    public void bindCommentView(Context context, CommentView commentView) {
        if (CommentConfig.INSTANCE.isCommentViewEnabled()) {
            presenter.bindCommentView(context, commentView);
        }
    }

    @Override
    public void onThemeChanged(int theme) {

        if (CommentConfig.INSTANCE.isCommentViewEnabled()) {
            presenter.onThemeChanged(theme);
        }
    }

    @Override
    public void onPageDataChanged(PageData pageData, List<PageData> pageDataList) {
        l_2.c(pageData, "pageData");
        l_2.c(pageDataList, "pageDataList");
        CommentConfig.INSTANCE.isCommentEnabled();
    }

    @Override
    public void onChapterChanged(ChapterItem chapterItem, int index) {
        l_2.c(chapterItem, "chapterItem");
        if (CommentConfig.INSTANCE.isCommentEnabled()) {
            presenter.onChapterChanged(chapterItem, index);
        }
    }

    @Override
    public void openChapterComments(final Context context, final String from, final String extra) {
        l_2.c(context, "context");
        l_2.c(from, "from");
        // Unlike the other presenter calls, opening the comments page is not gated by any
        // CommentConfig flag, and extra may be null.
        presenter.openChapterComments(context, from, extra);
    }

    public final void loadForContext(final Context context) {
        l_2.c(context, "context");
        if (CommentConfig.INSTANCE.isCommentEnabled()) {
            presenter.loadForContext(context);
        }
    }

    public final void setListener(final EventParams evenParams) {
        if (CommentConfig.INSTANCE.isCommentEnabled()){
            presenter.setListener(evenParams);
        }
    }


    @Override
    public void setCoverUrl(String coverUrl) {
        l_2.c(coverUrl, "coverUrl");
        if (CommentConfig.INSTANCE.isCommentEnabled()) {
            // The cover URL is forwarded only while comments are enabled; while they are disabled
            // it is dropped and not kept for later.
            presenter.setCoverUrl(coverUrl);
        }
    }
}
