/*
 * A TextWatcher that acts only after each edit, trimming the text to MAX_LENGTH and writing the
 * current length into the dialog's word-count view.
 */
package app.core.novel.social.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

/** Counts the words of the report's advice, "n/300", and keeps them to 300 characters. */
public final class AdviceTextWatcher implements TextWatcher {
    public static final int MAX_LENGTH = 300;

    private final FeedbackCommentReportDialog dialog;

    public AdviceTextWatcher(FeedbackCommentReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX_LENGTH) {
            // Deleting inside afterTextChanged runs this watcher again on the trimmed text, so
            // returning here leaves the counter to that nested call. Example: pasting 305
            // characters drops 5, and the nested call writes "300/300".
            s.delete(MAX_LENGTH, s.length());
            return;
        }
        TextView counter = dialog.getWordCountText();
        // With no counter view only the length limit applies.
        if (counter != null) {
            counter.setText(s.length() + "/" + MAX_LENGTH);
        }
    }
}
