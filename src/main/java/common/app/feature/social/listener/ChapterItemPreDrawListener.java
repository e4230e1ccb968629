/*
 * A one-shot hook on the row's view tree: it sends a show_comment event of type chapter_comment
 * through CommentRows.reportShown, with book and group ids read from the holder at draw time and
 * rank set to position plus one.
 */
package common.app.feature.social.listener;

import android.view.ViewTreeObserver;

import com.fenrivel.novel.social.holder.ChapterCommentHolder;

import common.app.feature.social.model.ChapterComment;

/** Reports a chapter comment row as shown the first time it is drawn. */
public final class ChapterItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final ChapterCommentHolder holder;
    private final ChapterComment comment;
    private final int position;

    public ChapterItemPreDrawListener(ChapterCommentHolder holder, ChapterComment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // Self-removal comes first, so later frames report nothing more.
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        CommentRows.reportShown("chapter_comment", holder.getBookId(), holder.getGroupId(), comment, position);
        return true;
    }
}
