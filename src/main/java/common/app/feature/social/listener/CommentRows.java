/*
 * Package-private static helpers shared by the row listeners. They change the comment's flags and
 * like count directly, so each caller rebinds its row afterwards to show the change.
 */
package common.app.feature.social.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import core.app.base.report.EventTracker;
import core.app.novel.account.AccountManager;
import core.app.novel.comment.model.BookCommentBase;
import core.app.novel.router.ReaderNavigator;
import shared.app.base.event.EventBuilder;
import shared.app.biz.comment.list.CommentRepository;

/** What the rows of both comment lists do alike: likes, folding long text, reports. */
final class CommentRows {
    /** A folded comment shows this many lines. */
    static final int FOLDED_LINES = 5;

    private CommentRows() {
    }

    /**
     * Returns true when the caller must stop: signed out, it opens login with enter_from set and
     * the tap goes no further; signed in, it does nothing else.
     */
    static boolean requireLogin(Context context, String enterFrom) {
        if (AccountManager.getInstance().isLogin()) {
            return false;
        }
        PageRecorder recorder = new PageRecorder();
        recorder.put("enter_from", enterFrom);
        ReaderNavigator.INSTANCE.openLogin(context, recorder);
        return true;
    }

    /** Likes the comment or takes the like back, here and on the server. */
    static void toggleLike(BookCommentBase comment) {
        comment.isDigged = !comment.isDigged;
        // The count moves with the new flag and is clamped at zero: unliking at 0 stays 0, and
        // liking at 4 gives 5.
        comment.diggCount = Math.max(0, comment.diggCount + (comment.isDigged ? 1 : -1));
        // The server call is sent the already-flipped flag.
        CommentRepository.diggComment(comment.commentId, comment.isDigged);
    }

    /** Shows all of a folded comment. */
    static void unfold(BookCommentBase comment, TextView content) {
        comment.isExpanded = true;
        // Clearing isContentLong stops the content tap from unfolding again, and isExpanded stops
        // fold from refolding.
        comment.isContentLong = false;
        content.setMaxLines(Integer.MAX_VALUE);
    }

    /** Folds a comment longer than FOLDED_LINES once its text is laid out. */
    static void fold(BookCommentBase comment, TextView content, View more, View mask) {
        // Needs the text already laid out, hence the pre-draw callers. Six lines on an unexpanded
        // comment folds to five; exactly five lines does not fold.
        boolean folded = !comment.isExpanded && content.getLineCount() > FOLDED_LINES;
        if (folded) {
            comment.isContentLong = true;
            content.setMaxLines(FOLDED_LINES);
        }
        // When the comment is not folded, the more label and mask are hidden, so a rebound row
        // does not keep them.
        more.setVisibility(folded ? View.VISIBLE : View.GONE);
        mask.setVisibility(folded ? View.VISIBLE : View.GONE);
    }

    /** The report panel for another user's comment. */
    static FeedbackCommentReportDialog reportDialog(Context context, String type, long bookId, long groupId,
                                                    BookCommentBase comment) {
        FeedbackCommentReportDialog dialog = new FeedbackCommentReportDialog(context);
        dialog.setEnterType(type);
        dialog.setBookId(bookId);
        dialog.setGroupId(groupId);
        dialog.setCommentId(comment.commentId);
        return dialog;
    }

    static void reportShown(String type, long bookId, long groupId, BookCommentBase comment, int position) {
        EventBuilder params = new EventBuilder();
        // Ids of zero or below are left out of the event rather than sent.
        if (bookId > 0) {
            params.put("book_id", String.valueOf(bookId));
        }
        if (groupId > 0) {
            params.put("group_id", String.valueOf(groupId));
        }
        params.put("comment_id", String.valueOf(comment.commentId));
        // Rank is 1-based: position 0 reports rank 1.
        params.put("rank", String.valueOf(position + 1));
        params.put("type", type);
        EventTracker.onEvent("show_comment", params);
    }
}
