/*
 * Handles taps from the reason adapter: it flips the tapped entry in the adapter's selectedStates
 * array, asks the adapter to refresh, then dims or restores the dialog's submit button by whether
 * any entry is selected.
 */
package app.core.novel.social.view.dialog;

import android.view.View;

import com.fenrivel.novel.social.adapter.CommentReportReasonAdapter;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

/** A tap on a report reason picks it or lets it go; the send button shows whether one is picked. */
public final class ReasonSelectedListener implements CommentReportReasonAdapter.ItemClickListener {
    private final FeedbackCommentReportDialog dialog;

    public ReasonSelectedListener(FeedbackCommentReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        CommentReportReasonAdapter adapter = dialog.getReasonAdapter();
        if (adapter == null) {
            return;
        }
        // A second tap on the same reason unselects it; position must lie inside selectedStates or
        // the array access throws.
        adapter.selectedStates[position] = !adapter.selectedStates[position];
        adapter.refresh();
        View submit = dialog.getSubmitButton();
        if (submit != null) {
            // Full opacity when at least one reason is picked, 0.4 when none; only the look
            // changes here.
            submit.setAlpha(anySelected(adapter) ? 1f : 0.4f);
        }
    }

    /** Whether the user has picked a reason. */
    public static boolean anySelected(CommentReportReasonAdapter adapter) {
        // Stops at the first true; an empty array gives false.
        for (boolean selected : adapter.selectedStates) {
            if (selected) {
                return true;
            }
        }
        return false;
    }
}
