/*
 * Loads a book's comments page by page through CommentRepository and publishes the results as
 * Resource values on status LiveData streams. loadCommentData starts again from the first page,
 * cancels any earlier request, and fills the list, the comment count and the user's own comment.
 * loadMoreCommentData fetches the following pages into a separate stream while the repository
 * reports more. The requesting flag stops a next-page request from starting while another is
 * running, and onCleared cancels whichever request is in flight. Many fields are second names for
 * the same LiveData or repository objects, so observers of either name see the same values.
 */
package com.fenrivel.novel.social.bookcomment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.disposables.Disposable;

import shared.app.biz.comment.list.CommentRepository;
import shared.app.biz.comment.model.BookComment;
import shared.app.base.data.resource.Resource;
import shared.app.base.event.result.LiveResult;
import lib.novel.base.log.Logger;

import java.util.List;

public final class BookCommentViewModel extends ViewModel {
    public final StatusMutableLiveData<List<BookComment>> commentsState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<BookComment>> repliesState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<BookComment> reportReasonState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Long> likeCountState = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<Integer> pageState = new StatusMutableLiveData<>();
    public CommentRepository reportRepository;
    public Disposable disposable;
    public int pageIndex;
    public List<Object> dataList;
    public boolean isLoading;

    public long userId;

    public long bookId;

    public FeedbackCommentReportDialog reportDialog;
    /** The chapter the list was opened from, read by the rows as groupId. */
    public long chapterId;
    /** The repository under the name the list page reads it by. */
    public CommentRepository repository;

    // The streams above under the names the list page and the comment panel read them by.
    public final StatusMutableLiveData<List<BookComment>> bookCommentLiveData = commentsState;
    public final StatusMutableLiveData<List<BookComment>> commentListData = commentsState;
    public final StatusMutableLiveData<List<BookComment>> bookMoreCommentLiveData = repliesState;
    public final StatusMutableLiveData<List<BookComment>> moreCommentListData = repliesState;
    /**
     * commentLiveData is reportReasonState itself, seen through a raw cast; the values set on it
     * below are Resource objects.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final MutableLiveData<LiveResult<BookComment>> commentLiveData = (MutableLiveData) reportReasonState;
    public final StatusMutableLiveData<BookComment> myCommentData = reportReasonState;
    public final StatusMutableLiveData<Long> commentCountLiveData = likeCountState;
    public final StatusMutableLiveData<Integer> itemPositionLiveData = pageState;
    public final StatusMutableLiveData<Integer> scrollPositionData = pageState;

    public float lastScrollY;

    public String sourceId;

    public BookCommentViewModel() {
        this.reportRepository = new CommentRepository();
        // Both repository names point to this one CommentRepository, so its paging state, such as
        // hasMore, is shared between them.
        this.repository = this.reportRepository;
        this.sourceId = "";
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /** Whether a page is on its way. */
    private boolean requesting;

    /**
     * The group id is the chapter id, which stays 0 until chapterId is set.
     */
    public final long getGroupId() {
        return chapterId;
    }

    /**
     * Loads the first page of the book's comments in the sort given: the list, the count of the
     * book's comments and the user's own comment.
     */
    public final void loadCommentData(long bookId, String sort) {
        this.bookId = bookId;
        // Disposing the earlier subscription drops its result, so a slower older request cannot
        // overwrite the page just asked for, for example after the sort changes.
        if (disposable != null) {
            disposable.dispose();
        }
        requesting = true;
        disposable = repository.loadPage(bookId, sort, true).subscribe(page -> {
            requesting = false;
            commentsState.setValue(Resource.success(CommentRepository.toBookComments(page.comments)));
            likeCountState.setValue(Resource.success(page.commentCnt));
            // When the page carries no user comment, an empty BookComment is published, so
            // observers always receive a value.
            reportReasonState.setValue(Resource.success(page.userComment != null
                    ? CommentRepository.toBookComment(page.userComment) : new BookComment()));
        }, error -> {
            requesting = false;
            Logger.e("BookCommentViewModel", "load comments failed: " + error);
            // On failure only the list stream gets the error; the count and the user comment keep
            // their last values.
            commentsState.setValue(new Resource<>(Resource.ERROR, null, error.getMessage(), error));
        });
    }

    /** Loads the next page; nothing while a page is on its way or after the last. */
    public final void loadMoreCommentData(long bookId, String sort) {
        // requesting is cleared only in the callbacks, so once this check passes the previous
        // request has already delivered, and replacing disposable without disposing it cancels
        // nothing. The page goes to repliesState, not the first-page stream, so observers can add
        // it to the list instead of replacing the list.
        if (requesting || !repository.hasMore) {
            return;
        }
        requesting = true;
        disposable = repository.loadPage(bookId, sort, false).subscribe(page -> {
            requesting = false;
            repliesState.setValue(Resource.success(CommentRepository.toBookComments(page.comments)));
        }, error -> {
            requesting = false;
            Logger.e("BookCommentViewModel", "load more comments failed: " + error);
            repliesState.setValue(new Resource<>(Resource.ERROR, null, error.getMessage(), error));
        });
    }

    @Override
    protected void onCleared() {
        // Stops a pending request so its callback does not set values after the ViewModel is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
