/*
 * Routes taps on a book's score layout through one listener class, told apart by the index fixed
 * at construction. The layout's listener fields are read at tap time, so listeners set after this
 * object is made are still reached, and a tap with no listener set is only reported to ClickAgent.
 */
package unnamed;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.view.BookScoreLayout;

/**
 * The taps of a book's score part: 0 on the user's own comment opens the comment panel with the
 * score shown, 1 on the comment count opens the book's comment list.
 */
public final class BookScoreClickListener implements View.OnClickListener {
    private final int which;
    private final BookScoreLayout layout;

    public BookScoreClickListener(int which, BookScoreLayout layout) {
        this.which = which;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (which == 0) {
            if (layout.mCommentDialogListener != null) {
                // A missing star view sends a score of 0f instead of skipping the call.
                layout.mCommentDialogListener.onScoreSelected(layout.starView != null ? layout.starView.getScore() : 0f);
            }
        } else if (layout.mCommentListListener != null) {
            layout.mCommentListListener.onTryOpenCommentList();
        }
    }
}
