/*
 * Forwards a star tap straight to the fragment's comment dialog with the tapped score unchanged.
 * Unlike the score layout's listener, it reads no star view and makes no ClickAgent call.
 */
package shared.app.biz.comment.list;

import android.view.View;

import com.fenrivel.novel.social.bookcomment.BookCommentListFragment;
import com.fenrivel.novel.widget.CommonStarView;

/** A tap on the header's stars opens the comment panel with that score. */
public final class StarScoreClickListener implements CommonStarView.OnStarClickListener {
    private final View header;
    private final BookCommentListFragment fragment;

    public StarScoreClickListener(View header, BookCommentListFragment fragment) {
        this.header = header;
        this.fragment = fragment;
    }

    @Override
    public void onStarClick(float score) {
        BookCommentListFragment.showCommentDialog(fragment, score);
    }
}
