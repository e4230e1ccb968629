/*
 * Declares the comment endpoints as routes on an interface, each taking a request model and
 * returning an Observable of the response. CommentRepository reaches them through
 * CollectionUtils.getApi.
 */
package shared.app.biz.comment.list;

import com.fenrivel.novel.rpc.model.CommentActionResponse;
import com.fenrivel.novel.rpc.model.DiggCommentRequest;
import com.fenrivel.novel.rpc.model.GetCommentListRequest;
import com.fenrivel.novel.rpc.model.GetCommentListResponse;
import com.fenrivel.novel.rpc.model.PublishCommentRequest;
import com.fenrivel.novel.rpc.model.PublishCommentResponse;
import com.fenrivel.novel.rpc.model.ReportCommentRequest;

import io.reactivex.Observable;
import lib.core.network.annotation.HttpRoute;

/** The server's comment routes: book and chapter comment lists, posting, liking and reporting. */
public interface CommentApi {
    /**
     * Used by CommentRepository both for list pages and for the user's own comment.
     */
    @HttpRoute("$GET /i18n_novel/comment/list/v1/")
    Observable<GetCommentListResponse> getCommentList(GetCommentListRequest request);

    /**
     * Used by publishBookComment.
     */
    @HttpRoute("$POST /i18n_novel/comment/publish/v1/")
    Observable<PublishCommentResponse> publishComment(PublishCommentRequest request);

    /**
     * Used by diggComment both to like a comment and to take a like back.
     */
    @HttpRoute("$POST /i18n_novel/comment/digg/v1/")
    Observable<CommentActionResponse> diggComment(DiggCommentRequest request);

    @HttpRoute("$POST /i18n_novel/comment/report/v1/")
    Observable<CommentActionResponse> reportComment(ReportCommentRequest request);
}
