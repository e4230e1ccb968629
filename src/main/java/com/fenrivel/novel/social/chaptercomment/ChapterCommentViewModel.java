/*
 * Loads a chapter's comments page by page through ChapterCommentRepository, publishes them as
 * Resource values on status LiveData streams, and posts the user's new comments. The first page
 * goes to commentsState together with the count, and later pages go to repliesState. A published
 * comment goes to reportReasonState, with the count raised by one. Page loads and publishing use
 * separate Disposables, so posting a comment does not cancel a page load, and onCleared disposes
 * both.
 */
package com.fenrivel.novel.social.chaptercomment;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.disposables.Disposable;

import base.novel.app.social.chapter.ChapterCommentRepository;
import core.app.novel.comment.model.BookCommentBase;
import common.app.feature.social.model.ChapterComment;
import shared.app.base.data.resource.Resource;
import lib.novel.base.log.Logger;

import java.util.List;

public final class ChapterCommentViewModel extends ViewModel {
    public final StatusMutableLiveData<List<BookCommentBase>> commentsState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookCommentBase>> repliesState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<BookCommentBase> reportReasonState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> likeCountState = new StatusMutableLiveData<>();
    public final ChapterCommentRepository repository = new ChapterCommentRepository();
    public Disposable loadDisposable;
    public Disposable reportDisposable;
    public int pageIndex;
    public List<Object> dataList;
    public boolean isLoading;
    public long commentId;
    public long chapterId;
    public FeedbackCommentReportDialog reportDialog;
    public String sourceId = "";

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /** Whether a page is on its way. */
    private boolean requesting;

    /** The book and the chapter whose comments were loaded last, read by the rows. */
    public long bookId;
    public long groupId;

    /** Loads the first page of the chapter's comments in the sort given, and their count. */
    public final void loadCommentData(long chapterId, long bookId, String sort) {
        // The ids are stored before the request starts, so the rows can read them even while the
        // page is still loading.
        this.bookId = bookId;
        this.groupId = chapterId;
        // Disposing the earlier load drops its result, so an older response cannot replace the
        // page just requested.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        requesting = true;
        loadDisposable = repository.loadPage(chapterId, bookId, sort, true).subscribe(page -> {
            requesting = false;
            // Copying into an ArrayList<BookCommentBase> lets the chapter comments fit the
            // stream's element type.
            commentsState.setValue(Resource.success(new java.util.ArrayList<BookCommentBase>(
                    ChapterCommentRepository.toChapterComments(page.comments))));
            likeCountState.setValue(Resource.success(page.commentCnt));
        }, error -> {
            requesting = false;
            Logger.e("ChapterCommentViewModel", "load comments failed: " + error);
            commentsState.setValue(new Resource<>(Resource.ERROR, null, error.getMessage(), error));
        });
    }

    /** Loads the next page; nothing while a page is on its way or after the last. */
    public final void loadMoreCommentData(long chapterId, long bookId, String sort) {
        // requesting is reset only in the callbacks, so passing this check means the last page
        // request has delivered, and replacing loadDisposable cancels nothing.
        if (requesting || !repository.hasMore) {
            return;
        }
        requesting = true;
        loadDisposable = repository.loadPage(chapterId, bookId, sort, false).subscribe(page -> {
            requesting = false;
            repliesState.setValue(Resource.success(new java.util.ArrayList<BookCommentBase>(
                    ChapterCommentRepository.toChapterComments(page.comments))));
        }, error -> {
            requesting = false;
            Logger.e("ChapterCommentViewModel", "load more comments failed: " + error);
            repliesState.setValue(new Resource<>(Resource.ERROR, null, error.getMessage(), error));
        });
    }

    /** Posts the text as the user's comment on the chapter; the new comment, or the failure, follows. */
    public final void addChapterComment(long chapterId, long bookId, String content) {
        reportDisposable = repository.publish(chapterId, bookId, content).subscribe(comment -> {
            reportReasonState.setValue(Resource.success(comment));
            // The count goes up from the last published value: 41 becomes 42, and with no count
            // loaded yet it starts at 1.
            Long count = likeCountState.getValue() != null ? likeCountState.getValue().data : null;
            likeCountState.setValue(Resource.success(count != null ? count + 1 : 1L));
        }, error -> {
            Logger.e("ChapterCommentViewModel", "publish failed: " + error);
            // A failed post leaves the count unchanged and puts the error on the same stream that
            // success would use.
            reportReasonState.setValue(new Resource<>(Resource.ERROR, null, error.getMessage(), error));
        });
    }

    @Override
    protected void onCleared() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (reportDisposable != null) {
            reportDisposable.dispose();
        }
    }
}
