/*
 * Turns a star tap into a call to the layout's mCommentDialogListener with the tapped score. When
 * no listener is set, the tap does nothing.
 */
package app.novel.feature.social.score;

import com.fenrivel.novel.social.view.BookScoreLayout;
import com.fenrivel.novel.widget.CommonStarView;

/** A tap on the score part's stars asks to open the comment panel with that score. */
public final class BookScoreStarClickListener implements CommonStarView.OnStarClickListener {
    private final BookScoreLayout layout;

    public BookScoreStarClickListener(BookScoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onStarClick(float score) {
        if (layout.mCommentDialogListener != null) {
            layout.mCommentDialogListener.onScoreSelected(score);
        }
    }
}
