/*
 * Serves the taps of two different dialogs with one class: the dialog is held as Object, its
 * runtime type picks the branch, and which picks the action inside it. A dialog of neither type
 * gets only the ClickAgent report. Before sending, the report branch checks, in order, that no
 * send is under way, that the reason adapter exists and that a reason is picked; it then marks the
 * dialog as sending, sends, marks it as sent and dismisses it.
 */
package unnamed;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.adapter.CommentReportReasonAdapter;
import com.fenrivel.novel.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import app.core.novel.social.view.dialog.ReasonSelectedListener;
import e.books.reading.apps.R;
import lib.novel.base.util.ToastUtils;

/**
 * The taps of the comment panels. Comment panel: 0 the dim mask and 1 the close button close it,
 * 2 the score part opens the text input. Report panel: 0 the mask and 1 the close button close it,
 * 2 the send button sends the report, once a reason is picked.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final int which;
    private final Object dialog;

    public DialogClickListener(int which, Object dialog) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (dialog instanceof BookCommentDialog) {
            BookCommentDialog panel = (BookCommentDialog) dialog;
            // Any which other than 2, not just 0 and 1, hides the comment dialog.
            if (which == 2) {
                panel.animateIn();
            } else {
                panel.hideDialog();
            }
        } else if (dialog instanceof FeedbackCommentReportDialog) {
            FeedbackCommentReportDialog panel = (FeedbackCommentReportDialog) dialog;
            if (which != 2) {
                panel.dismiss();
                return;
            }
            CommentReportReasonAdapter adapter = panel.getReasonAdapter();
            // A tap on send while isSubmitting is true stops here, so repeated taps send once; a
            // null adapter also drops the tap silently.
            if (panel.isSubmitting() || adapter == null) {
                return;
            }
            if (!ReasonSelectedListener.anySelected(adapter)) {
                ToastUtils.showToast(R.string.comment_report_choose_reason);
                return;
            }
            // The flag is set before submitReport, so a tap handled during the send is turned away
            // by the check above.
            panel.setSubmitting(true);
            panel.submitReport();
            panel.setHasSubmitted(true);
            panel.dismiss();
        }
    }
}
