/*
 * Built at bind time with the row's holder, comment and position, it chooses per tap between
 * unfolding, doing nothing, and the report path. On the report path it also writes the dialog, and
 * for signed-out users a click_report source id, into ChapterCommentViewModel.
 */
package common.app.feature.social.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.chaptercomment.ChapterCommentViewModel;
import com.fenrivel.novel.social.holder.ChapterCommentHolder;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import common.app.feature.social.model.ChapterComment;
import core.app.novel.account.AccountManager;

/**
 * A tap on a chapter comment's text: a folded comment unfolds; another user's comment opens the report
 * panel (signed out, login first; the list page shows the panel after it: click_report).
 */
public final class ChapterContentClickListener implements View.OnClickListener {
    private final ChapterCommentHolder holder;
    private final ChapterComment comment;
    private final int position;

    public ChapterContentClickListener(ChapterCommentHolder holder, ChapterComment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // Unfolding takes priority: a long folded comment is expanded, rebound so the row redraws,
        // and tracked as "more", with no report.
        if (comment.isContentLong && !comment.isExpanded) {
            CommentRows.unfold(comment, holder.getCommentView());
            holder.bind(comment, position);
            ChapterCommentHolder.trackClick(holder, "more", comment, position);
            return;
        }
        // Own comments get no report path.
        if (comment.isMine) {
            return;
        }
        FeedbackCommentReportDialog dialog = CommentRows.reportDialog(holder.context(), "chapter_comment",
                holder.getBookId(), holder.getGroupId(), comment);
        // The dialog and source id are set before requireLogin, so they are in place when the
        // login page opens; a signed-in user leaves sourceId untouched.
        if (holder.getViewModel() instanceof ChapterCommentViewModel) {
            ChapterCommentViewModel model = (ChapterCommentViewModel) holder.getViewModel();
            model.reportDialog = dialog;
            if (!AccountManager.getInstance().isLogin()) {
                model.setSourceId("click_report");
            }
        }
        // Signed out, requireLogin opens login, and the dialog is neither shown nor tracked here.
        if (CommentRows.requireLogin(holder.context(), "chapter_comment")) {
            return;
        }
        dialog.show();
        ChapterCommentHolder.trackClick(holder, "report", comment, position);
    }
}
