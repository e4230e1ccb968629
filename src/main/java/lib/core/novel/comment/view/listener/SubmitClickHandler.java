/*
 * Send-button handler for one BookCommentDialog. It reads the action, the trimmed text and the
 * score, then stops when there is nothing to send, the text is too long or the user is signed out.
 * Otherwise it publishes through CommentRepository. Success marks the dialog submitted, updates
 * the list and count, hides the dialog and reports "publish_comment". Failure re-enables the
 * button and toasts.
 */
package lib.core.novel.comment.view.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.rpc.model.NovelCommentUpdateType;
import com.fenrivel.novel.social.bookcomment.BookCommentViewModel;
import com.fenrivel.novel.social.view.dialog.BookCommentDialog;

import core.app.base.report.EventTracker;
import core.app.novel.account.AccountManager;
import core.app.novel.router.ReaderNavigator;
import e.books.reading.apps.R;
import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
import shared.app.base.data.resource.Resource;
import shared.app.base.event.EventBuilder;
import shared.app.base.event.result.LiveResult;
import shared.app.biz.comment.dispatch.CommentDataManager;
import shared.app.biz.comment.list.CommentRepository;
import shared.app.biz.comment.model.BookComment;

/**
 * Sends the panel: the user's score and comment on the book (signed out, login first). The new
 * comment takes its place in the list and the panel closes; on failure it stays open.
 */
public final class SubmitClickHandler implements View.OnClickListener {
    private final BookCommentDialog dialog;

    public SubmitClickHandler(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Comes before every early return, so ClickAgent sees each tap.
        ClickAgent.onClick(v);
        NovelCommentUpdateType action = BookCommentDialog.updateActionOf(dialog);
        String text = dialog.commentInput != null ? dialog.commentInput.getText().toString().trim() : "";
        // A fractional score is truncated: 4.5 stars sends 4.
        int score = dialog.starView != null ? (int) dialog.starView.getScore() : 0;
        // Nothing changed, so the tap does nothing, with no toast.
        if (action == null) {
            return;
        }
        // Checked on the trimmed text, the same length updateSubmit uses.
        if (text.length() > CommentTextWatcher.MAX_LENGTH) {
            ToastUtils.showToast(dialog.getResources().getString(R.string.comment_upper_limit_toast,
                    CommentTextWatcher.MAX_LENGTH), 0);
            return;
        }
        if (!AccountManager.getInstance().isLogin()) {
            PageRecorder recorder = new PageRecorder();
            recorder.put("enter_from", "book_comment");
            // Only opens login and does not send: after signing in, the user has to tap again.
            ReaderNavigator.INSTANCE.openLogin(dialog.getContext(), recorder);
            return;
        }
        LiveResult<BookComment> before = CommentDataManager.getInstance().liveDataHub.getCommentLiveData().getValue();
        // Read before publishing. It is a first comment only when there is no data or commentId is
        // 0, and only then does the count grow.
        boolean first = before == null || before.data == null || before.data.commentId == 0;
        // Off while the request runs so it cannot be sent twice; the error path turns it back on.
        dialog.disableSubmitButton();
        CommentRepository.publishBookComment(dialog.bookId, score, text, action).subscribe(comment -> {
            dialog.isSubmitted = true;
            BookCommentDialog.updateCommentList(dialog, comment);
            BookCommentViewModel model = dialog.viewModel;
            Resource<Long> count = model != null ? model.commentCountLiveData.getValue() : null;
            if (first && model != null) {
                // Example: a count of 12 and a first comment gives 13; with no known count it
                // becomes 1.
                model.commentCountLiveData.setValue(Resource.success(count != null && count.data != null ? count.data + 1 : 1L));
            }
            // Hidden only after the list and the count are updated.
            dialog.hideDialog();
            EventBuilder params = new EventBuilder();
            params.put("book_id", String.valueOf(dialog.bookId));
            params.put("type", "book_comment");
            params.put("position", dialog.position);
            EventTracker.report("publish_comment", params);
        }, error -> {
            // The panel stays open with its text, so the user can send again.
            Logger.e(BookCommentDialog.TAG, "publish comment failed: " + error);
            dialog.enableSubmitButton();
            ToastUtils.showToast(R.string.network_error_toast);
        });
    }
}
