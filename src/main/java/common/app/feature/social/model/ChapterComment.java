/*
 * Adds no fields; toString shows only commentId and content, such as ChapterComment{42, hello}.
 */
package common.app.feature.social.model;

import core.app.novel.comment.model.BookCommentBase;

/** A comment on one chapter of a book (its groupId). */
public class ChapterComment extends BookCommentBase {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "ChapterComment{" + commentId + ", " + content + "}";
    }
}
