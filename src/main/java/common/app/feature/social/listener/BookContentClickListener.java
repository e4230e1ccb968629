/*
 * Holds the row's holder, comment and position from bind time, and on each tap chooses between
 * unfolding, doing nothing, and the report path. It reads the comment's isContentLong and
 * isExpanded flags, which CommentRows also changes.
 */
package common.app.feature.social.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.bookcomment.BookCommentViewModel;
import com.fenrivel.novel.social.holder.BookCommentHolder;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import shared.app.biz.comment.model.BookComment;

/**
 * A tap on a book comment's text: a folded comment unfolds; another user's comment opens the report
 * panel (signed out, login first).
 */
public final class BookContentClickListener implements View.OnClickListener {
    private final BookCommentHolder holder;
    private final BookComment comment;
    private final int position;

    public BookContentClickListener(BookCommentHolder holder, BookComment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // Unfolding wins over reporting: a long folded comment is only expanded, rebound so the
        // row redraws, and tracked as "more".
        if (comment.isContentLong && !comment.isExpanded) {
            CommentRows.unfold(comment, holder.getCommentView());
            holder.bind(comment, position);
            BookCommentHolder.trackClick(holder, "more", comment, position);
            return;
        }
        // The user's own comment has no report action.
        if (comment.isMine) {
            return;
        }
        FeedbackCommentReportDialog dialog = CommentRows.reportDialog(holder.context(), "book_comment",
                holder.getBookId(), holder.getGroupId(), comment);
        // The dialog is stored on the view model before the login check, so it is kept even when
        // the tap ends at the login page.
        if (holder.getViewModel() instanceof BookCommentViewModel) {
            ((BookCommentViewModel) holder.getViewModel()).reportDialog = dialog;
        }
        // Signed out, requireLogin opens login and returns true, so the dialog is not shown or
        // tracked here.
        if (CommentRows.requireLogin(holder.context(), "book_comment")) {
            return;
        }
        dialog.show();
        BookCommentHolder.trackClick(holder, "report", comment, position);
    }
}
