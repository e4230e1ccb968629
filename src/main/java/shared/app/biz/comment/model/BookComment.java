package shared.app.biz.comment.model;

import core.app.novel.comment.model.BookCommentBase;

/** A comment on a whole book, with the writer's score (1 to 5 stars, 0 none). */
public class BookComment extends BookCommentBase {
    private static final long serialVersionUID = 1L;

    public int score;
    /** The words for the score, when the server gives them. */
    public String scoreDesc;

    @Override
    public String toString() {
        return "BookComment{" + commentId + ", score=" + score + ", " + content + "}";
    }
}
