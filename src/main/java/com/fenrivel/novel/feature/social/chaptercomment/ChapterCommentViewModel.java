/*
 * Holds state for a chapter comment screen and runs three repository requests: a first load, a
 * next-page load and posting a new comment. Each request's subscriber posts a Resource success or
 * error into StatusMutableLiveData fields that the UI observes. loadComments and loadMoreComments
 * share loadDisposable as a guard, and addComment has its own addDisposable. A request starts only
 * when its guard is null or reports disposed; otherwise it is logged and dropped. Both loads
 * refresh countLiveData with the server total, and addComment increments that same value. The
 * paging fields are plain state that callers set and read; nothing in this class updates them
 * apart from their setters.
 */
package com.fenrivel.novel.feature.social.chaptercomment;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import app.novel.base.data.model.Resource;
import lib.novel.base.log.Logger;
import app.novel.feature.social.comment.model.ChapterComment;
import app.novel.feature.social.comment.model.CommentListResult;
import app.novel.feature.social.comment.repository.ChapterCommentRepository;

import f.a.x.c_2;
import f.a.z.e_2;

import h.c0.d.g_2;
import h.c0.d.l_2;

import java.util.List;

public final class ChapterCommentViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    public static final String TAG = ChapterCommentViewModel.class.getSimpleName();
    public long commentId;
    /**
     * Receives the list from loadComments; next pages go to moreCommentsLiveData, so observers can
     * tell a replacement from an append.
     */
    public final StatusMutableLiveData<List<ChapterComment>> commentsLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<List<ChapterComment>> moreCommentsLiveData = new StatusMutableLiveData<>();
    public long chapterId;
    public final StatusMutableLiveData<ChapterComment> addCommentLiveData = new StatusMutableLiveData<>();
    /**
     * Single comment-count source shared by both loads and addComment: the loads overwrite it with
     * the server total, and addComment adds one to whatever it currently holds.
     */
    public final StatusMutableLiveData<Long> countLiveData = new StatusMutableLiveData<>();
    /**
     * pageNumber, total, hasMore and items are written only through their setters, so callers are
     * responsible for keeping them consistent with what has been loaded.
     */
    public int pageNumber;
    public int total;
    public boolean hasMore;
    public List<Object> items;
    /**
     * Separate from loadDisposable, so posting a comment is never blocked by a list load that is
     * in progress, and the reverse also holds.
     */
    public c_2 addDisposable;
    public final ChapterCommentRepository commentRepository = new ChapterCommentRepository();
    /**
     * Shared by both load methods, so a next-page request made while a first load is pending is
     * dropped, and the reverse also holds.
     */
    public c_2 loadDisposable;
    public FeedbackCommentReportDialog reportDialog;
    public String sort = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * The anonymous subscribers use this path, through the static accessor below, to get the
         * log tag.
         */
        public final String getTAG() {
            return ChapterCommentViewModel.access$getTAG$cp();
        }
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    public final void setSort(String sort) {
        l_2.c(sort, "<set-?>");
        this.sort = sort;
    }

    public final StatusMutableLiveData<ChapterComment> getAddCommentLiveData() {
        return this.addCommentLiveData;
    }

    public final long getChapterId() {
        return this.chapterId;
    }

    public final StatusMutableLiveData<Long> getCountLiveData() {
        return this.countLiveData;
    }

    public final StatusMutableLiveData<List<ChapterComment>> getCommentsLiveData() {
        return this.commentsLiveData;
    }

    public final long getCommentId() {
        return this.commentId;
    }

    public final StatusMutableLiveData<List<ChapterComment>> getMoreCommentsLiveData() {
        return this.moreCommentsLiveData;
    }

    public final List<Object> getItems() {
        return this.items;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final int getTotal() {
        return this.total;
    }

    public final FeedbackCommentReportDialog getReportDialog() {
        return this.reportDialog;
    }

    public final String getSort() {
        return this.sort;
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public final void loadMoreComments(long chapterId, long commentId, String sort) {
        l_2.c(sort, "sort");
        c_2 disposable = this.loadDisposable;
        // A request is issued only if no earlier load subscription is held, or if the held one
        // reports disposed.
        if (disposable == null || disposable.isDisposed()) {
            this.loadDisposable = ChapterCommentRepository.loadMoreComments$default(this.commentRepository, chapterId, commentId, sort, false, 8, null).b(f.a.d0.a.b()).a(f.a.w.b.a.a()).a(new e_2<CommentListResult>() {
                @Override
                public final void accept(CommentListResult result) {
                    // The page's comments go to moreCommentsLiveData and the total count to
                    // countLiveData, so the count always follows the latest server answer.
                    ChapterCommentViewModel.this.getMoreCommentsLiveData().postValue(Resource.Companion.success$default(Resource.Companion, result.getComments(), null, 2, null));
                    ChapterCommentViewModel.this.getCountLiveData().postValue(Resource.Companion.success$default(Resource.Companion, Long.valueOf(result.getTotalCount()), null, 2, null));
                    Logger.info(ChapterCommentViewModel.Companion.getTAG(), "load more chapter comment data success: " + result, new Object[0]);
                }
            }, new e_2<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // On failure both the page list and the count receive an error Resource with
                    // an empty message, so count observers also see the failure.
                    ChapterCommentViewModel.this.getMoreCommentsLiveData().postValue(Resource.Companion.error$default(Resource.Companion, "", null, null, 6, null));
                    ChapterCommentViewModel.this.getCountLiveData().postValue(Resource.Companion.error$default(Resource.Companion, "", null, null, 6, null));
                    Logger.error(ChapterCommentViewModel.Companion.getTAG(), "load more chapter comment data failed: " + throwable.getMessage(), new Object[0]);
                }
            });
            // Returning here skips the log line below, which is reached only when the call was
            // dropped.
            return;
        }
        Logger.info(TAG, "ignore loadMoreCommentData request for another loading request is running", new Object[0]);
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void setReportDialog(FeedbackCommentReportDialog feedbackCommentReportDialog) {
        this.reportDialog = feedbackCommentReportDialog;
    }

    public final void loadComments(long chapterId, long commentId, String sort) {
        l_2.c(sort, "sort");
        c_2 disposable = this.loadDisposable;
        if (disposable == null || disposable.isDisposed()) {
            // Same guard and flow as loadMoreComments, but the result goes to commentsLiveData and
            // the repository's loadComments is called directly.
            this.loadDisposable = this.commentRepository.loadComments(chapterId, commentId, sort).b(f.a.d0.a.b()).a(f.a.w.b.a.a()).a(new e_2<CommentListResult>() {
                @Override
                public final void accept(CommentListResult result) {
                    ChapterCommentViewModel.this.getCommentsLiveData().postValue(Resource.Companion.success$default(Resource.Companion, result.getComments(), null, 2, null));
                    ChapterCommentViewModel.this.getCountLiveData().postValue(Resource.Companion.success$default(Resource.Companion, Long.valueOf(result.getTotalCount()), null, 2, null));
                    Logger.info(ChapterCommentViewModel.Companion.getTAG(), "load chapter comment data success: " + result + ".", new Object[0]);
                }
            }, new e_2<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    ChapterCommentViewModel.this.getCommentsLiveData().postValue(Resource.Companion.error$default(Resource.Companion, "", null, null, 6, null));
                    ChapterCommentViewModel.this.getCountLiveData().postValue(Resource.Companion.error$default(Resource.Companion, "", null, null, 6, null));
                    Logger.error(ChapterCommentViewModel.Companion.getTAG(), "load chapter comment data failed: " + throwable.getMessage(), new Object[0]);
                }
            });
            return;
        }
        Logger.info(TAG, "ignore loadCommentData request for another loading request is running", new Object[0]);
    }

    public final void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public final void setItems(List<Object> items) {
        this.items = items;
    }

    public final void addComment(long chapterId, long replyId, String text) {
        l_2.c(text, "text");
        c_2 disposable = this.addDisposable;
        if (disposable == null || disposable.isDisposed()) {
            this.addDisposable = this.commentRepository.addComment(chapterId, replyId, text).b(f.a.d0.a.b()).a(f.a.w.b.a.a()).a(new e_2<ChapterComment>() {
                @Override
                public final void accept(ChapterComment chapterComment) {
                    // The new count is derived from the value currently held rather than from a
                    // new server request.
                    Resource value = (Resource) ChapterCommentViewModel.this.getCountLiveData().getValue();
                    Number number;
                    long longValue;
                    // Falls back to 0 when no Resource has been set or it carries no data. For
                    // example, a held count of 12 posts 13, and no held count posts 1.
                    if (value != null && (number = (Long) value.getData()) != null) {
                        longValue = number.longValue();
                    } else {
                        longValue = 0L;
                    }
                    long count = longValue + 1L;
                    // The incremented count is posted before the new comment itself, and both are
                    // posted from the same success callback.
                    ChapterCommentViewModel.this.getCountLiveData().postValue(Resource.Companion.success$default(Resource.Companion, Long.valueOf(count), null, 2, null));
                    ChapterCommentViewModel.this.getAddCommentLiveData().postValue(Resource.Companion.success$default(Resource.Companion, chapterComment, null, 2, null));
                    Logger.info(ChapterCommentViewModel.Companion.getTAG(), "add chapter comment success: " + chapterComment, new Object[0]);
                }
            }, new e_2<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // A failed add posts an error only to addCommentLiveData; the count is left as
                    // it was.
                    ChapterCommentViewModel.this.getAddCommentLiveData().postValue(Resource.Companion.error$default(Resource.Companion, "", null, null, 6, null));
                    Logger.error(ChapterCommentViewModel.Companion.getTAG(), "add chapter comment failed: " + throwable.getMessage(), new Object[0]);
                }
            });
            return;
        }
        Logger.info(TAG, "ignore addChapterComment request for another add comment request is running", new Object[0]);
    }

    /**
     * Reports the repository's own loading flag, which is separate from the two disposable guards
     * above.
     */
    public final boolean isLoading() {
        return this.commentRepository.isLoading();
    }
}
