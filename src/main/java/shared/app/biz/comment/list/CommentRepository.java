/*
 * Builds comment requests from the signed-in account, sends them through CollectionUtils.getApi,
 * and converts the server's NovelComment into BookComment through fill and toBookComment. loadPage
 * is the only instance method: it keeps the paging state, updating hasMore and nextOffset on the
 * main thread as each page arrives. The static methods keep no state. requestMyComment returns an
 * unsent Request, while diggComment subscribes by itself and only logs the outcome.
 */
package shared.app.biz.comment.list;

import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.DiggCommentRequest;
import com.fenrivel.novel.rpc.model.GetCommentListRequest;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;
import com.fenrivel.novel.rpc.model.NovelCommentUpdateType;
import com.fenrivel.novel.rpc.model.PublishCommentRequest;

import java.util.ArrayList;
import java.util.List;

import core.app.novel.account.AccountManager;
import core.app.novel.comment.model.BookCommentBase;
import core.app.novel.comment.model.CommentUser;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import lib.novel.base.log.Logger;
import shared.app.biz.comment.model.BookComment;
import shared.util.common.helper.misc.CollectionUtils;

/**
 * The comments of a book from the server, a page at a time: it keeps whether more pages follow and
 * where the next one starts. Posting, liking and the user's own comment go through it too.
 */
public class CommentRepository {
    public static final String TAG = "CommentRepository";
    /**
     * The number of comments asked for per page.
     */
    public static final long PAGE_SIZE = 10;

    /**
     * Paging state from the last page that arrived. A non-first loadPage reads nextOffset, so a
     * page must have arrived before the next one is asked for.
     */
    public boolean hasMore;
    public long nextOffset;

    /** The first page (first) or the next one, in the sort asked ("smart_hot" or "smart_time"). */
    public Observable<com.fenrivel.novel.rpc.model.BookComment> loadPage(long bookId, String sort, boolean first) {
        GetCommentListRequest request = new GetCommentListRequest();
        request.bookId = bookId;
        request.serviceId = NovelCommentServiceId.BookCommentServiceId;
        request.sort = sort;
        // A first page always starts at 0 whatever offset was saved; the saved state changes only
        // when that page arrives.
        request.offset = first ? 0 : nextOffset;
        request.count = PAGE_SIZE;
        request.userId = AccountManager.getInstance().getUserId();
        // observeOn comes before doOnNext, so hasMore and nextOffset are written only on the main
        // thread, and only when the caller subscribes and a page comes back; a failed request
        // leaves them as they were.
        return CollectionUtils.getApi().getCommentList(request)
                .map(response -> response.data)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(page -> {
                    // Example: a page with hasMore true and nextOffset 10 makes the next call ask
                    // for offset 10 and count 10.
                    hasMore = page.hasMore;
                    nextOffset = page.nextOffset;
                });
    }

    /** The user's own comment on the book; one without a score or text when there is none. */
    public static Request<BookComment> requestMyComment(long bookId) {
        GetCommentListRequest request = new GetCommentListRequest();
        request.bookId = bookId;
        request.serviceId = NovelCommentServiceId.BookCommentServiceId;
        request.sort = "smart_time";
        // Only one comment is asked for; the answer's userComment is read and the list itself is
        // ignored.
        request.count = 1;
        request.userId = AccountManager.getInstance().getUserId();
        // A missing data or userComment gives an empty BookComment instead of an error, so the
        // caller cannot tell "none" apart by error.
        return new Request<>(CollectionUtils.getApi().getCommentList(request)
                .map(response -> response.data != null && response.data.userComment != null
                        ? toBookComment(response.data.userComment) : new BookComment()));
    }

