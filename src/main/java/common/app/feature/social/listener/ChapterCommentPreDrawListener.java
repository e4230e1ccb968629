/*
 * A one-shot hook on the chapter comment text's view tree: it runs before the next draw, when line
 * counts exist, and passes the text, more label and mask views to CommentRows.fold.
 */
package common.app.feature.social.listener;

import android.view.ViewTreeObserver;

import com.fenrivel.novel.social.holder.ChapterCommentHolder;

import common.app.feature.social.model.ChapterComment;

/** Folds a long chapter comment once its text is laid out. */
public final class ChapterCommentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final ChapterCommentHolder holder;
    private final ChapterComment comment;

    public ChapterCommentPreDrawListener(ChapterCommentHolder holder, ChapterComment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes it one-shot; returning true lets the current frame draw.
        holder.getCommentView().getViewTreeObserver().removeOnPreDrawListener(this);
        CommentRows.fold(comment, holder.getCommentView(), holder.getContentMoreView(), holder.getGradientMaskView());
        return true;
    }
}
