/*
 * Links the star widget to its BookCommentDialog: it slides the text panel in, refreshes the send
 * button and forwards the score.
 */
package lib.core.novel.comment.view.listener;

import com.fenrivel.novel.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.widget.CommonStarView;

/** A tap on the panel's stars: the first one opens the text input; the send button follows the change. */
public final class StarClickHandler implements CommonStarView.OnStarClickListener {
    private final BookCommentDialog dialog;

    public StarClickHandler(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStarClick(float score) {
        // The animation runs only while leftPanel sits at translationX 0; once it has moved, later
        // taps skip it.
        if (dialog.leftPanel != null && dialog.leftPanel.getTranslationX() == 0f) {
            dialog.animateIn();
        }
        CommentTextWatcher.updateSubmit(dialog);
        if (dialog.starClickListener != null) {
            // The score is passed twice, truncated and raw: 3.5 gives (3, 3.5).
            dialog.starClickListener.onStarClick((int) score, score);
        }
    }
}
