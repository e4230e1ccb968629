/*
 * No behaviour of its own: every argument passes unchanged to the chapter like button listener, so
 * the icon and the button handle taps the same way.
 */
package common.app.feature.social.listener;

import com.fenrivel.novel.social.holder.ChapterCommentHolder;

import common.app.feature.social.model.ChapterComment;

/** A tap on a chapter comment's like icon does what a tap on its like button does. */
public final class ChapterLikeIconClickListener extends ChapterLikeButtonClickListener {
    public ChapterLikeIconClickListener(ChapterComment comment, ChapterCommentHolder holder, ChapterComment item, int position) {
        super(comment, holder, item, position);
    }
}
