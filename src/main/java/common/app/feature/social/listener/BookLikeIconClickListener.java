/*
 * Adds no behaviour of its own; all four arguments pass unchanged to the like button listener's
 * constructor.
 */
package common.app.feature.social.listener;

import com.fenrivel.novel.social.holder.BookCommentHolder;

import shared.app.biz.comment.model.BookComment;

/** A tap on a book comment's like icon does what a tap on its like button does. */
public final class BookLikeIconClickListener extends BookLikeButtonClickListener {
    public BookLikeIconClickListener(BookComment comment, BookCommentHolder holder, BookComment item, int position) {
        super(comment, holder, item, position);
    }
}
