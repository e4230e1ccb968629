/*
 * A dialog with a single text entry, pinned to the bottom of the screen. Clicking the entry
 * reports a feedback click with the book id and the feed flag, closes the dialog, and opens the
 * feedback page through IFeedback. The book and the feed flag are set after construction and read
 * only at click time, so set them before the panel is shown.
 */
package app.core.novel.feedback.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** The "more" panel of a detail page: it offers to send feedback about the book shown. */
public class FeedbackPanel extends Dialog {
    private final IFeedback feedback;
    /**
     * May stay null; a click then reports a null book_id.
     */
    private ApiBookInfo bookInfo;
    private boolean interFeed;

    public FeedbackPanel(Context context, IFeedback feedback) {
        super(context);
        this.feedback = feedback;
        TextView entry = new TextView(context);
        entry.setText(e.books.reading.apps.R.string.detail_feedback);
        entry.setTextColor(0xFF212121);
        // 24 dp converted to pixels; at density 2 this gives 48 px on each side.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, padding);
        // The event is sent before the dialog closes and the feedback page opens, so it carries
        // the book the panel holds at that moment.
        entry.setOnClickListener(v -> {
            EventParams params = new EventParams();
            params.put("book_id", bookInfo != null ? bookInfo.id : null);
            params.put("is_inter_feed", interFeed ? "1" : "0");
            params.put("clicked_content", "feedback");
            EventReporter.report("click_feedback", params);
            dismiss();
            feedback.openFeedback(getContext());
        });
        setContentView(entry);
        // getWindow may return null, so the bottom gravity and the full-width layout are applied
        // only when there is a window.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setBookInfo(ApiBookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    /** Whether the page shows more than one book. */
    public void setInterFeed(boolean interFeed) {
        this.interFeed = interFeed;
    }

    public boolean isShown() {
        // Returns the same value as Dialog.isShowing.
        return isShowing();
    }
}
