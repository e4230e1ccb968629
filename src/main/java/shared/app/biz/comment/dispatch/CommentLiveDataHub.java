/*
 * Holds three LiveData fields that screens observe and set directly, one for the user's comment
 * and two for counts. Each value is wrapped in a LiveResult, and this class never sets a value
 * itself.
 */
package shared.app.biz.comment.dispatch;

import androidx.lifecycle.MutableLiveData;

import shared.app.base.event.result.LiveResult;
import shared.app.biz.comment.model.BookComment;

/**
 * The comment state that several screens of a book show at once: the user's own book comment,
 * the count of the book's comments and the count of a chapter's comments.
 */
public final class CommentLiveDataHub {
    /**
     * Holds no value until a screen sets one, so a new observer gets nothing at first.
     */
    private final MutableLiveData<LiveResult<BookComment>> commentLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveResult<Long>> commentCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveResult<Long>> countLiveData = new MutableLiveData<>();

    public MutableLiveData<LiveResult<BookComment>> getCommentLiveData() {
        return commentLiveData;
    }

    public MutableLiveData<LiveResult<Long>> getCommentCountLiveData() {
        // The count of all the book's comments.
        return commentCountLiveData;
    }

    /** The count of the comments of the chapter last shown. */
    public MutableLiveData<LiveResult<Long>> getCountLiveData() {
        return countLiveData;
    }
}
