package com.fenrivel.novel.social.bookcomment;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import d0.a.x.c;

import base.novel.app.social.book.CommentRepository;
import base.novel.app.social.model.BookComment;

import java.util.List;

/**
 * State for the book comment list. Each StatusMutableLiveData carries one stream, so comments,
 * replies, the report target, the like count and the page are observed separately.
 */
public final class BookCommentViewModel extends ViewModel {
    public final StatusMutableLiveData<List<BookComment>> commentsState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookComment>> repliesState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<BookComment> reportReasonState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> likeCountState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Integer> pageState = new StatusMutableLiveData<>();
    public CommentRepository reportRepository;
    public c disposable;
    public int pageIndex;
    public List<Object> dataList;
    public boolean isLoading;

    public long userId;

    public long bookId;

    public FeedbackCommentReportDialog reportDialog;

    public float lastScrollY;

    public String sourceId;

    public BookCommentViewModel() {
        this.reportRepository = new CommentRepository();
        // sourceId starts non-null. setSourceId stores whatever it is given, null included.
        this.sourceId = "";
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