    /** Posts the user's comment on the book with its score; it replaces an earlier one. */
    public static Observable<BookComment> publishBookComment(long bookId, int score, String text,
                                                             NovelCommentUpdateType updateType) {
        // User id, name and avatar come from newPublishRequest; this method adds the service,
        // score and update type.
        PublishCommentRequest request = newPublishRequest(bookId, text);
        request.serviceId = NovelCommentServiceId.BookCommentServiceId;
        request.score = score;
        request.updateType = updateType;
        // A null data goes through toBookComment as an empty comment with score 0.
        return CollectionUtils.getApi().publishComment(request)
                .map(response -> toBookComment(response.data))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A request to post text for the signed-in user. */
    public static PublishCommentRequest newPublishRequest(long bookId, String text) {
        PublishCommentRequest request = new PublishCommentRequest();
        // The account is read at call time, so the request carries whoever is signed in then.
        AccountManager account = AccountManager.getInstance();
        request.bookId = bookId;
        request.text = text;
        request.userId = account.getUserId();
        request.userName = account.getUserName();
        request.userAvatar = account.getAvatarUrl();
        return request;
    }

    /** Likes the comment (digg) or takes the like back; the answer is only logged. */
    public static void diggComment(long commentId, Boolean digg) {
        DiggCommentRequest request = new DiggCommentRequest();
        request.commentId = commentId;
        // A null digg counts as false, meaning the like is taken back.
        request.digg = Boolean.TRUE.equals(digg);
        request.userId = AccountManager.getInstance().getUserId();
        // Subscribed here and the Disposable is not kept, so the caller gets no handle and no
        // result; the answer is not moved to the main thread.
        CollectionUtils.getApi().diggComment(request).subscribe(
                response -> Logger.i(TAG, "digg comment %d: %b", commentId, request.digg),
                error -> Logger.e(TAG, "digg comment failed: " + error));
    }

    public static List<BookComment> toBookComments(List<NovelComment> comments) {
        List<BookComment> result = new ArrayList<>();
        // A null list gives an empty list; null elements become empty comments with score 0.
        if (comments != null) {
            for (NovelComment comment : comments) {
                result.add(toBookComment(comment));
            }
        }
        return result;
    }

    public static BookComment toBookComment(NovelComment comment) {
        BookComment result = fill(new BookComment(), comment);
        // score is set here because fill copies only BookCommentBase fields; a null comment gives
        // 0.
        result.score = comment != null ? comment.score : 0;
        return result;
    }

    /** Copies the server's comment into the list's. */
    public static <T extends BookCommentBase> T fill(T target, NovelComment comment) {
        // A null comment leaves the target unchanged.
        if (comment == null) {
            return target;
        }
        target.commentId = comment.commentId;
        // The target's bookId comes from novelBookId.
        target.bookId = comment.novelBookId;
        target.groupId = comment.groupId;
        target.content = comment.text;
        target.createTime = comment.createTimestamp;
        target.diggCount = comment.diggCount;
        target.isDigged = comment.userDigg;
        CommentUserInfo info = comment.userInfo;
        // Without userInfo, user and isMine keep whatever the target already had.
        if (info != null) {
            CommentUser user = new CommentUser();
            user.userId = info.userId;
            user.nickname = info.userName;
            user.avatarUrl = info.userAvatar;
            target.user = user;
            // Compares the user id as text with the account's id: for example 42 matches "42".
            target.isMine = String.valueOf(info.userId).equals(AccountManager.getInstance().getUserId());
        }
        return target;
    }

    /** A request not yet sent: what runs when it ends, then its answer on the main thread. */
    public static final class Request<T> {
        /**
         * Nothing is sent until subscribe is called on it.
         */
        private final Observable<T> observable;

        Request(Observable<T> observable) {
            this.observable = observable;
        }

        /** Runs the action when the request ends, whether it succeeds or fails. */
        public Request<T> a(Action onEnd) {
            // Returns a new Request and leaves this one unchanged, so the result of a must be the
            // one subscribed. doFinally runs on the main thread after success, failure or dispose.
            return new Request<>(observable.observeOn(AndroidSchedulers.mainThread()).doFinally(onEnd));
        }

        public io.reactivex.disposables.Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            // Each call subscribes anew, so subscribing twice sends the request twice.
            return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
        }
    }
}
