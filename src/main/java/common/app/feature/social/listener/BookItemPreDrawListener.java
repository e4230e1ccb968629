/*
 * A one-shot hook on the whole row's view tree: it sends a show_comment event of type book_comment
 * through CommentRows.reportShown, turning position into a 1-based rank.
 */
package common.app.feature.social.listener;

import android.view.ViewTreeObserver;

import com.fenrivel.novel.social.holder.BookCommentHolder;

import shared.app.biz.comment.model.BookComment;

/** Reports a book comment row as shown the first time it is drawn. */
public final class BookItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final BookCommentHolder holder;
    private final BookComment comment;
    private final int position;

    public BookItemPreDrawListener(BookCommentHolder holder, BookComment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself before reporting keeps one event per registration; true lets the frame
        // draw.
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        CommentRows.reportShown("book_comment", holder.getBookId(), holder.getGroupId(), comment, position);
        return true;
    }
}
