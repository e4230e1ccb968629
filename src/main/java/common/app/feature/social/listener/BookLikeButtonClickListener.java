/*
 * Keeps two comment references: comment is the one toggled, and its new state names the event,
 * while item is the one rebound and tracked. The constructor stores both as given.
 */
package common.app.feature.social.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.holder.BookCommentHolder;

import shared.app.biz.comment.model.BookComment;

/** A tap on a book comment's like: likes it or takes the like back; signed out, opens login. */
public class BookLikeButtonClickListener implements View.OnClickListener {
    private final BookComment comment;
    private final BookCommentHolder holder;
    private final BookComment item;
    private final int position;

    public BookLikeButtonClickListener(BookComment comment, BookCommentHolder holder, BookComment item, int position) {
        this.comment = comment;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // The login check comes first, so a signed-out tap changes nothing locally or on the
        // server.
        if (CommentRows.requireLogin(holder.context(), "book_comment")) {
            return;
        }
        CommentRows.toggleLike(comment);
        holder.bind(item, position);
        // isDigged is read after toggleLike, so it reflects the new state: a tap that likes tracks
        // "like".
        BookCommentHolder.trackClick(holder, comment.isDigged ? "like" : "cancel_like", item, position);
    }
}
