/*
 * Loads a chapter's comments page by page and posts new ones through the API from
 * CollectionUtils.getApi. Each page received overwrites hasMore and nextOffset. A later call with
 * first false sends that offset, so pages must be asked for in order, each after the one before
 * has arrived. Both calls deliver on the main thread, where the paging fields are also written.
 */
package base.novel.app.social.chapter;

import com.fenrivel.novel.rpc.model.GetCommentListRequest;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;
import com.fenrivel.novel.rpc.model.PublishCommentRequest;

import java.util.ArrayList;
import java.util.List;

import common.app.feature.social.model.ChapterComment;
import core.app.novel.account.AccountManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import shared.app.biz.comment.list.CommentRepository;
import shared.util.common.helper.misc.CollectionUtils;

/**
 * The comments of one chapter from the server, a page at a time: it keeps whether more pages
 * follow and where the next one starts.
 */
public class ChapterCommentRepository {
    /**
     * Taken from the last page received; false until one arrives.
     */
    public boolean hasMore;
    /**
     * The offset the server gave with the last page; 0 until a page arrives.
     */
    public long nextOffset;

    /** The first page (first) or the next one, in the sort asked ("smart_hot" or "smart_time"). */
    public Observable<com.fenrivel.novel.rpc.model.BookComment> loadPage(long chapterId, long bookId, String sort, boolean first) {
        GetCommentListRequest request = new GetCommentListRequest();
        request.bookId = bookId;
        request.groupId = chapterId;
        request.serviceId = NovelCommentServiceId.NewItemCommentServiceId;
        request.sort = sort;
        // A first load always starts at 0 and ignores any stored offset; otherwise, after a page
        // that returned nextOffset 20, the next call asks from 20.
        request.offset = first ? 0 : nextOffset;
        request.count = CommentRepository.PAGE_SIZE;
        request.userId = AccountManager.getInstance().getUserId();
        return CollectionUtils.getApi().getCommentList(request)
                .map(response -> response.data)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(page -> {
                    // Runs after observeOn, so on the main thread; a failed request leaves both
                    // fields as they were.
                    hasMore = page.hasMore;
                    nextOffset = page.nextOffset;
                });
    }

    /** Posts the user's comment on the chapter. */
    public Observable<ChapterComment> publish(long chapterId, long bookId, String text) {
        PublishCommentRequest request = CommentRepository.newPublishRequest(bookId, text);
        request.groupId = chapterId;
        request.serviceId = NovelCommentServiceId.NewItemCommentServiceId;
        return CollectionUtils.getApi().publishComment(request)
                .map(response -> CommentRepository.fill(new ChapterComment(), response.data))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static List<ChapterComment> toChapterComments(List<NovelComment> comments) {
        List<ChapterComment> result = new ArrayList<>();
        // A null list gives an empty result rather than null.
        if (comments != null) {
            for (NovelComment comment : comments) {
                result.add(CommentRepository.fill(new ChapterComment(), comment));
            }
        }
        return result;
    }
}
