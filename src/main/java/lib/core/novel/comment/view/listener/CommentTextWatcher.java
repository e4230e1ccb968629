/*
 * TextWatcher bound to one BookCommentDialog. After every edit it refreshes the counter, may
 * toast, and re-evaluates the send button through updateSubmit, which StarClickHandler also calls.
 */
package lib.core.novel.comment.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrivel.novel.social.view.dialog.BookCommentDialog;

import e.books.reading.apps.R;
import lib.novel.base.util.ToastUtils;

/**
 * Counts the comment's characters, "n/800", warns past 800, and lets the panel be sent only while
 * the comment or its score differs from the one the user has.
 */
public final class CommentTextWatcher implements TextWatcher {
    /**
     * The same limit is checked again by SubmitClickHandler before sending.
     */
    public static final int MAX_LENGTH = 800;

    private final BookCommentDialog dialog;

    public CommentTextWatcher(BookCommentDialog dialog) {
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
        // If counterText is absent, only the counter update is skipped.
        if (dialog.counterText != null) {
            // Counts the untrimmed text, spaces included, so 805 characters shows "805/800".
            dialog.counterText.setText(s.length() + "/" + MAX_LENGTH);
        }
        if (s.length() > MAX_LENGTH) {
            // Toasts on every edit while the text is over the limit, not only when the limit is
            // first crossed.
            ToastUtils.showToast(dialog.getResources().getString(R.string.comment_upper_limit_toast, MAX_LENGTH), 0);
        }
        updateSubmit(dialog);
    }

    /** The send button is on while something changed and the text is within the limit. */
    public static void updateSubmit(BookCommentDialog dialog) {
        // Unlike the counter, this length is trimmed: 801 characters ending in a space count as
        // 800 and keep the button on. A missing input counts as 0.
        int length = dialog.commentInput != null ? dialog.commentInput.getText().toString().trim().length() : 0;
        // A null action from updateActionOf means there is nothing to send, so the button goes
        // off.
        if (BookCommentDialog.updateActionOf(dialog) != null && length <= MAX_LENGTH) {
            dialog.enableSubmitButton();
        } else {
            dialog.disableSubmitButton();
        }
    }
}
