/*
 * Handles a tap on the user's score layout: it first passes the view to ClickAgent.onClick, then
 * opens the fragment's comment dialog with the star view's current score.
 */
package shared.app.biz.comment.list;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.bookcomment.BookCommentListFragment;

/** A tap on the user's own score opens the comment panel to change it. */
public final class ScoreLayoutClickListener implements View.OnClickListener {
    private final View header;
    private final BookCommentListFragment fragment;

    public ScoreLayoutClickListener(View header, BookCommentListFragment fragment) {
        this.header = header;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // With no star view the dialog gets null rather than a number.
        Float score = fragment.starView != null ? fragment.starView.getScore() : null;
        BookCommentListFragment.showCommentDialog(fragment, score);
    }
}
