/*
 * A one-shot listener on the comment text's view tree: it runs before the next draw, when line
 * counts are known, and hands the text, more label and mask views to CommentRows.fold.
 */
package common.app.feature.social.listener;

import android.view.ViewTreeObserver;

import com.fenrivel.novel.social.holder.BookCommentHolder;

import shared.app.biz.comment.model.BookComment;

/** Folds a long book comment once its text is laid out. */
public final class BookCommentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final BookCommentHolder holder;
    private final BookComment comment;

    public BookCommentPreDrawListener(BookCommentHolder holder, BookComment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it fires once per registration; returning true lets this frame draw.
        holder.getCommentView().getViewTreeObserver().removeOnPreDrawListener(this);
        CommentRows.fold(comment, holder.getCommentView(), holder.getContentMoreView(), holder.getGradientMaskView());
        return true;
    }
}
