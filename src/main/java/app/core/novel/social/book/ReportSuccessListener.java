/*
 * An RxJava Consumer for a successful comment action; it ignores the response's contents, logs the
 * comment id under the report dialog's tag and shows a fixed toast.
 */
package app.core.novel.social.book;

import com.fenrivel.novel.rpc.model.CommentActionResponse;

import e.books.reading.apps.R;
import io.reactivex.functions.Consumer;
import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;

/** Thanks the user once the server has taken the report of a book comment. */
public class ReportSuccessListener implements Consumer<CommentActionResponse> {
    private final long commentId;

    public ReportSuccessListener(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public void accept(CommentActionResponse response) {
        // The %d pattern takes the long id given at construction.
        Logger.i("FeedbackCommentReportDialog", "comment %d reported", commentId);
        ToastUtils.showToast(R.string.comment_report_done);
    }
}
