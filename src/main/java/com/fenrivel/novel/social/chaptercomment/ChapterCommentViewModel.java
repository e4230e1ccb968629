package com.fenrivel.novel.social.chaptercomment;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import d0.a.x.c;

import base.novel.app.social.chapter.ChapterCommentRepository;
import base.novel.app.social.model.BookCommentBase;

import java.util.List;

/**
 * State for the chapter comment list. Loading and reporting keep separate handles, and each stream
 * has its own StatusMutableLiveData.
 */
public final class ChapterCommentViewModel extends ViewModel {
    public final StatusMutableLiveData<List<BookCommentBase>> commentsState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookCommentBase>> repliesState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<BookCommentBase> reportReasonState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> likeCountState = new StatusMutableLiveData<>();
    public final ChapterCommentRepository repository = new ChapterCommentRepository();
    public c loadDisposable;
    public c reportDisposable;
    public int pageIndex;
    public List<Object> dataList;
    public boolean isLoading;
    public long commentId;
    public long chapterId;
    public FeedbackCommentReportDialog reportDialog;
    /**
     * Starts non-null. setSourceId overwrites it with any value, null included.
     */
    public String sourceId = "";

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
